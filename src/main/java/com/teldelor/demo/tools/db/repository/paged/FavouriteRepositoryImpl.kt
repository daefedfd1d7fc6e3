/*
 * Flips the favourite flag of a paged list item and keeps the local database and the server in
 * step. changeFavourite takes the inverse of the item's current state and sends an analytics
 * event. It then picks a network request and a database updater according to the item's runtime
 * type. A coroutine marks the row as in progress, sends the request, and writes the outcome back
 * before reporting it through the optional callback.
 */
package com.teldelor.demo.tools.db.repository.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.paged.AnalyticInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.FavouriteAnalyticInterface
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.helper.FavouriteState
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs in its own scope built from SupervisorJob and the Main dispatcher, so one failed launch
 * does not cancel the others. When repository is null, every database update silently does
 * nothing, but the network calls and callbacks still happen.
 */
internal class FavouriteRepositoryImpl(private val repository: RepositoryUpdate?): CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main), FavouriteRepository {

    companion object {
        private const val TAG = "FavouriteRepository"
    }

    private val api = ApiServiceRepository.apiAuthorizedRepository

    /**
     * Brands use one endpoint that carries the flag itself, while the other kinds split the change
     * into separate set and clear calls.
     */
    private suspend fun favoriteBrandChangeRequest(id: Long, isFavorite: Boolean) : Resource<Unit> {
        return api.brandConnection(id, isFavorite)
    }

    /**
     * false calls the clear endpoint and true calls the set endpoint. changeFavourite also routes
     * exhibitors and sponsors here, not only persons.
     */
    private suspend fun favoritePersonChangeRequest(id: Long, isFavorite: Boolean) : Resource<Unit> {
        return if(!isFavorite) {
            api.personFavoriteClear(id)
        } else {
            api.personFavoriteSet(id)
        }
    }

    private suspend fun favoriteProductChangeRequest(id: Long, isFavorite: Boolean) : Resource<Unit> {
        return if(!isFavorite) {
            api.productFavoriteClear(id)
        } else {
            api.productFavoriteSet(id)
        }
    }

    private suspend fun favoriteSessionChangeRequest(id: Long, isFavorite: Boolean) : Resource<Unit> {
        return if(!isFavorite) {
            api.sessionFavoriteClear(id)
        } else {
            api.sessionFavoriteSet(id)
        }
    }

    /**
     * Only isFavorite == true maps to Favourite, so both false and null produce Unfavourite. The
     * id and the additional id are turned into text through string templates.
     */
    private fun sendAnalytics(analytic: AnalyticInfo, isFavorite: Boolean?, id: Long) {
        val analyticsData = AnalyticSourceData(
            action = if(isFavorite == true) AnalyticAction.Favourite else AnalyticAction.Unfavourite,
            objectType = analytic.analyticObjectType,
            elementId = "$id",
            objectTypes = analytic.analyticElementObjectTypes,
            additionalId = "${analytic.analyticsAdditionalId}",
            additionalObjectTypes = analytic.analyticsAdditionalObjectTypes,
        )
        AppDelegate.getInstance().sendAnalytics(analyticsData)
    }

    /**
     * All five updaters forward id, favourite and progress in that order to the matching
     * RepositoryUpdate call.
     */
    private fun updateBrandDBFavouriteState(id: Long, favorite: Boolean?, progress: Boolean) {
        repository?.updateBrandConnection(id, favorite, progress)
    }

    private fun updateExhibitorEventDBFavouriteState(id: Long, favorite: Boolean?, progress: Boolean) {
        repository?.updateExhibitorEventFavorite(id, favorite, progress)
    }

    private fun updatePersonDBFavouriteState(id: Long, favorite: Boolean?, progress: Boolean) {
        repository?.updateAccountConnection(id, favorite, progress)
    }

    private fun updateProductDBFavouriteState(id: Long, favorite: Boolean?, progress: Boolean) {
        repository?.updateProductConnection(id, favorite, progress)
    }

