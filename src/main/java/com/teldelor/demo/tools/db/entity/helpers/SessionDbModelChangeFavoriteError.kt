/*
 * Handles a failed favourite request by logging, passing false and the resource's error text to
 * onChanged, and then running updateFavoriteDbStateAfterError on the IO dispatcher; changeFavorite
 * calls it from the main dispatcher.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.util.Log
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.changeFavoriteError(
    onChanged: (changeFavoriteState: Boolean?, favorite: Boolean?, error: String?) -> Unit,
    newResource: Resource<Unit>,
    model: SessionDbModel,
    repository: RepositoryUpdate?
) {
    Log.d(SessionDbModel.TAG, "Resource.Status.Error -> (this: $this)")
    onChanged.invoke(null, false, newResource.error)

    withContext(Dispatchers.IO) {
        updateFavoriteDbStateAfterError(model, repository)
    }
}
