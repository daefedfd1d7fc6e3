/*
 * Clears the in-progress flag after a failed request, passing null as the favourite value.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate

internal suspend fun<T, Y> T.changeFavoriteErrorUpdate(
    repository: Y,
) where T : FavoriteInterface, Y : RepositoryUpdate? {
    updateDBFavouriteState(repository, null, false)
}
