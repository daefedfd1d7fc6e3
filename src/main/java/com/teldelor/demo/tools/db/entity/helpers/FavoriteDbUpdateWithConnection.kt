/*
 * Calls the model's updateDBFavouriteState, passing addToConnection as the second argument and
 * false as the third.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate

suspend fun updateFavoriteDbStateWithConnection(model: SessionDbModel, repository: RepositoryUpdate?, addToConnection: Boolean) {
    model.updateDBFavouriteState(repository, addToConnection, false)
}
