/*
 * Describes the results a meeting action can signal: which fields are required, an error with an
 * optional resource or message and a follow-up callback, completion with an optional time, a plain
 * finish, or nothing.
 */
package com.teldelor.demo.meeting.wizard.container

import java.time.ZonedDateTime

//region action for use by how mach fields required for show
sealed class MeetingActionContainer {
    data class FieldsRequired(val list: List<Fields>) : MeetingActionContainer()
    data class ErrorMessage(
        val stringRes: Int?,
        val message: String?,
        override val afterAction: (() -> Unit)? = null
    ) : MeetingActionContainer(), RunActionInterface

    data class FinishCreated(val time: ZonedDateTime?) : MeetingActionContainer()
    object Finish : MeetingActionContainer()
    object None : MeetingActionContainer()

    enum class Fields {
        Subject, Message, Date, Time, EmptyGuestsList, EmptyHostsList, Table, Location, OtherLocationEdit, OtherLocationSpinner
    }
}
