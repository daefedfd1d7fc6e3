/*
 * Fixed set of schedule activity kinds. Gson matches incoming JSON strings such as "blocked_time"
 * to a constant by its @SerializedName, not by the constant name. Each constant carries a display
 * label, a hex color string and whether the activity counts as required. The color string is only
 * turned into an Int when color is first read.
 */
package com.teldelor.demo.models.config.schedule

import com.teldelor.libraries.utils.extension.parseColor
import com.google.gson.annotations.SerializedName

enum class ScheduleActivityType(
    val text: String,
    private val colorString: String,
    val isRequired: Boolean,
) {

    /**
     * Five constants are marked required: MeetingConfirmed, SessionSpeak, EventSpeak,
     * EventRequired and BlockedTime. The other four are optional.
     */
    @SerializedName("confirmed_meetings")
    MeetingConfirmed("Confirmed meetings", "#14BD87", true),

    @SerializedName("incoming_meetings")
    MeetingIncoming("Incoming meetings", "#2988FF", false),

    @SerializedName("pending_meetings")
    MeetingPending("Pending meetings", "#FFBB01", false),

    @SerializedName("sessions_member_speak_moderate")
    SessionSpeak("Sessions to Speak/Moderate", "#FF7B51", true),

    @SerializedName("events_member_speak_moderate")
    EventSpeak("Events to Speak/Moderate", "#9F3CA4", true),

    @SerializedName("events_to_attend")
    EventRequired("Events to Attend", "#4FCBBE", true),

    @SerializedName("optional_sessions")
    Session("Optional Sessions", "#FF3CD4", false),

    @SerializedName("optional_events")
    Event("Optional Events", "#6153FD", false),

    @SerializedName("blocked_time")
    BlockedTime("Blocked time", "#5D7189", true);

    // falls back to light gray when the color string can't be parsed
    @delegate:Transient
    val color: Int by lazy {
        // This is parsed once per constant and then cached. Transient keeps the delegate field out
        // of Gson serialization.
        colorString.parseColor(-3355444)
    }
}
