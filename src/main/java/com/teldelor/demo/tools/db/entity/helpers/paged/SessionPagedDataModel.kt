/*
 * Holds one session row read by Room for a paged list, with its speakers, moderators, sponsors,
 * access-restriction rows and tags loaded through junction tables, and derives the display state a
 * list item needs. The constructor fields are the raw database values. The @Ignore properties are
 * either computed once from those values or filled in later by updateImageInfo, updatePermissions,
 * updateScheduleActionState and updateSearch. updateScheduleActionState reads the speakers and
 * moderators lists that updatePermissions replaces, so calling updatePermissions first changes who
 * counts as a speaker or moderator. equals and hashCode cover only the database values, while
 * isEqualContent and payloadBy compare the derived state.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

import android.graphics.Color
import androidx.room.ColumnInfo
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.R
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.SessionPagedPayload
import com.teldelor.demo.feature.list.sessions.model.SponsorLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.TrackConfig
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.session.SessionLocationContainer
import com.teldelor.demo.models.session.SessionTimeContainer
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.repository.filterViewProfile
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.libraries.utils.extension.parseColor
import com.teldelor.libraries.utils.interfaces.ImaginableImpl
import java.time.ZonedDateTime

data class SessionPagedDataModel(
    override val id: Long,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    override val title: String?,
    @ColumnInfo(name = descriptionField) val description: String?,
    @ColumnInfo(name = logoField) val photo: String?,
    @ColumnInfo(name = isOnlineField) val isOnline: Boolean,
    val isHybrid: Boolean,
    val price: Double?,
    val favorite: Long?,
    val progress: Long?,
    val inBasket: Long?,
    val bought: Long?,
    val categoryTitle: String?,
    @ColumnInfo(name = categoryColorField) val pCategoryColor: String?,
    val sectorTitle: String?,
    val hallTitle: String?,
    val typeTitle: String?,
    @ColumnInfo(name = onlineTypeField) val onlineType: SessionOnlineType?,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationSpeakerSessionEntity::class, parentColumn = "session", entityColumn = "speaker")
    )
    val pSpeakers: List<AccountLiteDbModel>,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationSessionModeratorEntity::class, parentColumn = "session", entityColumn = "moderator")
    )
    val pModerators: List<AccountLiteDbModel>,
    @Relation(
        entity = SponsorEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationSponsorSessionEntity::class, parentColumn = "session", entityColumn = "sponsor")
    )
    val pSponsors: List<SponsorLiteDbModel>,
    @Relation(parentColumn = "id", entityColumn = "session")
    val accessRestriction: List<SessionVisibleRelationEntity>,
    @Relation(
        entity = TagSessionEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationSessionToTagEntity::class, parentColumn = "session", entityColumn = "tag")
    )
    val tags: List<TagSessionEntity>,
) : SessionPaged, EqualsInterface {

    companion object {
        const val idField = "id"
        const val startField = "start"
        const val endField = "end"
        const val titleField = "title"
        const val descriptionField = "descr"
        const val logoField = "logo"
        const val isOnlineField = "online"
        const val isHybridField = "isHybrid"
        const val priceField = "price"
        const val favoriteField = "favorite"
        const val progressField = "progress"
        const val inBasketField = "inBasket"
        const val isBoughtField = "bought"
        const val categoryColorField = "categoryColor"
        const val categoryTitleField = "categoryTitle"
        const val sectorTitleField = "sectorTitle"
        const val hallTitleField = "hallTitle"
        const val typeTitleField = "typeTitle"
        const val onlineTypeField = "onlineTypeField"

        /**
         * Orders people by first name, then last name, then company name, then position, each key
         * compared only when all earlier keys tie.
         */
        private val comparator = compareBy<AccountLiteDbModel>(
            { it.account.firstName },
            { it.account.lastName },
            { it.account.companyname }, // company
            { it.account.position },
        )
    }

    // Set only by updateScheduleActionState, so it stays null, and hasAccessRestriction stays
    // false, until that runs.
    @Ignore
    override var accessRestrictionMessage: Int? = null
        private set

    // Null until updateImageInfo builds it from photo and the given bucket.
    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set

    // Recomputed on every updateScheduleActionState call from the account passed in and the
    // current moderators and speakers lists.
    @Ignore
    var isSpeakerOrModerator: Boolean = false

    // Starts as Hide and is reset to Hide at the start of every updateScheduleActionState call
    // before a state is chosen.
    @Ignore
    var scheduleActionState: ScheduleActionState = ScheduleActionState.Hide
        private set

    // Holds the plain title at first, with a null title becoming an empty string; updateSearch
    // replaces it with highlighted text.
    @Ignore
    var titlePresent: CharSequence = title ?: ""
        private set

    @Ignore
    val timeContainer = SessionTimeContainer(start, end, isOnline)
    @Ignore
    val locationContainer = SessionLocationContainer(sectorTitle, hallTitle, isOnline, isHybrid)
    // Computed once at construction with light gray passed as the fallback, so it changes only
    // when pCategoryColor differs.
    @Ignore
    val categoryColor: Int = pCategoryColor.parseColor(Color.LTGRAY)

    // Built from whether the favorite, progress and inBasket columns are non-null, with the third
    // flag always false. Only the presence of a value matters, not the number stored.
    @Ignore
    override val favoriteState: FavoriteState = FavoriteState(
        favorite != null,
        progress != null,
        false,
        inBasket != null,
    )
    @Ignore
    override val idFavorite: Long = id

    // @delegate:Ignore puts the annotation on the lazy delegate's backing field so Room does not
    // map it. The value is created on first read and carries only the Session object type.
    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy {
        AnalyticInfo(
            AnalyticObjectType.Session,
            null,
            null,
            null,
        )
    }

    // These three start as the lists Room loaded. updatePermissions swaps in new lists while
    // pSpeakers, pModerators and pSponsors keep the full originals.
    @Ignore
    var speakers = pSpeakers
        private set

    @Ignore
    var moderators = pModerators
        private set

    @Ignore
    var sponsors = pSponsors
        private set

    @Ignore
    override val isFavorite: Boolean = favorite != null
    // A price above 0.001 counts as paid, with null read as 0.0: null or 0.0005 is free, 5.0 is
    // paid.
    @Ignore
    override val isPaid: Boolean = (price ?: 0.0) > 0.001
    // Visibility starts as whether categoryTitle has text. updatePermissions later also requires
    // its visible argument and changes this same object in place.
    @Ignore
    val trackConfig = TrackConfig(categoryTitle, categoryTitle.isNotNullOrEmpty())
    @Ignore
    override val isOnDemand: Boolean = onlineType == SessionOnlineType.OnDemand
    // Derived rather than stored, so it follows whatever the last updateScheduleActionState call
    // decided.
    val hasAccessRestriction: Boolean get() = accessRestrictionMessage != null

    // Compares only the constructor values, field by field. Two instances built from the same rows
    // are therefore equal even when their update calls left them with different display state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionPagedDataModel) return false

        return id == other.id &&
                start == other.start &&
                end == other.end &&
                title == other.title &&
                description == other.description &&
                photo == other.photo &&
                isOnline == other.isOnline &&
                isHybrid == other.isHybrid &&
                price as Any? == other.price &&
                favorite == other.favorite &&
                progress == other.progress &&
                inBasket == other.inBasket &&
                bought == other.bought &&
                categoryTitle == other.categoryTitle &&
                pCategoryColor == other.pCategoryColor &&
                sectorTitle == other.sectorTitle &&
                hallTitle == other.hallTitle &&
                typeTitle == other.typeTitle &&
                onlineType == other.onlineType &&
                pSpeakers == other.pSpeakers &&
                pModerators == other.pModerators &&
                pSponsors == other.pSponsors &&
                accessRestriction == other.accessRestriction &&
                tags == other.tags
    }

    // Combines the same 24 constructor values that equals compares, multiplying by 31 at each step
    // and using 0 for null, so equal models hash alike.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (if (isOnline) 1 else 0)
        result = 31 * result + (if (isHybrid) 1 else 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (inBasket?.hashCode() ?: 0)
        result = 31 * result + (bought?.hashCode() ?: 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        result = 31 * result + (pCategoryColor?.hashCode() ?: 0)
        result = 31 * result + (sectorTitle?.hashCode() ?: 0)
        result = 31 * result + (hallTitle?.hashCode() ?: 0)
        result = 31 * result + (typeTitle?.hashCode() ?: 0)
        result = 31 * result + (onlineType?.hashCode() ?: 0)
        result = 31 * result + pSpeakers.hashCode()
        result = 31 * result + pModerators.hashCode()
        result = 31 * result + pSponsors.hashCode()
        result = 31 * result + accessRestriction.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    // Compares derived display state rather than raw columns. A model whose schedule state,
    // highlighted title or image info changed after an update call counts as different content
    // even when its rows are identical.
    override fun isEqualContent(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || other !is SessionPagedDataModel)
            return false

        val model = other
        return !(
            scheduleActionState != model.scheduleActionState
            || hasAccessRestriction != model.hasAccessRestriction
            || favoriteState != model.favoriteState
            || speakers != model.speakers
            || moderators != model.moderators
            || pSponsors != model.pSponsors
            || timeContainer != model.timeContainer
            || titlePresent != model.titlePresent
            || description != model.description
            || trackConfig != model.trackConfig
            || categoryColor != model.categoryColor
            || locationContainer != model.locationContainer
            || price != model.price
            || typeTitle != model.typeTitle
            || imageInfo != model.imageInfo
            || tags != model.tags
        )
    }

    // Two models are the same item when their ids match, whatever else differs.
    override fun isEqualItem(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SessionPagedDataModel)
            return false

        return id == other.id
    }

    override fun toString(): String {
        return "SessionPagedDataModel(id=$id, start=$start, end=$end, title=$title, description=$description, photo=$photo, isOnline=$isOnline, isHybrid=$isHybrid, price=$price, favorite=$favorite, progress=$progress, inBasket=$inBasket, bought=$bought, categoryTitle=$categoryTitle, pCategoryColor=$pCategoryColor, sectorTitle=$sectorTitle, hallTitle=$hallTitle, typeTitle=$typeTitle, onlineType=$onlineType, pSpeakers=$pSpeakers, pModerators=$pModerators, pSponsors=$pSponsors, accessRestriction=$accessRestriction, tags=$tags)"
    }

    // Gives every speaker, moderator and sponsor in the lists held at call time this bucket and
    // turns their placeholder on. Any list assigned by a later updatePermissions call is built
    // from the original lists, not from these.
    override fun updateImageInfo(imageBucket: String, isCached: Boolean) {
        imageInfo = ImaginableImpl(photo, null, false, false, imageBucket, isCached)
        speakers.forEach {
            it.imageBucket = imageBucket
            it.showPlaceholder = true
        }

        moderators.forEach {
            it.imageBucket = imageBucket
            it.showPlaceholder = true
        }

        sponsors.forEach {
            it.imageBucket = imageBucket
            it.showPlaceholder = true
        }
    }

    // Speakers and moderators are rebuilt from the full pSpeakers and pModerators lists on each
    // call, so repeated calls do not compound the filtering. Sponsors are only reordered by
    // ascending sponsor id, with none removed.
    override fun updatePermissions(
        permissions: List<PermissionItem>?,
        excluded: List<Long>,
        visible: Boolean
    ) {
        speakers = pSpeakers.filterViewProfile(permissions, excluded).sortedWith(comparator)
        moderators = pModerators.filterViewProfile(permissions, excluded).sortedWith(comparator)
        sponsors = pSponsors.sortedBy { it.sponsor.id }
        trackConfig.trackVisibility = categoryTitle.isNotNullOrEmpty() && visible
    }

    override fun updateScheduleActionState(
        account: Long?,
        category: Long?,
        kinds: List<String>?,
        exhibitorRole: ExhibitorRole?
    ) {
        // The session counts as open when it has no restriction rows or any row matches. A
        // Category row matches when its id equals category; any other row matches when its text
        // form is in kinds. Example: rows [Category 5] give true for category 5 and false for a
        // null category.
        val noAccessRestriction = accessRestriction.isEmpty() || accessRestriction.any {
            val visibleId = it.visible
            if (visibleId is SessionVisibleItem.Category) {
                category != null && visibleId.id == category
            } else {
                kinds?.contains(visibleId.toString()) == true
            }
        }
        // Uses the lists left by updatePermissions, so an account present in pSpeakers but
        // filtered out there does not count as a speaker.
        isSpeakerOrModerator =
            account != null && (moderators.any { it.account.id == account } || speakers.any { it.account.id == account })
        val isSpeakerOrModeratorPerson = isSpeakerOrModerator
        val isExhibitorNotOwner = !isSpeakerOrModeratorPerson && exhibitorRole != ExhibitorRole.Owner
        accessRestrictionMessage =
            if ((!noAccessRestriction || isSpeakerOrModeratorPerson) && !isFavorite) {
                R.string.access_restricted
            } else {
                null
            }
        val isPaid = (price ?: 0.0) > 0.001
        // No action is offered unless an account is given, the session is open, it has not yet
        // ended and the role is not Owner.
        scheduleActionState = ScheduleActionState.Hide
        if (account != null && noAccessRestriction) {
            if (ZonedDateTime.now().toInstant().toEpochMilli() < end.toInstant().toEpochMilli() && exhibitorRole != ExhibitorRole.Owner) {
                // Once started, an online session that is free, bought, or run by this person
                // offers joining, and shows Bought instead when a purchase exists.
                if (ZonedDateTime.now().toInstant().toEpochMilli() > start.toInstant()
                        .toEpochMilli() && isOnline && (!isPaid || bought != null || isSpeakerOrModeratorPerson)
                ) {
                    scheduleActionState = if (bought != null) {
                        ScheduleActionState.Bought
                    } else {
                        ScheduleActionState.GoToMeeting
                    }
                } else if (isExhibitorNotOwner) {
                    // Otherwise, only people who are not speakers or moderators get an action, so
                    // a speaker before the start sees Hide. Paid sessions check the basket before
                    // the purchase, so one with both inBasket and bought shows InTheBasket. Free
                    // sessions show Scheduled when favorited.
                    scheduleActionState = if (isPaid) {
                        if (inBasket != null) {
                            ScheduleActionState.InTheBasket
                        } else if (bought != null) {
                            ScheduleActionState.Bought
                        } else {
                            ScheduleActionState.Buy
                        }
                    } else {
                        if (favorite != null) {
                            ScheduleActionState.Scheduled
                        } else {
                            ScheduleActionState.Schedule
                        }
                    }
                }
            }
        }
    }

    // Highlights the search match in the title using the config's primary text and brand colors. A
    // null title yields an empty string.
    override fun updateSearch(search: String?, colors: ColorsConfig, flag: Boolean) {
        titlePresent = title?.highlightSearchPartText(
            search,
            colors.textPrimary,
            colors.brand1
        ) ?: ""
    }

    // Each field is null when it equals the other model's value and carries this model's value
    // otherwise. When other is null or of another type, every current value is sent.
    override fun payloadBy(other: EqualsInterface?): SessionPagedPayload {
        val model = other as? SessionPagedDataModel

        return if (model != null) {
            // only the values that differ from the other model are passed on
            val descriptionText = description ?: ""
            SessionPagedPayload(
                scheduleActionState.takeIf { it != model.scheduleActionState },
                hasAccessRestriction.takeIf { it != model.hasAccessRestriction },
                favoriteState.takeIf { it != model.favoriteState },
                speakers.takeIf { it != model.speakers },
                moderators.takeIf { it != model.moderators },
                sponsors.takeIf { it != model.sponsors },
                timeContainer.takeIf { it != model.timeContainer },
                titlePresent.takeIf { it != model.titlePresent },
                descriptionText.takeIf { it != (model.description ?: "") },
                trackConfig.takeIf { it != model.trackConfig },
                categoryColor.takeIf { it != model.categoryColor },
                locationContainer.takeIf { it != model.locationContainer },
                price.takeIf { it != model.price },
                typeTitle.takeIf { it != model.typeTitle },
                imageInfo.takeIf { it != model.imageInfo },
                tags.takeIf { it != model.tags },
            )
        } else {
            SessionPagedPayload(
                scheduleActionState,
                hasAccessRestriction,
                favoriteState,
                speakers,
                moderators,
                sponsors,
                timeContainer,
                titlePresent,
                description ?: "",
                trackConfig,
                categoryColor,
                locationContainer,
                price,
                typeTitle,
                imageInfo,
                tags,
            )
        }
    }
}
