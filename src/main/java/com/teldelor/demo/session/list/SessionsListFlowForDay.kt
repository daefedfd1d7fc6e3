package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

// The start hook emits nothing; the sessions pass through unchanged
fun sessionsListFlowForDay(sessions: Flow<List<SessionSealed>>): Flow<List<SessionSealed>> =
    sessions.onStart { }
