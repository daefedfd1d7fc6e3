/*
 * After a successful request, stores the requested favourite state and clears the in-progress
 * flag.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate

internal suspend fun<T, Y> T.changeFavoriteSuccessUpdate(
    addToConnection: Boolean,
    repository: Y,
) where T: FavoriteInterface, Y: RepositoryUpdate? {
    updateDBFavouriteState(repository, addToConnection, false)
}
