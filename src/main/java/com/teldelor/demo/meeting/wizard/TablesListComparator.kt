/*
 * Orders table containers by title parsed as an integer; null or non-numeric titles become null,
 * which compareValues sorts first.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer

internal class TablesListComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(
            (a as MeetingWizardTableContainer).item.table.title?.toIntOrNull(),
            (b as MeetingWizardTableContainer).item.table.title?.toIntOrNull(),
        )
}
