/*
 * Two-value enum, Unavailable or Available, with no data attached.
 */
package com.teldelor.libraries.utils.extension

enum class NetworkStatus{
    Unavailable,
    Available
}
