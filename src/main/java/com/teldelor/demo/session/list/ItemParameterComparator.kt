/*
 * Orders wrappers by ascending itemParameter; each argument must be a non-null FilterItemWrapper,
 * or the cast throws.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper

class ItemParameterComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues(
        (a as FilterItemWrapper<*>).itemParameter,
        (b as FilterItemWrapper<*>).itemParameter,
    )
}
