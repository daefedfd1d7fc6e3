package com.teldelor.demo.tools.db.entity.helpers

import java.time.ZonedDateTime

/**
 * The admin notifications as one chat card: the newest one's text and time, the unread count and
 * the newest unread time.
 */
data class ChatNotificationCard(
    val text: String?,
    val time: ZonedDateTime?,
    val unreadedCount: Int,
    val maxTime: ZonedDateTime?,
)
