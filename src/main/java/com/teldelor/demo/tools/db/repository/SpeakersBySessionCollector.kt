/*
 * Treats each upstream value as a list of Account and passes on only the accounts that
 * filterViewProfile keeps for the config, with excluded ids kept regardless of permission.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

internal class SpeakersBySessionCollector<T>(
    private val collector: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as List<Account>).filterViewProfile(config, excluded))
    }
}
