/*
 * Lists every session sort type in declaration order.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.feature.list.core.SortGroup

object SortItemsList: () -> List<SortGroup.Sessions.SessionsSortType> {
    override fun invoke(): List<SortGroup.Sessions.SessionsSortType> {
        // enumConstants is null only when the class is not an enum, giving an empty list.
        return SortGroup.Sessions.SessionsSortType::class.java.enumConstants?.toList() ?: emptyList()
    }
}
