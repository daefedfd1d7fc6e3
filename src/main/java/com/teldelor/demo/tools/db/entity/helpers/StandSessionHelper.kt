/*
 * Adapts a session and its sector to the StandContainer contract, so that stand lists can show,
 * compare and toggle a session's favourite state. All display and analytics fields are computed
 * once, from the wrapped session and sector, when the object is built. changeFavorite runs the
 * toggle: it sends analytics, marks the row as in progress through the callback and the database,
 * asks the server to set or clear the favourite, then writes the outcome back. Database writes go
 * through updateDBFavouriteState, which does nothing when no repository is given.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class StandSessionHelper(val session: SessionInfo, val sector: SectorEntity) : StandContainer {
    override val analyticElementObjectTypes: ObjectTypes? = null
    override val standTitle: String = sector.title.orEmpty()

    override val analyticsAdditionalId: Long? = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    override val id: Long = session.session.id
    /**
     * True whenever the session carries any favorite record; fixed at construction, so it reflects
     * the state the helper was built from.
     */
    override val isFavorite: Boolean = session.favorite != null
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Exhibitor
    override val analyticDescriptionData = AnalyticOperableData(analyticObjectType, id.toString(), analyticElementObjectTypes, analyticsAdditionalId?.toString(), analyticsAdditionalObjectTypes)

    override val progressUpdate: Boolean = session.progress != null
    override val title: String = session.session.title.orEmpty()
    override val exhibitorId: Long? = null

    /**
     * Equality rests only on the wrapped session and sector; every other FavoriteInterface type is
     * unequal.
     */
    override fun equalData(other: FavoriteInterface?): Boolean {
        return if (this === other) true
        else if (other !is StandSessionHelper) false
        else (session == other.session) && (sector == other.sector)
    }

    /**
     * The direction follows isFavorite, not the caller's addToConnection: a favourite session
     * sends a clear request, any other sends a set request.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> = with(ApiServiceRepository.apiAuthorizedRepository) {
        if (isFavorite) sessionFavoriteClear(id)
        else sessionFavoriteSet(id)
    }

    override fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?, onChanged: (Boolean?, Boolean?, String?) -> Unit) {
        // A new scope is made per call and is not cancelled here; SupervisorJob keeps a failing
        // child launch from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope.launch {
            AppDelegate.instance.sendAnalytics(AnalyticSourceData(if (addToConnection) AnalyticAction.Favourite else AnalyticAction.Unfavourite, analyticObjectType, id.toString(), analyticElementObjectTypes, analyticsAdditionalId?.toString(), analyticsAdditionalObjectTypes))
            // The second callback argument is true here and false in both outcome branches,
            // bracketing the request.
            onChanged(null, true, null)
            withContext(Dispatchers.IO) {
                updateDBFavouriteState(repository, null, progress = true)
            }
            // The request runs on the IO dispatcher after the in-progress row has been written.
            val resource = withContext(Dispatchers.IO) {
                favoriteChangeRequest()
            }
            when (val status = resource.status) {
                Resource.Status.Success -> launch(Dispatchers.Main) {
                    // On success the requested state addToConnection is reported and stored, with
                    // progress cleared.
                    onChanged(addToConnection, false, null)
                    withContext(Dispatchers.IO) {
                        updateDBFavouriteState(repository, addToConnection, progress = false)
                    }
                }
                is Resource.Status.Error -> launch(Dispatchers.Main) {
                    // On error the favourite is reported and stored as null, with progress
                    // cleared.
                    onChanged(null, false, null)
                    withContext(Dispatchers.IO) {
                        when (status.error) {
                            is ErrorCodes.BadRequest -> {
                                updateDBFavouriteState(repository, null, progress = false)
                            }
                            else -> {
                                updateDBFavouriteState(repository, null, progress = false)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        // Uses the same session id as id.
        repository?.updateSessionFavorite(session.session.id, favorite=favorite, progress=progress)
    }
}
