package com.teldelor.demo.session.viewmodel

/**
 * The state of a session profile's action area: the kind of session, its state for the user, and
 * which of location, timer and join are shown.
 */
data class SessionHandleModel(
    val type: SessionType = SessionType.Undefined,
    val state: SessionActionState = SessionActionState.Hide,
    val showLocation: Boolean = false,
    val showTimer: Boolean = false,
    val showJoin: Boolean = false,
)
