/*
 * A cold flow that, on each collection, routes the upstream session lists through
 * SessionDaysFlowCollector, which updates every session before handing the list on.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionDaysFlow(private val upstream: Flow<List<SessionDbModel>>) : Flow<List<SessionDbModel>> {
    override suspend fun collect(collector: FlowCollector<List<SessionDbModel>>) {
        val updatingCollector = SessionDaysFlowCollector<List<SessionDbModel>>(collector)
        upstream.collect(updatingCollector)
    }
}
