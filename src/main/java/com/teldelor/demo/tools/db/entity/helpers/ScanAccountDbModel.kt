package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.AccountEntitySealed
import com.teldelor.demo.tools.db.entity.common.AccountExternalEntity
import com.teldelor.demo.tools.db.scan.ScanEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanProductRelation
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A scan of the user's list with the person it found: a local account or, for a co-located
 * event, an external account; and the products chosen for the lead.
 */
@Parcelize
data class ScanAccountDbModel(
    @Embedded val scan: ScanEntity,
    @Relation(entity = AccountEntity::class, parentColumn = "account", entityColumn = "id")
    val account: Account? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val accountExternal: AccountExternalEntity? = null,
    @Relation(entity = ScanProductRelation::class, parentColumn = "id", entityColumn = "scanId", projection = ["product"])
    val products: List<Long> = emptyList(),
) : FavoriteInterface, Parcelable {
    @IgnoredOnParcel @Ignore override val id: Long = scan.id

    /** The person found by the scan; null while the scan is not recognised. */
    @IgnoredOnParcel @Ignore val accountInfo: AccountEntitySealed? = account?.account ?: accountExternal

    /** The person is known only as an account of a co-located event. */
    @IgnoredOnParcel @Ignore val isCoLocated: Boolean = account == null && accountExternal != null

    @IgnoredOnParcel @Ignore val signature: String? = accountInfo?.signature

    // The scan list is a favourite list of the person the scan found: the favourite (connection)
    // and its pending change are the local account's.
    override val isFavorite: Boolean get() = account?.isFavorite == true
    override val progressUpdate: Boolean get() = account?.progressUpdate == true
    override val exhibitorId: Long? get() = account?.exhibitorId

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Account
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = exhibitorId
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null
    override val analyticDescriptionData: AnalyticOperableData
        get() = AnalyticOperableData(analyticObjectType, (account?.id ?: id).toString(), analyticElementObjectTypes, analyticsAdditionalId?.toString(), analyticsAdditionalObjectTypes)

    override fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?, onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit) {
        account?.changeFavorite(addToConnection, repository, onChanged)
    }

    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        account?.updateDBFavouriteState(repository, favorite, progress)
    }

    override fun equalData(other: FavoriteInterface?): Boolean =
        other is ScanAccountDbModel && scan == other.scan && account?.account == other.account?.account &&
            accountExternal == other.accountExternal && products == other.products &&
            isFavorite == other.isFavorite && progressUpdate == other.progressUpdate

    override suspend fun favoriteChangeRequest(): Resource<Unit> {
        val person = account?.id ?: scan.account ?: id
        return if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(person)
        else ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(person)
    }
}
