/*
 * Wraps a downstream collector so each received value is filtered with filterViewProfile, using
 * the stored config and excluded list, then forwarded.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class ExhibitorsFavoriteMapCollector<T>(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List; its elements are not checked.
        downstream.emit(
            (value as List<Account>).filterViewProfile(
                config,
                excluded
            )
        )
    }
}
