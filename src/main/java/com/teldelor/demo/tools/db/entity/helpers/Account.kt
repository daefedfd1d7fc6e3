/*
 * Wraps an account row in the relation object Room assembles from several tables and adapts it to
 * the favourite, permission and search interfaces. Room fills the constructor from the embedded
 * row and each @Relation; the @Ignore fields below are computed once at construction and skipped
 * when parcelled, so they are recomputed when the object is rebuilt from a parcel. Favourite
 * changes go to the server through favoriteChangeRequest and are mirrored locally through
 * updateDBFavouriteState, which also records whether a change is pending.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryInterestEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountCategoryOwnEntity
import com.teldelor.demo.tools.db.entity.common.RelationAccountRolesEntity
import com.teldelor.demo.tools.db.entity.common.StandEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.user.UserAccountProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * An account row with what the lists and profiles show of it: the exhibitor it belongs to, the
 * user's connection (favourite) and its pending change, its visitor category, custom fields, roles,
 * the exhibitor's stands, and its own (activity) and interest categories.
 */
@Parcelize
data class Account(
    @Embedded val account: AccountEntity,
    @Relation(entity = ExhibitorEntity::class, parentColumn = "exhibitor", entityColumn = "id")
    override val exhibitor: ExhibitorAccountCategoryHelper? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val favorite: UserConnectionEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "id")
    val progress: UserAccountProgressEntity? = null,
    @Relation(parentColumn = "category", entityColumn = "id")
    val visitorCategory: VisitorCategoryEntity? = null,
    @Relation(parentColumn = "id", entityColumn = "account")
    val customFields: List<CustomFieldEntity>? = null,
    @Relation(parentColumn = "id", entityColumn = "account", entity = RelationAccountRolesEntity::class, projection = ["role"])
    override val roles: List<Long>? = null,
    @Relation(entity = StandEntity::class, parentColumn = "exhibitor", entityColumn = "exhibitor")
    val stands: List<StandDetail>? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryOwnEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categories: List<CategoryEntity>? = null,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationAccountCategoryInterestEntity::class, parentColumn = "account", entityColumn = "category")
    )
    val categoriesInterest: List<CategoryEntity>? = null,
) : Favorite(), PermissionParametersInterface, Searchable, Parcelable {

    /**
     * An account made outside the database (a notification, a bare id) whose favourite state is
     * known.
     */
    @Ignore
    constructor(account: AccountEntity, isFavorite: Boolean) :
            this(account, favorite = if (isFavorite) UserConnectionEntity(account.id) else null)

    // Values copied from the row and relations at construction; the class is immutable, so they
    // stay in step with it. id comes from account.id, while accountId reads account._id, a
    // separate property.
    @IgnoredOnParcel @Ignore override val id: Long = account.id
    @IgnoredOnParcel @Ignore override val accountId: Long? = account._id
    @IgnoredOnParcel @Ignore override val accountCategory: Long? = account.category
    // Null when the account has no exhibitor or the exhibitor helper has no row.
    @IgnoredOnParcel @Ignore override val exhibitorCategory: Long? = exhibitor?.exhibitor?.categoryId
    @IgnoredOnParcel @Ignore override val exhibitorId: Long? = account.exhibitor
    // Favourite and pending state come only from whether the matching user rows exist, not from
    // any flag.
    @IgnoredOnParcel @Ignore override val isFavorite: Boolean = favorite != null
    @IgnoredOnParcel @Ignore override val progressUpdate: Boolean = progress != null
    @IgnoredOnParcel @Ignore override val country: String? = account.country
    @IgnoredOnParcel @Ignore val title: String = account.title
    @IgnoredOnParcel @Ignore val company: String? = account.companyname
    @IgnoredOnParcel @Ignore val firstName: String? = account.firstName
    @IgnoredOnParcel @Ignore val lastName: String? = account.lastName
    @IgnoredOnParcel @Ignore val jobTitle: String? = account.position
    @IgnoredOnParcel @Ignore val location: String = account.location
    // isPerson drives both the analytics type below and the extra exhibitor type.
    @IgnoredOnParcel @Ignore override val isPerson: Boolean = account.isPerson
    @IgnoredOnParcel @Ignore override val isSpeaker: Boolean = account.isSpeaker
    @IgnoredOnParcel @Ignore override val isModerator: Boolean = account.isModerator
    @IgnoredOnParcel @Ignore val personalMessageEnable: Boolean = account.incomingPersonalMessageEnable
    @IgnoredOnParcel @Ignore val personalMeetingEnable: Boolean = account.incomingPersonalMeetingEnable

    /**
     * The exhibitor's stands by hall (id, title), each as (stand id, stand title); a stand with no
     * hall goes under hall id -1, which the stand chips show disabled.
     */
    @IgnoredOnParcel @Ignore val standTitleMap: Map<Pair<Long, String>, Set<Pair<Long, String?>>> =
        stands.orEmpty().groupBy(
            { Pair(it.hall?.id ?: -1L, it.hall?.title.orEmpty()) },
            { Pair(it.stand.id, it.stand.title) }
        ).mapValues { it.value.toSet() }

    // These four delegate on each read rather than being copied, so they follow AccountEntity's
    // own logic.
    override val showPlaceholder: Boolean get() = account.showPlaceholder
    override val imageBucket: String get() = account.imageBucket
    override val photoSuffix: String get() = account.photoSuffix
    override val initials: String? get() = account.initials

    // A person counts as an account for analytics, anything else as an exhibitor; a person with an
    // exhibitor also reports that exhibitor as additional id and type.
    override val analyticObjectType: AnalyticObjectType
        get() = if (isPerson) AnalyticObjectType.Account else AnalyticObjectType.Exhibitor
    // No element types are reported for an account.
    override val analyticElementObjectTypes: ObjectTypes? get() = null
    override val analyticsAdditionalId: Long? get() = exhibitorId
    override val analyticsAdditionalObjectTypes: ObjectTypes?
        get() = if (exhibitorId != null && isPerson) ObjectTypes(exhibitor = true) else null

    /**
     * Sends the opposite of the current state: a favourite is cleared, anything else set.
     */
    override suspend fun favoriteChangeRequest() =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.personFavoriteClear(id)
        else ApiServiceRepository.apiAuthorizedRepository.personFavoriteSet(id)

    // Does nothing when repository is null; a null favorite is passed through for the repository
    // to interpret.
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateAccountConnection(id, favorite, progress)
    }

    /**
     * Same account row, categories and fields; the favourite state is compared by the lists.
     */
    override fun equalData(other: FavoriteInterface?): Boolean =
        other is Account && account == other.account && customFields == other.customFields &&
                visitorCategory == other.visitorCategory && exhibitor == other.exhibitor

    // Case-insensitive: the row's own search first, then the exhibitor title; e.g. "acme" matches
    // an exhibitor titled "ACME Ltd" even if no account field does.
    override fun searchBaseFields(text: String): Boolean =
        account.searchBaseFields(text) || exhibitor?.title?.contains(text, true) == true

    // False when there are no custom fields or none has a value containing the text, ignoring
    // case.
    override fun searchCustomFields(text: String): Boolean =
        customFields?.any { it.value?.contains(text, true) == true } == true

    // Only favourite and progress are carried over from the helper; exhibitor, roles, categories
    // and the other relations stay null, so permission and search checks see less than on a fully
    // loaded account.
    companion object {
        /**
         * An account from the plain row the chat and list queries read.
         */
        fun composeAccount(helper: AccountHelper): Account =
            Account(helper.account, favorite = helper.favorite, progress = helper.progress)
    }
}

/**
 * Exposes the Parcelize-generated creator through the companion, as the entities do.
 */
val Account.Companion.CREATOR: Parcelable.Creator<Account> get() = parcelableCreator()
