/*
 * Copies a non-null config's colors, schedule, permissions and placeholder flag into the view
 * model's state holders; a null config leaves all four unchanged.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.models.config.Config

suspend fun CalendarPagerViewModel.applyConfig(config: Config?) {
    if (config != null) {
        colorsConfig.value = config.colorsConfig
        scheduleConfig.value = config.schedule
        permissionsFlow.value = config.userPermissions
        showPlaceholderFlow.value = config.showImagePlaceholders
    }
}
