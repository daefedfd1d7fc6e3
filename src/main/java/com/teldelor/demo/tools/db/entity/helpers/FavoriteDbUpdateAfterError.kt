/*
 * Calls the model's updateDBFavouriteState with the repository, null and false.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate

suspend fun updateFavoriteDbStateAfterError(model: SessionDbModel, repository: RepositoryUpdate?) {
    model.updateDBFavouriteState(repository, null, false)
}
