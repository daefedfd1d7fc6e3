/*
 * Toggles an entity's favourite state: saves a progress flag, sends the request, then stores the
 * outcome and reports it through onChanged.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun<T, Y> T.changeFavoriteAsync(
    scope: CoroutineScope,
    addToConnection: Boolean,
    repository: Y,
    onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit,
) where T: FavoriteInterface, Y: RepositoryUpdate? {
    // Suspends until the progress flag is stored, so it is saved before the request starts.
    withContext(Dispatchers.IO) { changeFavoriteLocalUpdate(repository) }
    val res = withContext(Dispatchers.IO) { requestFavoriteChange() }
    when (val status = res.status) {
        Resource.Status.Success -> {
            onChanged(addToConnection, false, null)
            // Launched in scope, so this function returns without waiting for the database write.
            scope.launch(Dispatchers.IO) { changeFavoriteSuccessUpdate(addToConnection, repository) }
        }

        is Resource.Status.Error -> {
            // Launched on Main, so onChanged runs there; the IO database write follows inside the
            // handler.
            scope.launch(Dispatchers.Main) { changeFavoriteErrorHandler(onChanged, status, repository) }
        }

        else -> {
            // Still loading: the stored state is left as it is
        }
    }
}
