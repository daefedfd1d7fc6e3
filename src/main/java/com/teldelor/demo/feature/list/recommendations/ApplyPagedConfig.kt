/*
 * Pushes one PagedAppConfig to the exhibitor, product, visitor and speaker lists, sharing the
 * event's image bucket path, placeholder flag and colors.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.models.config.ColorsConfig

internal fun RecommendationsViewModel.applyPagedConfig(config: PagedAppConfig) {
    val path = appDelegate.event?.imageBucket ?: ""
    val colorsConfig = config?.colors ?: ColorsConfig()
    // Placeholders show only when the flag is explicitly true, so null counts as false.
    val showPlaceholder = appDelegate.config?.showImagePlaceholders == true
    updateExhibitors(config, path, showPlaceholder, colorsConfig)
    updateProducts(config, path, showPlaceholder, colorsConfig)
    updateVisitors(config, path, showPlaceholder, colorsConfig)
    updateSpeakers(config, path, showPlaceholder, colorsConfig)
}