    private fun updateSessionDBFavouriteState(id: Long, favorite: Boolean?, progress: Boolean) {
        repository?.updateSessionFavorite(id, favorite, progress)
    }

    override fun changeFavourite(item: FavouriteAnalyticInterface, callback: ((FavouriteState) -> Unit)?) {
        // If the item has no favourite id, the method returns before analytics, any database write
        // or the callback.
        val id = item.idFavorite?.toLong() ?: return

        // These are nullable because the when has no else branch. For an unmatched type both stay
        // null, the first database call is skipped, and the coroutine returns after the request
        // lookup without ever invoking the callback.
        var favoriteChangeRequest: (suspend (Long, Boolean) -> Resource<Unit>)? = null
        var updateDBFavouriteState: ((Long, Boolean?, Boolean) -> Unit)? = null

        // For example, an item that is currently favourite (true) produces a request with false.
        val newFavoriteState = item.favoriteState.isFavorite.not()

        // Analytics go out before the request, so the event is recorded even when the server call
        // later fails.
        sendAnalytics(item.analyticInfo, newFavoriteState, id)

        when(item) {
            is BrandPagedDataModel -> {
                favoriteChangeRequest = ::favoriteBrandChangeRequest
                updateDBFavouriteState = ::updateBrandDBFavouriteState
            }
            is ExhibitorPagedDataModel, is PersonPagedModel -> {
                favoriteChangeRequest = ::favoritePersonChangeRequest
                updateDBFavouriteState = ::updatePersonDBFavouriteState
            }
            is ProductPagedDataModel -> {
                favoriteChangeRequest = ::favoriteProductChangeRequest
                updateDBFavouriteState = ::updateProductDBFavouriteState
            }
            is SessionPagedDataModel -> {
                favoriteChangeRequest = ::favoriteSessionChangeRequest
                updateDBFavouriteState = ::updateSessionDBFavouriteState
            }
            is ExhibitoreventPagedDataModel -> {
                // Exhibitor events reuse the session endpoints but update their own database rows.
                favoriteChangeRequest = ::favoriteSessionChangeRequest
                updateDBFavouriteState = ::updateExhibitorEventDBFavouriteState
            }
            is SponsorPagedDataModel -> {
                favoriteChangeRequest = ::favoritePersonChangeRequest
                updateDBFavouriteState = ::updatePersonDBFavouriteState
            }
        }

        // The work runs on the IO dispatcher, so the callback is invoked on that thread and not on
        // Main.
        launch(Dispatchers.IO) {
            Timber.tag(TAG).d("updateDBFavouriteState(${item.idFavorite}, true) : (item: $item)")
            // Before the request, the row gets favourite null and progress true, marking a change
            // in flight.
            updateDBFavouriteState?.invoke(id, null, true)

            Timber.tag(TAG).d("favoriteChangeRequest(${item.idFavorite}, ${newFavoriteState}) : (item: $item)")
            val result = favoriteChangeRequest?.invoke(id, newFavoriteState) ?: return@launch

            // Any status other than Success or Error reaches the empty branch. In that case
            // nothing is written back, progress stays true and no callback fires.
            when(val status = result.status) {
                Resource.Status.Success -> {
                    Timber.tag(TAG).d("Resource.Status.Success -> (item: $item)")
                    // On success the new state is stored and progress is cleared before the caller
                    // is told.
                    updateDBFavouriteState?.invoke(id, newFavoriteState, false)
                    callback?.invoke(FavouriteState.Success(newFavoriteState))

                    // PROGRESS END
                }
                is Resource.Status.Error -> {
                    Timber.tag(TAG).d("Resource.Status.Error -> (item: $item)")
                    // On error, favourite is written as null again with progress cleared, and the
                    // error's message is passed to the callback.
                    updateDBFavouriteState?.invoke(id, null, false)
                    callback?.invoke(FavouriteState.Error(status.error.message))

                    // PROGRESS END
                }
                else -> {}
            }
        }
    }
}
