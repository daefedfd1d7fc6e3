/*
 * Room loads an account row together with the role ids found for it in the account-roles relation
 * table. The model passes the row's fields out through the favorite, permission and analytics
 * interfaces. Only the constructor values go into the parcel. The list helper at the end filters
 * accounts and then writes the image bucket and placeholder flag into each kept account's entity.
 * Other code that holds the same entity sees those values change too.
 */
package com.teldelor.demo.feature.list.sessions.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.helpers.Exhibitor
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.repository.filterViewProfile
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * An account as the session rows, the schedule cards and the blocked time show it: the row and its
 * roles (for the permission filter). The image bucket and the placeholder flag are set by the list
 * that shows it.
 */
@Parcelize
data class AccountLiteDbModel(
    @Embedded val account: AccountEntity,
    @Relation(parentColumn = "id", entityColumn = "account", entity = RelationAccountRolesEntity::class, projection = ["role"])
    override val roles: List<Long>? = null,
) : Favorite(), PermissionParametersInterface, Parcelable {

    /**
     * These values are read from account when the object is built, so the parcel does not store
     * them and unparcelling builds them again.
     */
    @IgnoredOnParcel @Ignore override val id: Long = account.id
    @IgnoredOnParcel @Ignore override val accountId: Long? = account._id
    @IgnoredOnParcel @Ignore override val accountCategory: Long? = account.category
    override val exhibitorCategory: Long? get() = null
    override val exhibitor: Exhibitor? get() = null
    override val exhibitorId: Long? get() = account.exhibitor
    /**
     * Because this is fixed to false, the request at favoriteChangeRequest always takes the
     * personFavoriteSet branch.
     */
    override val isFavorite: Boolean get() = false
    override val progressUpdate: Boolean get() = false
    override val country: String? get() = account.country
    val title: String get() = account.title
    val location: String get() = account.location
    override val isPerson: Boolean get() = account.isPerson
    override val isSpeaker: Boolean get() = account.isSpeaker
    override val isModerator: Boolean get() = account.isModerator
    /**
     * The setter writes into the embedded entity, not into a field of this model, so equalData
     * compares the new value as part of account.
     */
    override var showPlaceholder: Boolean
        get() = account.showPlaceholder
        set(value) { account.showPlaceholder = value }
    override var imageBucket: String
        get() = account.imageBucket
        set(value) { account.imageBucket = value }
    override val photoSuffix: String get() = account.photoSuffix
    override val initials: String? get() = account.initials

    /**
     * A person is reported as Account and anything else as Exhibitor, and exhibitorId is passed as
     * the additional id in both cases.
     */
    override val analyticObjectType: AnalyticObjectType
        get() = if (isPerson) AnalyticObjectType.Account else AnalyticObjectType.Exhibitor
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = exhibitorId
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null

    override suspend fun favoriteChangeRequest() =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(id)
        else ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(id)

    /**
     * If the repository is null, nothing is updated; favorite and progress are passed on to
     * updateAccountConnection as they are.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateAccountConnection(id, favorite, progress)
    }

    /**
     * Only the embedded account entity is compared, so two models whose roles differ still count
     * as equal data.
     */
    override fun equalData(other: FavoriteInterface?): Boolean =
        other is AccountLiteDbModel && account == other.account

    companion object
}

/**
 * Gives the companion the Parcelable creator that parcelize builds, for callers that look up
 * CREATOR by name.
 */
val AccountLiteDbModel.Companion.CREATOR: Parcelable.Creator<AccountLiteDbModel> get() = parcelableCreator()

/**
 * The list is first passed through filterViewProfile with the permissions and excluded ids. Each
 * account it returns is then changed in place and handed back.
 */
internal fun List<AccountLiteDbModel>.filterByPermissions(
    permissions: List<PermissionItem>?,
    excluded: List<Long>,
    bucket: String,
    placeholder: Boolean
) = filterViewProfile(permissions, excluded).map {
    // Both assignments go through the setters into the shared entity, so the original list's
    // objects change as well.
    it.imageBucket = bucket
    it.showPlaceholder = placeholder
    it
}
