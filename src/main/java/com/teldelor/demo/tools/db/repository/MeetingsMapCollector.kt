package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Drops meetings whose guest or host is not set
 */
fun MeetingsMapCollector(collector: FlowCollector<List<MeetingDbModel>>) = object : FlowCollector<List<MeetingDbModel>> {
    override suspend fun emit(value: List<MeetingDbModel>) {
        // Meetings lacking guest or host are dropped; an empty result is still emitted.
        collector.emit(value.filter { it.guest != null && it.host != null })
    }
}
