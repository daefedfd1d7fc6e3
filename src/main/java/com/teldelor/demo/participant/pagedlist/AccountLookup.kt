/*
 * Both extensions pass the id unchanged to repository.account and return null when the view model
 * has no repository.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun PersonPagedListViewModel.fetchAccount(id: Long): Account? = repository?.account(id)

internal fun PersonPagedListViewModel.fetchPersonAccount(personId: Long): Account? = repository?.account(personId)
