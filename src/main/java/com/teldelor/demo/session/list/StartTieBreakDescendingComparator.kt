/*
 * Uses thenByDescending first and, only on a tie, orders by item start descending.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

class StartTieBreakDescendingComparator<T>(private val thenByDescending: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        thenByDescending.compare(a, b).let { comparison ->
            if (comparison == 0) {
                // The arguments are swapped, so a tie between starts 10 and 20 yields a positive
                // result, which puts 20 first.
                compareValues(
                    (b as FilterItemWrapper<SessionSealed>).item.start,
                    (a as FilterItemWrapper<SessionSealed>).item.start,
                )
            } else {
                comparison
            }
        }
}
