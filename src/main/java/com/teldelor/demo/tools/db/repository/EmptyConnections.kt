/*
 * Emits exactly one empty list to the collector, then returns.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Any?>>.emitEmptyConnections() {
    emit(emptyList())
}
