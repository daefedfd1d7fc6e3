/*
 * Extends the analytic contract with a favourite id, which may be null, and a favourite state.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import com.teldelor.demo.feature.list.core.FavoriteState

interface FavouriteAnalyticInterface : AnalyticInfoInterface {
    val idFavorite: Long?
    val favoriteState: FavoriteState
}
