/*
 * Uses thenBy first and, only on a tie, orders by item title ascending, ignoring case.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Locale

class TitleTieBreakComparator<T>(private val thenBy: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        thenBy.compare(a, b).let { comparison ->
            if (comparison == 0) {
                // Titles are lowercased with the default locale, so "Beta" and "alpha" compare as
                // "beta" and "alpha", and a null title sorts first.
                compareValues(
                    (a as FilterItemWrapper<SessionSealed>).item.title?.lowercase(Locale.getDefault()),
                    (b as FilterItemWrapper<SessionSealed>).item.title?.lowercase(Locale.getDefault()),
                )
            } else {
                comparison
            }
        }
}
