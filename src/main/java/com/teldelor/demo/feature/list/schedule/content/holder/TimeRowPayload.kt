package com.teldelor.demo.feature.list.schedule.content.holder

import com.teldelor.demo.feature.list.schedule.content.presentmodel.TimeRowPresentModel

/**
 * A null field leaves its view unchanged.
 */
data class TimeRowPayload(
    val time: TimeRowPresentModel.TimePresent?,
    val viewType: TimeRowPresentModel.ViewType?,
)
