/*
 * Uses thenByDescending first and, only on a tie, orders by title descending after lowercasing it
 * with the default locale.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Locale

class TitleTieBreakDescendingComparator<T>(private val thenByDescending: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        thenByDescending.compare(a, b).let { comparison ->
            if (comparison == 0) {
                // The arguments are swapped, so after lowercasing "Beta" comes before "alpha", and
                // a null title sorts last.
                compareValues(
                    (b as FilterItemWrapper<SessionSealed>).item.title?.lowercase(Locale.getDefault()),
                    (a as FilterItemWrapper<SessionSealed>).item.title?.lowercase(Locale.getDefault()),
                )
            } else {
                comparison
            }
        }
}
