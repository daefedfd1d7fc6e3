/*
 * Rebuilds the session list from the current paged config and user state, with the same path,
 * placeholder and color defaults as applyPagedConfig.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.models.config.ColorsConfig

internal fun RecommendationsViewModel.refreshSessions() {
    val config = appConfigFlow.value
    val path = appDelegate.event?.imageBucket ?: ""
    val colorsConfig = config?.colors ?: ColorsConfig()
    val showPlaceholder = appDelegate.config?.showImagePlaceholders == true
    updateSessions(
        userCategory,
        config,
        path,
        showPlaceholder,
        colorsConfig,
        userKinds.value,
        userAccount.value
    )
}
