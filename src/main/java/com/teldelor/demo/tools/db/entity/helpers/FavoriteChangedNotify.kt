/*
 * Reports a favorite-change result to the caller, then updates the stored favorite state on the IO
 * dispatcher. With no error, onChanged gets addToConnection, false and no message, and the
 * connection-aware update runs. Otherwise it gets null, false and the error text, and the
 * no-connection update runs.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SessionDbModel.favoriteChangedNotify(
    result: Resource<Unit>,
    onChanged: (Boolean?, Boolean?, String?) -> Unit,
    addToConnection: Boolean,
    model: SessionDbModel,
    repository: RepositoryUpdate?
) {
    if (result.error == null) {
        onChanged.invoke(addToConnection, false, null)
        withContext(Dispatchers.IO) {
            updateFavoriteDbStateWithConnection(model, repository, addToConnection)
        }
    } else {
        onChanged.invoke(null, false, result.error)
        withContext(Dispatchers.IO) {
            updateFavoriteDbStateNoConnection(model, repository)
        }
    }
}
