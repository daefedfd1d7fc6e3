/*
 * Orders wrapped sessions by item start, earliest first; the unchecked cast assumes every argument
 * wraps a SessionDbModel.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel

class RecommendationStartComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as FilterItemWrapper<SessionDbModel>).item.start,
        (b as FilterItemWrapper<SessionDbModel>).item.start,
    )
}
