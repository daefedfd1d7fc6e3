package com.teldelor.demo.models.config.permissions

/**
 * The codes of the user's stored permissions.
 */
enum class PermissionEnum(val code: String) {
    Conference("conference"),
    MeetingZone("meeting_zone"),
}
