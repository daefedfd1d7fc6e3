/*
 * Describes what a paging source should load: nothing, a permission check, people, or sessions
 * filtered by category, account kinds, end date and a presentation type. Each variant exposes an
 * optional PagedAppConfig, which is fixed to null for Empty and Session.
 */
package com.teldelor.demo.feature.list.core

import com.teldelor.demo.feature.list.sessions.SessionListPresentType

sealed class PagingSourceParameters {
    abstract val config: PagedAppConfig?

    object Empty: PagingSourceParameters() {
        override val config: PagedAppConfig? = null
    }

    data class CheckPermissions(override val config: PagedAppConfig? = null): PagingSourceParameters()

    data class Person(
        override val config: PagedAppConfig?
    ): PagingSourceParameters()

    data class Session(val userCategory: Long?, val userAccountKinds: List<String>?, val endDate: Long?, val listPresentType: SessionListPresentType): PagingSourceParameters() {
        override val config: PagedAppConfig? = null
    }
}
