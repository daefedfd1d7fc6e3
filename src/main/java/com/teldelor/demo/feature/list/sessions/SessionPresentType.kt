package com.teldelor.demo.feature.list.sessions

/**
 * What a session list shows: the event's sessions or the exhibitors' events. Passed in the
 * fragment's arguments, hence an enum (Serializable).
 */
enum class SessionPresentType {
    Session,
    ExhibitorEvent
}
