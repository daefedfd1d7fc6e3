/*
 * Reads a sub-exhibitor row through Room with its own account, that account's roles, and the
 * user's connection and pending-change rows. All of these are matched on the exhibitor's "account"
 * column. The id and favourite state follow the account, while exhibitorId and the analytics data
 * follow the exhibitor row. Favourite operations are handed to an Account built anew for each
 * call.
 */
package com.teldelor.demo.tools.db.entity.helpers

import androidx.room.Embedded
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.networking.Resource

/**
 * A sub-exhibitor of an exhibitor (its parent_exhibitor is the parent's id) with its own account,
 * the account's roles (for the permission filter), and the user's connection to that account and
 * its pending change. The favourite flow runs through the account, as for [Account].
 */
data class ExhibitorChildren(
    @Embedded val exhibitor: ExhibitorEntity,
    @Relation(parentColumn = "account", entityColumn = "id")
    val account: AccountEntity? = null,
    @Relation(parentColumn = "account", entityColumn = "account", entity = RelationAccountRolesEntity::class, projection = ["role"])
    override val roles: List<Long>? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val favorite: UserConnectionEntity? = null,
    @Relation(parentColumn = "account", entityColumn = "id")
    val progress: UserAccountProgressEntity? = null,
) : PermissionParametersInterface {
    /**
     * An empty string when the exhibitor has no name.
     */
    val title: String get() = exhibitor.name.orEmpty()

    /**
     * The account's id: taken from the account row, else the exhibitor's account column, else 0.
     * For example, with no row and account column 7 it is 7. It differs from exhibitorId below, so
     * callers keyed by id address the account.
     */
    override val id: Long get() = account?.id ?: exhibitor.account ?: 0L
    override val accountId: Long? get() = account?._id
    override val accountCategory: Long? get() = account?.category
    override val exhibitorCategory: Long? get() = exhibitor.categoryId
    override val exhibitorId: Long get() = exhibitor.id
    override val isFavorite: Boolean get() = favorite != null
    /**
     * True while a pending-change row exists for the account.
     */
    override val progressUpdate: Boolean get() = progress != null

    override val analyticObjectType: AnalyticObjectType get() = AnalyticObjectType.Exhibitor
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = null
    override val analyticsAdditionalObjectTypes: ObjectTypes? get() = null
    /**
     * Uses exhibitorId, so analytics names the exhibitor while id names its account.
     */
    override val analyticDescriptionData: AnalyticOperableData
        get() = AnalyticOperableData(analyticObjectType, exhibitorId.toString())

    /**
     * Wraps the account row, or a placeholder carrying id, with the current isFavorite. Unlike
     * ExhibitorAccountCategoryHelper, it passes neither the roles nor the progress row.
     */
    private fun accountHelper() = Account(account ?: AccountEntity(id = id), isFavorite)

    /**
     * A new Account is built per call, so no state carries between calls.
     */
    override fun changeFavorite(
        addToConnection: Boolean,
        repository: RepositoryUpdate?,
        onChanged: (Boolean?, Boolean?, String?) -> Unit
    ) = accountHelper().changeFavorite(addToConnection, repository, onChanged)

    /**
     * Writes the favourite state through the same account wrapper.
     */
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) =
        accountHelper().updateDBFavouriteState(repository, favorite, progress)

    /**
     * The server request also goes through the account.
     */
    override suspend fun favoriteChangeRequest(): Resource<Unit> = accountHelper().favoriteChangeRequest()

    /**
     * True only for another ExhibitorChildren whose exhibitor, account, roles, favourite and
     * progress all match.
     */
    override fun equalData(other: FavoriteInterface?): Boolean = other is ExhibitorChildren && this == other
}
