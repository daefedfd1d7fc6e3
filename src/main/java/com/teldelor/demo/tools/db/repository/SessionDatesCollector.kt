/*
 * Re-emits every value it receives as a List<Long>, after an unchecked cast and a copy made with
 * toList.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

internal class SessionDatesCollector<T>(private val collector: FlowCollector<List<Long>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as List<Long>).toList())
    }
}
