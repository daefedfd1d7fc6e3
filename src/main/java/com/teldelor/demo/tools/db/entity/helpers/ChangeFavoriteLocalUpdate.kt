/*
 * Marks the entity as in progress before the request, passing null as the favourite value.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate

internal suspend fun<T, Y> T.changeFavoriteLocalUpdate(
    repository: Y,
) where T: FavoriteInterface, Y: RepositoryUpdate? {
    updateDBFavouriteState(repository, null, true)
}
