/*
 * Contract for entities that can be favourited: it exposes identity and state, a callback-based
 * toggle, a database write of favourite and progress values, and the suspend request that the
 * helper functions call.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

interface FavoriteInterface: AnalyticOperable, AnalyticInfoInterface, ExhibitorIdInterface {
    val progressUpdate: Boolean
    val id: Long

    val isFavorite: Boolean
    fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?, onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit)
    fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean)
    fun equalData(other: FavoriteInterface?): Boolean

    suspend fun favoriteChangeRequest(): Resource<Unit>
}
