/*
 * Changes a session's favourite state. It sends a Favourite or Unfavourite analytics event, calls
 * onChanged before any I/O, then writes the database and sends the change request, both on the IO
 * dispatcher. A Success or Error status picks a follow-up that is launched on the main dispatcher
 * as a child of the receiver scope, so this function can return before that follow-up runs.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Actionable change favorite state in the session
 */
suspend fun CoroutineScope.changeFavorite(
    addToConnection: Boolean,
    model: SessionDbModel,
    onChanged: (changeFavoriteState: Boolean?, favorite: Boolean?, error: String?) -> Unit,
    repository: RepositoryUpdate?
) {
    AppDelegate.instance.sendAnalytics(
        AnalyticSourceData(
            action = if (addToConnection) AnalyticAction.Favourite else AnalyticAction.Unfavourite,
            objectType = model.analyticObjectType,
            elementId = model.id.toString(),
            objectTypes = model.analyticElementObjectTypes,
            additionalId = model.analyticsAdditionalId?.toString(),
            additionalObjectTypes = model.analyticsAdditionalObjectTypes
        )
    )

    onChanged.invoke(null, true, null)

    // Each withContext suspends until its block is done, so the request starts only after the
    // database write has finished.
    withContext(Dispatchers.IO) { updateFavoriteDbState(model, repository) }
    val newResource = withContext(Dispatchers.IO) { favoriteChangeRequest(model) }

    if (newResource.status == Resource.Status.Success)
        launch(Dispatchers.Main) {
            model.favoriteChangedNotify(
                newResource,
                onChanged,
                addToConnection,
                model,
                repository
            )
        }
    else if (newResource.status is Resource.Status.Error)
        launch(Dispatchers.Main) {
            changeFavoriteError(onChanged, newResource, model, repository)
        }
    else {
        // Any other status is only logged, and onChanged gets no further call.
        Log.d(SessionDbModel.TAG, "Resource.Status.Loading -> updateDBFavouriteState(null, false) : (this: $this)")
    }
}
