/*
 * Returns the model's recommendation list as is unless colors changed. In that case it rebuilds
 * the wrappers on the default context through buildRecommendationItems, which keeps null as null.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import kotlinx.coroutines.withContext

suspend fun <T : FavoriteInterface> prepareRecommendationList(model: PagedListViewModel<T>, updateColors: Boolean, config: Config?): List<FilterItemWrapper<T>>? {
	val list = model.recommendationSourceList
	if (!updateColors) {
		return list
	} else {
		return withContext(model.contextDefault) {
			buildRecommendationItems(model, config, list)
		}
	}
}
