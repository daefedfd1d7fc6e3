/*
 * Fills timeRowsList with generated time rows, using a default ColorsConfig when the given config
 * is null.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.models.config.ColorsConfig

private suspend fun CalendarPagerViewModel.generateTimeRows(config: ColorsConfig?) {
    timeRowsList.value =
        CalendarTransformationHelper.generateTimeRowList(config ?: ColorsConfig())
}
