/*
 * Before forwarding each emitted list, calls updateScheduleActionState on every session with the
 * current user's account, which may be null.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.flow.FlowCollector

class SessionDaysFlowCollector<T>(private val downstream: FlowCollector<List<SessionDbModel>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val sessions = value as List<SessionDbModel>
        val account = AppDelegate.instance.user?.account
        sessions.forEach { session ->
            session.updateScheduleActionState(account)
        }
        
        // Downstream receives the same list object, now updated.
        downstream.emit(sessions)
    }
}
