package com.teldelor.demo.meeting.profile

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import kotlinx.coroutines.flow.FlowCollector

// Emits nothing.
private suspend fun requestObject(emitter: FlowCollector<MeetingDbModel?>) {
}
