/*
 * Uses the previous comparator and breaks ties by title in ascending order. Titles are lowercased
 * with the default locale, so case is ignored.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator
import java.util.Locale

internal class SpecialThenByTitle<T : SessionSealed>(private val previous: Comparator<FilterItemWrapper<T>>)
    : Comparator<FilterItemWrapper<T>> {
    override fun compare(a: FilterItemWrapper<T>, b: FilterItemWrapper<T>): Int {
        when (val result = previous.compare(a, b)) {
            // Under compareValues, a null title sorts before any non-null one, and "a" sorts
            // before "b".
            0 -> return compareValues(
                a.item.title?.lowercase(Locale.getDefault()),
                b.item.title?.lowercase(Locale.getDefault())
            )
            else -> return result
        }
    }
}
