/*
 * Converts a possibly null Config into a PagedAppConfig and publishes it on appConfigFlow.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.models.config.Config

internal fun RecommendationsViewModel.applyConfig(config: Config?) {
    appConfigFlow.value = PagedAppConfig.fromConfig(config)
}
