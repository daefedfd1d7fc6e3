/*
 * Uses thenBy first and, only on a tie, orders by item start ascending.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

class StartTieBreakComparator<T>(private val thenBy: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        thenBy.compare(a, b).let { comparison ->
            if (comparison == 0) {
                // Example: a tie between starts 10 and 20 yields a negative result, which puts 10
                // first.
                compareValues(
                    (a as FilterItemWrapper<SessionSealed>).item.start,
                    (b as FilterItemWrapper<SessionSealed>).item.start,
                )
            } else {
                comparison
            }
        }
}
