/*
 * Compares wrappers by itemParameter in ascending order. For example, 1 sorts before 3, and equal
 * values return 0 so a chained comparator can break the tie.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator

internal class SpecialCompareByParameter<T : SessionSealed> : Comparator<FilterItemWrapper<T>> {
    override fun compare(a: FilterItemWrapper<T>, b: FilterItemWrapper<T>): Int {
        return compareValues(a.itemParameter, b.itemParameter)
    }
}
