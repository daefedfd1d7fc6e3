package com.teldelor.demo.models.session

import java.time.ZonedDateTime

/**
 * The time of a session or meeting as shown in lists.
 */
data class SessionTimeContainer(
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val isOnline: Boolean,
)
