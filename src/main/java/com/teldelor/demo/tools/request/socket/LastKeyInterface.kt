/*
 * Declares a single read-only, nullable lastKey string for implementers to supply.
 */
package com.teldelor.demo.tools.request.socket

interface LastKeyInterface {
    val lastKey: String?
}
