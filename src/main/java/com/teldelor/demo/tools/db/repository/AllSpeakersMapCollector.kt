/*
 * Casts each upstream value to a list of accounts and keeps those that filterViewProfile allows
 * for the given config and exclusion list. It then emits the filtered list downstream.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class AllSpeakersMapCollector<T>(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        val col = value as List<Account>
        val filtered = col.filterViewProfile(config, excluded)
        downstream.emit(filtered)

    }

}
