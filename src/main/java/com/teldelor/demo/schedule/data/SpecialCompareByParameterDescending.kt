package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.util.Comparator

/**
 * Operands are swapped for descending itemParameter order; ties still return 0 for the next
 * comparator.
 */
internal class SpecialCompareByParameterDescending : Comparator<FilterItemWrapper<SessionSealed>> {
    override fun compare(a: FilterItemWrapper<SessionSealed>, b: FilterItemWrapper<SessionSealed>): Int {
        return compareValues(b.itemParameter, a.itemParameter)
    }
}
