/*
 * Prepares recommended exhibitor rows on Dispatchers.Default and publishes them to the view
 * model's exhibitor flow. Each row gets its image settings, search styling with no search term,
 * and the new flag set in place. It is then wrapped with the caller's enableConnection as its
 * favorite permission.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecommendationsViewModel.updateExhibitors(list: List<ExhibitorPagedDataModel>, imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig, showLocation: Boolean, showNew: Boolean, enableConnection: Boolean) {
    val recommendList = withContext(Dispatchers.Default) {
        list.map { dataModel ->
            dataModel.updateImageInfo(
                imageBucket,
                showPlaceholder,
            )
            dataModel.updateSearch(
                search = null,
                colors = colors,
                showLocation = showLocation,
            )
            dataModel.updateShowNew(showNew)
            PagedPresentModel.Content(
                item = dataModel,
                favoritePermission = enableConnection,
                colors = colors,
            )
        }
    }
    // The flow is assigned once, after mapping finishes, and replaces the previous list as a
    // whole.
    _exhibitorsListFlow.value = recommendList
}
