/*
 * Forwards each received value, which must be an Iterable, downstream as a List of its elements.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

class FavoriteSessionDaysCollector<T>(
    private val downstream: FlowCollector<List<Any?>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as Iterable<*>).toList<Any?>())
    }
}
