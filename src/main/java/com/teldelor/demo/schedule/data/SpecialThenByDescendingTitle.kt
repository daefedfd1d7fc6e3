/*
 * Uses the previous comparator and breaks ties by title in descending order. Titles are lowercased
 * with the default locale, so case is ignored.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator
import java.util.Locale

internal class SpecialThenByDescendingTitle<T : SessionSealed>(private val previous: Comparator<FilterItemWrapper<T>>)
    : Comparator<FilterItemWrapper<T>> {
    override fun compare(a: FilterItemWrapper<T>, b: FilterItemWrapper<T>): Int {
        when (val result = previous.compare(a, b)) {
            // The arguments are swapped, so "b" sorts before "a", and a null title sorts after a
            // non-null one.
            0 -> return compareValues(
                b.item.title?.lowercase(Locale.getDefault()),
                a.item.title?.lowercase(Locale.getDefault())
            )
            else -> return result
        }
    }
}
