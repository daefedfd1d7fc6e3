package com.teldelor.demo.feature.list.schedule.content.holder

import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.models.session.SessionTimeContainer

/**
 * A null field leaves its views unchanged.
 */
data class ScheduleBlockedTimePayload(
    val title: String?,
    val timeContainer: SessionTimeContainer?,
    val teamMembers: List<AccountLiteDbModel>?,
    val createdByAccount: AccountLiteDbModel?,
    val backgroundColor: Int?,
)
