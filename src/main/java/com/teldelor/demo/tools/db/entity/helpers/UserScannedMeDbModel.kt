/*
 * Wraps a badge-scan row with the account that scanned it, so the scan can sit in lists that
 * expect favourites and permission checks. Every identity, permission, image, analytics and
 * favourite member reads through to the account. The scan therefore has no favourite state of its
 * own, and a change made through this model acts on the account. Equality adds the scan row to the
 * account's own comparison.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

/**
 * A scan of the user's badge with the account that scanned it; as a favourite it stands for that
 * account.
 */
data class UserScannedMeDbModel(
    @Embedded val scan: UserScanMeEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "accountId", entityColumn = "id")
    val account: Account,
) : Favorite(), PermissionParametersInterface {

    override val exhibitor: ExhibitorAccountCategoryHelper? get() = account.exhibitor
    override val country: String? get() = account.country
    /**
     * The id is the account's, not the scan's, so favourite and list operations target the
     * scanning account.
     */
    override val id: Long get() = account.id
    override val accountId: Long? get() = account.accountId
    override val roles: List<Long>? get() = account.roles
    override val accountCategory: Long? get() = account.accountCategory
    override val exhibitorCategory: Long? get() = account.exhibitorCategory
    override val exhibitorId: Long? get() = account.exhibitorId
    /**
     * The favourite and progress flags are the account's; the scan row holds none.
     */
    override val isFavorite: Boolean get() = account.isFavorite
    override val progressUpdate: Boolean get() = account.progressUpdate
    override val isPerson: Boolean get() = account.isPerson
    override val isSpeaker: Boolean get() = account.isSpeaker
    override val isModerator: Boolean get() = account.isModerator
    override val showPlaceholder: Boolean get() = account.showPlaceholder
    override val imageBucket: String get() = account.imageBucket
    override val photoSuffix: String get() = account.photoSuffix
    override val initials: String? get() = account.initials
    override val analyticObjectType: AnalyticObjectType get() = account.analyticObjectType
    override val analyticElementObjectTypes: ObjectTypes? get() = account.analyticElementObjectTypes
    override val analyticsAdditionalId: Long? get() = account.analyticsAdditionalId
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = account.analyticsAdditionalObjectTypes

    /**
     * Both favourite operations are handed to the account, so toggling here changes the account's
     * state.
     */
    override suspend fun favoriteChangeRequest() = account.favoriteChangeRequest()

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) =
        account.updateDBFavouriteState(repository, favorite, progress)

    /**
     * Equal only to another scanned-me model with the same scan row whose account is equal by the
     * account's own equalData.
     */
    override fun equalData(other: FavoriteInterface?): Boolean =
        other is UserScannedMeDbModel && scan == other.scan && account.equalData(other.account)
}
