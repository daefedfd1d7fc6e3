/*
 * A suspending hook that emits nothing into the given collector.
 */
package com.teldelor.demo.feature.list.sessions.lite

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun startSessionDataSource(it: FlowCollector<Any>) {
    // Intentionally emits nothing
}
