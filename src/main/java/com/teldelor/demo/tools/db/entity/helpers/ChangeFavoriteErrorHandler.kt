/*
 * Reports a failed favourite request to the caller with its error message, then clears the stored
 * progress flag on the IO dispatcher.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun<T, Y> T.changeFavoriteErrorHandler(
    onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit,
    status: Resource.Status,
    repository: Y,
) where T: FavoriteInterface, Y: RepositoryUpdate? {
    // The cast throws if status is not an Error; the only caller shown passes Error statuses here.
    onChanged(null, false, (status as Resource.Status.Error).error.message)
    withContext(Dispatchers.IO) { changeFavoriteErrorUpdate(repository) }
}
