package com.teldelor.demo.feature.list.sessions

/**
 * Which sessions a list query takes: every kind, scheduled sessions only, on-demand ones only, or
 * both scheduled and on-demand exhibitor events.
 */
enum class SessionListPresentType {
    All,
    SessionOnly,
    OnDemandOnly,
    Both
}
