/*
 * Filters each upstream account list with filterViewProfile for the given config and exclusion
 * list, then emits the result. A value that is not a List throws ClassCastException.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class BuyersMapCollector<T>(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val arr = (value as List<Account>).filterViewProfile(config, excluded)
        downstream.emit(arr)
    }

}
