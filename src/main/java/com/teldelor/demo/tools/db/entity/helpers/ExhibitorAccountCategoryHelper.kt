/*
 * Reads an exhibitor row through Room with the relations hanging off it. Categories and tags come
 * through their junction tables, and the single category comes from the exhibitor's own category
 * column. Every account-side relation (account, roles, favourite, progress) is matched on the
 * exhibitor's "account" column. The Exhibitor fields are copied from the exhibitor row once, at
 * construction. The permission, analytics and favourite members read these rows; every favourite
 * operation is handed to a fresh Account built from the account side. Parcelizing writes only the
 * constructor fields.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * An exhibitor row with its categories, tags and own account (with that account's roles and the
 * user's connection to it), as an account, a product or a brand carries it. Permissions and the
 * favourite (connection) go by the exhibitor's account.
 */
@Parcelize
data class ExhibitorAccountCategoryHelper(
    @Embedded val exhibitor: ExhibitorEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(RelationExhibitorCategoryEntity::class, parentColumn = "exhibitor", entityColumn = "category")
    )
    val categories: List<ExhibitorCategoryEntity> = emptyList(),
    @Relation(parentColumn = "category", entityColumn = "id")
    val category: ExhibitorCategoryEntity? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val account: AccountEntity? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(RelationExhibitorTagEntity::class, parentColumn = "exhibitor", entityColumn = "tag")
    )
    val tags: List<TagEntity>? = null,
    @Relation(parentColumn = "account", entityColumn = "account", entity = RelationAccountRolesEntity::class, projection = ["role"])
    override val roles: List<Long>? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val favorite: UserConnectionEntity? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val progress: UserAccountProgressEntity? = null,
) : Exhibitor, PermissionParametersInterface, Parcelable {

    @IgnoredOnParcel
    @Ignore
    override val id: Long = exhibitor.id

    @IgnoredOnParcel
    @Ignore
    override val title: String? = exhibitor.name

    @IgnoredOnParcel
    @Ignore
    override val location: String? = exhibitor.country

    /**
     * Null when no account row matched the exhibitor's account column.
     */
    override val accountId: Long? get() = account?._id
    override val accountCategory: Long? get() = account?.category
    override val exhibitorCategory: Long? get() = exhibitor.categoryId
    override val exhibitorId: Long? get() = exhibitor.id
    /**
     * True as soon as a connection row with the account's id exists; the row's contents are not
     * read.
     */
    override val isFavorite: Boolean get() = favorite != null
    /**
     * True while a pending-change row exists for the account.
     */
    override val progressUpdate: Boolean get() = progress != null
    /**
     * False when the account row is missing or its flag is null or false; the same holds for
     * meetings on the next line.
     */
    val personalMessageEnable: Boolean get() = account?.incomingPersonalMessageEnable == true
    val personalMeetingEnable: Boolean get() = account?.incomingPersonalMeetingEnable == true

    /** The exhibitor's account (by its id when the row is absent), whose connection is the favourite. */
    private val accountItem: Account
        get() = Account(account ?: AccountEntity(id = exhibitor.account ?: 0L), favorite = favorite, progress = progress, roles = roles)

    /**
     * Analytics reports this item as an exhibitor with no element type and no additional id or
     * type.
     */
    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Exhibitor
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null
    /**
     * Uses the exhibitor's id, not the account's; for exhibitor 42 the data carries "42".
     */
    override val analyticDescriptionData: AnalyticOperableData
        get() = AnalyticOperableData(analyticObjectType, id.toString())

    /**
     * Builds a new Account on every call from the account, favourite, progress and roles. If the
     * account row is missing, it uses a placeholder with the exhibitor's account column, or 0 when
     * that is null too. A placeholder with id 0 then drives the whole favourite flow.
     */
    override fun changeFavorite(addToConnection: Boolean, repository: RepositoryUpdate?, onChanged: (fav: Boolean?, progress: Boolean?, error: String?) -> Unit) =
        accountItem.changeFavorite(addToConnection, repository, onChanged)

    /**
     * Also goes through a fresh Account, so the connection tables are updated for the exhibitor's
     * account, not for the exhibitor.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) =
        accountItem.updateDBFavouriteState(repository, favorite, progress)

    /**
     * The request is made for the account, as in the two methods above.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> = accountItem.favoriteChangeRequest()

    /**
     * Data-class equality compares every constructor field. A changed favourite or progress row
     * therefore makes two items differ, and any other type never equals this one.
     */
    override fun equalData(other: FavoriteInterface?): Boolean = this == other

    /**
     * Exposes the generated Parcelize creator through a named function on the companion.
     */
    companion object {
        fun createFromParcel(parcel: Parcel): ExhibitorAccountCategoryHelper =
            parcelableCreator<ExhibitorAccountCategoryHelper>().createFromParcel(parcel)
    }
}
