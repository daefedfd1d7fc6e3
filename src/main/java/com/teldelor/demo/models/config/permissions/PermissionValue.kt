package com.teldelor.demo.models.config.permissions

/**
 * What a permission allows: creating meetings, sending messages, viewing profiles.
 */
data class PermissionValue(
    val createMeetingsEnable: Boolean = false,
    val sendMessageEnable: Boolean = false,
    val viewProfileEnable: Boolean = false,
)
