/*
 * How a session takes place: online, offline, hybrid or unknown.
 */
package com.teldelor.demo.session.viewmodel

enum class SessionType {
    Online,
    Offline,
    Hybrid,
    Undefined,
}
