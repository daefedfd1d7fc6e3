/*
 * Compares wrappers by itemParameter in descending order by swapping the arguments. For example, 3
 * sorts before 1, and equal values return 0.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator

internal class SpecialCompareByParameterDescending<T : SessionSealed> : Comparator<FilterItemWrapper<T>> {
    override fun compare(a: FilterItemWrapper<T>, b: FilterItemWrapper<T>): Int {
        return compareValues(b.itemParameter, a.itemParameter)
    }
}
