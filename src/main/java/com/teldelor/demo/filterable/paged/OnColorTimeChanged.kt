/*
 * Rebuilds the main and recommendation lists when a newer color timestamp arrives; only lists
 * already flagged ready are rebuilt.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.onColorTimeChanged(colorTimeSignature: Long) where T : Any {
    // Only a strictly newer value triggers work, so with 5 stored an incoming 5 or 4 does nothing.
    if (colorLastTime < colorTimeSignature) {
        colorLastTime = colorTimeSignature

        if (listReady) prepareData(updateColors = true) // >>> !!! !! ! ! START prepareData
        if (listReadyRecommendation) prepareRecommendationList(configSource, true) // >>> !!! !! ! ! START prepareRecommendationList
    }
}
