/*
 * Uses the previous comparator and falls back to start time only on a tie, with the latest start
 * first.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator

internal class SpecialThenByDescendingStart<T : SessionSealed>(private val previous: Comparator<FilterItemWrapper<T>>)
    : Comparator<FilterItemWrapper<T>> {
    override fun compare(a: FilterItemWrapper<T>, b: FilterItemWrapper<T>): Int {
        when (val result = previous.compare(a, b)) {
            // The arguments are swapped, so for starts 10 and 20 the result is positive and 20
            // sorts first.
            0 -> return compareValues(b.item.start, a.item.start)
            else -> return result
        }
    }
}
