/*
 * Stores the new config, then reruns the items flow handler so it reads the updated value.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.onConfigChanged(config: Config?) where T : Any {
    configSource = config

    itemsListFlowHandler()
}
