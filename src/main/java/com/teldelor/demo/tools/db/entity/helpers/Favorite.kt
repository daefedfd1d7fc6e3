/*
 * Toggles an entity's favourite state. It sends an analytics event, reports loading, and marks the
 * stored record as loading. It then runs the network request on the IO dispatcher and reports the
 * outcome through onChanged, writing the final state back to the database. The callback gets
 * (added, loading, error): first loading true, then loading false with either the new state or an
 * error text. The companion lets callers toggle by id alone.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.util.Log
import androidx.room.Ignore
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class Favorite : FavoriteInterface, Imaginable {

    companion object {
        private val TAG = Favorite::class.java.simpleName

        /**
         * Wraps an AccountEntity holding only the id in an Account, so the toggle runs through
         * Account's override; the default callback ignores every result.
         */
        fun changeFavorite(addToConnection: Boolean, update: RepositoryUpdate, itemId: Long, onChanged: (added: Boolean?, loading: Boolean?,  error: String?) -> Unit = { _, _, _ -> }) {
            Account(AccountEntity(id = itemId)).changeFavorite(addToConnection, update, onChanged)
        }
    }

    abstract val exhibitor: Exhibitor?
    abstract val country: String?

    override fun changeFavorite(addToConnection: Boolean, update: RepositoryUpdate?, onChanged: (added: Boolean?, loading: Boolean?,  error: String?) -> Unit) {
        // Each call makes its own scope on the Main dispatcher, so callbacks run on the main
        // thread; the scope isn't kept, so nothing here cancels it.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            AppDelegate.instance.sendAnalytics(AnalyticSourceData(
                action = if (addToConnection) AnalyticAction.Favourite else AnalyticAction.Unfavourite,
                objectType = analyticObjectType,
                elementId = id.toString(),
                objectTypes = analyticElementObjectTypes,
                additionalId = analyticsAdditionalId?.toString(),
                additionalObjectTypes = analyticsAdditionalObjectTypes,
            ))
            // Loading is reported before any database or network work, so the caller can show
            // progress at once.
            onChanged(null, true, null)
            withContext(Dispatchers.IO) {
                Log.d(TAG, "updateDBFavouriteState(null, true) : (this: $this)")
                // Stores a null added state with loading true before the request starts.
                updateDBFavouriteState(update, null, true)
            }
            val resource = withContext(Dispatchers.IO) {
                Log.d(Favorite.TAG, "favoriteChangeRequest() : (this: $this)")
                favoriteChangeRequest()
            }
            when {
                // A null resource gets a fixed connectivity message and only the callback runs
                // here.
                resource == null -> {
                    launch(Dispatchers.Main) {
                        Log.d(TAG, "updateDBFavouriteState(null, false) : (this: $this)")
                        onChanged(null, false, "Something wrong, check your internet connection and try again")
                    }
                }
                // Success alone isn't enough: for a Success whose error is "denied", the caller
                // gets (null, false, "denied") and the database stores null rather than
                // addToConnection.
                resource.status == Resource.Status.Success -> {
                    launch(Dispatchers.Main) {
                        if (resource.error == null) {
                            onChanged(addToConnection, false, null)
                            withContext(Dispatchers.IO) {
                                updateDBFavouriteState(update, addToConnection, false)
                            }
                        } else {
                            onChanged(null, false, resource.error)
                            withContext(Dispatchers.IO) {
                                updateDBFavouriteState(update, null, false)
                            }
                        }
                    }
                }
                // The Error status carries an error object whose message is passed on, possibly
                // null.
                resource.status is Resource.Status.Error -> {
                    launch(Dispatchers.Main) {
                        Log.d(TAG, "Resource.Status.Error -> (this: $this)")
                        onChanged(null, false, resource.status.error.message)
                        withContext(Dispatchers.IO) {
                            updateDBFavouriteState(update, null, false)
                        }
                    }
                }
                else -> {
                    // Any other status, such as Loading, only logs, so the caller's last report
                    // stays at loading true.
                    Log.d(TAG, "Resource.Status.Loading -> updateDBFavouriteState(null, false) : (this: $this)")
                }
            }
        }
    }

    /**
     * Built once on first access, so later changes to these fields are not seen. Here a null
     * analyticsAdditionalId stays null, as it does in the toggle event.
     */
    @delegate:Ignore
    override val analyticDescriptionData: AnalyticOperableData by lazy { AnalyticOperableData(
        objectType = analyticObjectType,
        elementId = id.toString(),
        elementObjectTypes = analyticElementObjectTypes,
        additionalId = analyticsAdditionalId?.toString(),
        additionalObjectTypes = analyticsAdditionalObjectTypes,
    )}
}
