/*
 * Calls the model's updateDBFavouriteState with the given repository, null and true.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateFavoriteDbState(model: SessionDbModel, repository: RepositoryUpdate?) {
    model.updateDBFavouriteState(repository, null, true)
}
