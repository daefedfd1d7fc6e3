package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface

/**
 * A row of the schedule calendar: a time row, the current-time marker or an activity card. Rows
 * are the same item when they are of one kind with one id; any other change rebinds the row with
 * its full payload.
 */
sealed class CalendarPresentModel : EqualsInterface {
    abstract val id: Long

    override fun isEqualItem(other: Any?): Boolean =
        this === other || (other != null && other.javaClass == javaClass && (other as CalendarPresentModel).id == id)

    override fun isEqualContent(other: Any?): Boolean = this == other
}
