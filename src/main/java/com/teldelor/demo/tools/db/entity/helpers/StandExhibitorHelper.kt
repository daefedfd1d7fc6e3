/*
 * Pairs a stand with its exhibitor so that one object can serve as a stand row, a permission
 * source and a favourite toggle. Most properties are copied from the exhibitor or stand when the
 * object is built, so they keep the state from construction time. changeFavorite runs the
 * favourite flow: it sends analytics, reports progress through the callback, marks the account as
 * pending through the repository, calls favoriteChangeRequest, and then writes a final state that
 * depends on the response. Both database writes go through updateDBFavouriteState.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pairs a stand with the exhibitor that occupies it.
 * @param stand the stand [StandEntity]
 * @param exhibitor the exhibitor [ExhibitorInfo]
 */
data class StandExhibitorHelper(
    val stand: StandEntity,
    val exhibitor: ExhibitorInfo
) : StandContainer, PermissionParametersInterface {
    /**
     * Compares only stand and exhibitor. This matches hashCode, so equal helpers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StandExhibitorHelper) return false

        if (stand != other.stand) return false
        if (exhibitor != other.exhibitor) return false

        return true
    }

    /**
     * Check the objects has same data
     * @param other [FavoriteInterface]
     * @return is same
     */
    override fun equalData(other: FavoriteInterface?): Boolean {
        // Returns false for null or for any other FavoriteInterface type. It checks the account
        // before comparing the whole exhibitor and the stand.
        if (this === other) return true
        if (other !is StandExhibitorHelper) return false

        if (exhibitor.account != other.exhibitor.account) return false
        if (exhibitor != other.exhibitor) return false
        if (stand != other.stand) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, as 31 * stand hash + exhibitor hash.
     */
    override fun hashCode(): Int {
        var result = stand.hashCode()
        result = 31 * result + exhibitor.hashCode()
        return result
    }

    override fun toString(): String {
        return "StandExhibitorHelper(stand=$stand, exhibitor=$exhibitor)"
    }

    /**
     * Does nothing when the exhibitor has no account id or the repository is null. Otherwise it
     * passes favorite and progress straight to updateAccountConnection.
     */
    override fun updateDBFavouriteState(
        repository: RepositoryUpdate?,
        favorite: Boolean?,
        progress: Boolean
    ) {
        exhibitor.account?.id?.let {
            repository?.apply {
                updateAccountConnection(it, favorite, progress)
            }
        }
    }

    /**
     * Set/Clear favorite person on the server
     */
    suspend override fun favoriteChangeRequest(): Resource<Unit> {
        // The account is not used inside let. The request uses id and isFavorite, both captured at
        // construction: a current favourite sends clear, otherwise set. Without an account, id is
        // 0L and that value is sent.
        return exhibitor.account.let { _ ->
            if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(id)
            else ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(id)
        }
    }

    /**
     * The following values are read once in the initializer and do not follow later changes to
     * exhibitor or stand.
     */
    override val accountId = exhibitor.accountId
    override val roles = exhibitor.roles
    override val accountCategory = exhibitor.accountCategory
    override val exhibitorCategory = exhibitor.exhibitorCategory
    override val standTitle = stand.title.orEmpty()
    override val title = exhibitor.title
    /**
     * Falls back to 0L when the exhibitor has no account.
     */
    override val id = exhibitor.account?.id ?: 0L
    /**
     * These flags test only whether the source field is non-null, not what value it holds.
     */
    override val progressUpdate = exhibitor.progress != null
    override val isFavorite = exhibitor.favorite != null

    /**
     * The analytic fields above analyticDescriptionData must stay declared before it, or it would
     * read them while still unset.
     */
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Exhibitor
    override val analyticElementObjectTypes: ObjectTypes? = null
    override val analyticsAdditionalId: Long? = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    /**
     * Initializers run in declaration order, so the three properties it reads are declared above it.
     */
    override val analyticDescriptionData: AnalyticOperableData = AnalyticOperableData(
        analyticObjectType,
        id.toString(),
        analyticElementObjectTypes,
        analyticsAdditionalId?.toString(),
        analyticsAdditionalObjectTypes
    )

    /**
     * Reads the id from the exhibitor object nested inside ExhibitorInfo, not from the account
     * used for id.
     */
    override val exhibitorId: Long = exhibitor.exhibitor.id

    /** The exhibitor's logo, the thumbnail its floor-plan rows show; null when it has none. */
    val thumbUrl: String? = exhibitor.exhibitor.logo?.takeIf { it.isNotEmpty() }
    /** The exhibitor's account carries its photo (avatar). */
    val acceptedAvatar: Boolean = !exhibitor.account?.photo.isNullOrEmpty()

    /**
     * Set/Clear favourite person: send analytics, call api and change database state
     * @param addToConnection new favourite state
     * @param repository [RepositoryUpdate]
     * @param onChanged callback Boolean - state of item, Boolean - request flag
     */
    override fun changeFavorite(
        addToConnection: Boolean,
        repository: RepositoryUpdate?,
        onChanged: (Boolean?, Boolean?, String?) -> Unit
    ) {
        // Each call creates its own scope on the main dispatcher, and nothing here cancels it.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            AppDelegate.instance.sendAnalytics(
                AnalyticSourceData(
                    if (addToConnection) AnalyticAction.Favourite else AnalyticAction.Unfavourite,
                    analyticObjectType,
                    id.toString(),
                    analyticElementObjectTypes,
                    analyticsAdditionalId?.toString(),
                    analyticsAdditionalObjectTypes
                )
            )

            //prepare response message
            onChanged.invoke(null, true, null)

            //update db
            withContext(Dispatchers.IO) {
                // Marks the connection as in progress, with favorite null, before the request
                // starts. An observer of the database therefore sees the pending state first.
                updateDBFavouriteState(repository, null, true)
            }

            // Runs the request on the IO dispatcher and waits for the result before the status is
            // checked.
            val response = withContext(Dispatchers.IO) {
                this@StandExhibitorHelper.favoriteChangeRequest()
            }

            // handle response
            when (val responseStatus = response.status) {
                Resource.Status.Success -> {
                    // On success, reports the requested state with progress off, then stores that
                    // state and clears progress in the database.
                    launch(Dispatchers.Main) {//prepare response message
                        onChanged.invoke(addToConnection, false, null)

                        //update db
                        withContext(Dispatchers.IO) {
                            updateDBFavouriteState(repository, addToConnection, false)
                        }
                    }
                }

                is Resource.Status.Error -> {
                    // On failure, reports no state with progress off.
                    launch(Dispatchers.Main) {//prepare response message
                        onChanged.invoke(null, false, null)
                        //update db
                        withContext(Dispatchers.IO) {
                            // Both branches make the same write: progress is cleared and favorite
                            // is left null.
                            when (responseStatus.error) {
                                is ErrorCodes.BadRequest -> {
                                    updateDBFavouriteState(repository, null, false)
                                }

                                else -> {
                                    updateDBFavouriteState(repository, null, false)
                                }
                            }
                        }
                    }
                }

                // A Loading status does nothing, so the in-progress flag written earlier stays
                // set.
                Resource.Status.Loading -> {}
            }
        }
    }
}
