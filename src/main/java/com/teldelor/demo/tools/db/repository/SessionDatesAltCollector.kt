/*
 * Treats each upstream value as a list of longs and emits a copy of it made with toList.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

internal class SessionDatesAltCollector<T>(private val collector: FlowCollector<List<Long>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as List<Long>).toList())
    }
}
