/*
 * Merges the flows in flowArray into one flow of ScheduleSourceModel lists. Each item keeps only
 * the ScheduleModel entries from one flow and takes the color at the same index in
 * requiredColorsList.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.ScheduleModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleSourceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CalendarPagerRequiredCombine(
    private val flowArray: Array<Flow<List<Any?>>>,
    private val requiredColorsList: List<Int>
) : Flow<List<ScheduleSourceModel>> {

    override suspend fun collect(collector: FlowCollector<List<ScheduleSourceModel>>) {
        // combine emits only after every flow has emitted once, then again on each later emission.
        // requiredColorsList needs an entry for every flow index.
        combine(*flowArray) { vals ->
            vals.mapIndexed { i, data -> ScheduleSourceModel(data.filterIsInstance<ScheduleModel>(), requiredColorsList[i]) }
        }.collect(collector)
    }
}
