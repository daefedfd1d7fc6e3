/*
 * Orders wrappers by descending itemParameter by swapping the arguments given to compareValues; a
 * non-wrapper fails the cast.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper

class ItemParameterDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues(
        (b as FilterItemWrapper<*>).itemParameter,
        (a as FilterItemWrapper<*>).itemParameter,
    )
}
