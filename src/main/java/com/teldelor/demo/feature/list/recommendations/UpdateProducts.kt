/*
 * Prepares recommended product rows on Dispatchers.Default and replaces the view model's product
 * flow value with them. Unlike the exhibitor path, the favorite permission is derived here from
 * the config flag and a signed-in user. Rows get image and search styling only.
 */
package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecommendationsViewModel.updateProducts(config: PagedAppConfig?, list: List<ProductPagedDataModel>, imageBucket: String, showPlaceholder: Boolean, colors: ColorsConfig) {
    val recommendList = withContext(Dispatchers.Default) {
        // Computed once per call, so every item in this batch shares the same permission.
        val enableConnection = (config?.enableConnection ?: false) && appDelegate.user != null
        list.map { dataModel ->
            dataModel.updateImageInfo(
                imageBucket,
                showPlaceholder,
            )
            dataModel.updateSearch(
                search = null,
                colors = colors,
            )
            PagedPresentModel.Content(
                item = dataModel,
                favoritePermission = enableConnection,
                colors = colors,
            )
        }
    }
    _productsListFlow.value = recommendList
}
