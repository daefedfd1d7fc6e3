/*
 * Sorts with the wrapped comparator first and uses the stand only to break ties.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper

internal class StandThenByComparator(private val thisThenBy: Comparator<StandTitleHelper>) : Comparator<StandTitleHelper> {
    override fun compare(a: StandTitleHelper, b: StandTitleHelper): Int {
        val previousCompare = thisThenBy.compare(a, b)
        // For example, two entries in the same hall give 0 here, so their stands decide the order.
        return if (previousCompare != 0) previousCompare else compareValues(a.stand, b.stand)
    }
}
