/*
 * Calls updateDBFavouriteState on the model with the repository, null and false, as the
 * after-error variant does.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate

suspend fun updateFavoriteDbStateNoConnection(model: SessionDbModel, repository: RepositoryUpdate?) {
    model.updateDBFavouriteState(repository, null, false)
}
