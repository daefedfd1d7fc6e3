package com.teldelor.demo.tools.db.entity.update

import androidx.annotation.Keep
import com.teldelor.demo.models.MeetingStatus

/**
 * The partial row that sets one meeting's status.
 */
@Keep
data class UserMeetingStatusUpdate(
    val id: Long,
    val status: MeetingStatus
)
