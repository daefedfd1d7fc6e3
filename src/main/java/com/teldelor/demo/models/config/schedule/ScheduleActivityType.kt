package com.teldelor.demo.models.config.schedule

import com.teldelor.libraries.utils.extension.parseColor
import td.c_2

/**
 * Each constant fixes its label, hex color and isRequired; meetings confirmed, speaking roles,
 * events to attend and blocked time are required.
 */
enum class ScheduleActivityType(
    val text: String,
    private val colorString: String,
    val isRequired: Boolean,
) {

    @c_2("confirmed_meetings")
    MeetingConfirmed("Confirmed meetings", "#14BD87", true),

    @c_2("incoming_meetings")
    MeetingIncoming("Incoming meetings", "#2988FF", false),

    @c_2("pending_meetings")
    MeetingPending("Pending meetings", "#FFBB01", false),

    @c_2("sessions_member_speak_moderate")
    SessionSpeak("Sessions to Speak/Moderate", "#FF7B51", true),

    @c_2("events_member_speak_moderate")
    EventSpeak("Events to Speak/Moderate", "#9F3CA4", true),

    @c_2("events_to_attend")
    EventRequired("Events to Attend", "#4FCBBE", true),

    @c_2("optional_sessions")
    Session("Optional Sessions", "#FF3CD4", false),

    @c_2("optional_events")
    Event("Optional Events", "#6153FD", false),

    @c_2("blocked_time")
    BlockedTime("Blocked time", "#5D7189", true);

    // falls back to light gray when the color string can't be parsed
    @delegate:Transient
    val color: Int by lazy {
        // Enum constants are single instances, so each string is parsed at most once.
        colorString.parseColor(-3355444)
    }
}
