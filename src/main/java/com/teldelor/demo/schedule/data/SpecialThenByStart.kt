/*
 * Uses the previous comparator and breaks ties by start time, with the earliest start first.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator

internal class SpecialThenByStart<T : SessionSealed>(private val previous: Comparator<FilterItemWrapper<T>>)
    : Comparator<FilterItemWrapper<T>> {
    override fun compare(a: FilterItemWrapper<T>, b: FilterItemWrapper<T>): Int {
        when (val result = previous.compare(a, b)) {
            // Only a zero result reaches here, so for starts 10 and 20 the result is negative and
            // 10 sorts first.
            0 -> return compareValues(a.item.start, b.item.start)
            else -> return result
        }
    }
}
