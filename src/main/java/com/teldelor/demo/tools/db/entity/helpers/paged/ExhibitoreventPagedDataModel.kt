/*
 * Holds one exhibitor event row of the paged session list. Room reads it through the secondary
 * constructor, and junction relations load the moderators, sponsors, contacts, visibility rules
 * and tags. After loading, updateImageInfo, updatePermissions, updateScheduleActionState and
 * updateSearch fill the private-set display fields, which isEqualContent and payloadBy compare.
 * updateScheduleActionState checks moderators and speakers, and these hold the unfiltered lists
 * until updatePermissions replaces them.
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
import com.teldelor.demo.feature.list.sessions.model.ExhibitorEventPayload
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
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventContactEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventModeratorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventSponsorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventTagEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventVisibleForEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.tools.db.repository.filterViewProfile
import com.teldelor.demo.tools.extension.highlightSearchPartText
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.libraries.utils.extension.parseColor
import com.teldelor.libraries.utils.interfaces.ImaginableImpl
import java.time.ZonedDateTime

/**
 * An exhibitor event as the session lists show it: the event with its user state, track, place
 * and type, the exhibitor holding it (found through its contacts) and its people, sponsors and
 * tags. Exhibitor events are free, so there is no basket or bought state.
 */
data class ExhibitoreventPagedDataModel @Ignore constructor(
    override val id: Long,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    override val title: String?,
    @ColumnInfo(name = SessionPagedDataModel.descriptionField) val description: String?,
    @ColumnInfo(name = SessionPagedDataModel.logoField) val photo: String?,
    @ColumnInfo(name = SessionPagedDataModel.isOnlineField) val isOnline: Boolean,
    val isHybrid: Boolean,
    val favorite: Long?,
    val progress: Long?,
    val categoryTitle: String?,
    @ColumnInfo(name = SessionPagedDataModel.categoryColorField) val pCategoryColor: String?,
    val sectorTitle: String?,
    val hallTitle: String?,
    val typeTitle: String?,
    @ColumnInfo(name = SessionPagedDataModel.onlineTypeField) val onlineType: SessionOnlineType?,
    val exhibitorAccountId: Long?,
    val exhibitorCompany: String?,
    val exhibitorLogo: String?,
    val exhibitorStand: String?,
    @Ignore val pSpeakers: List<AccountLiteDbModel>,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventModeratorEntity::class, parentColumn = "session", entityColumn = "moderator")
    )
    val pModerators: List<AccountLiteDbModel>,
    @Relation(
        entity = SponsorEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventSponsorEntity::class, parentColumn = "session", entityColumn = "sponsor")
    )
    val pSponsors: List<SponsorLiteDbModel>,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventContactEntity::class, parentColumn = "session", entityColumn = "contact")
    )
    val pContacts: List<AccountLiteDbModel>,
    @Relation(parentColumn = "id", entityColumn = "exhibitorevent")
    val accessRestriction: List<RelationExhibitoreventVisibleForEntity>,
    @Relation(
        entity = TagSessionEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventTagEntity::class, parentColumn = "exhibitorevent", entityColumn = "tag")
    )
    val tags: List<TagSessionEntity>,
) : SessionPaged {

    /**
     * Room's constructor: exhibitor events keep no speakers, so the list is empty.
     */
    constructor(
        id: Long, start: ZonedDateTime, end: ZonedDateTime, title: String?, description: String?, photo: String?,
        isOnline: Boolean, isHybrid: Boolean, favorite: Long?, progress: Long?, categoryTitle: String?,
        pCategoryColor: String?, sectorTitle: String?, hallTitle: String?, typeTitle: String?,
        onlineType: SessionOnlineType?, exhibitorAccountId: Long?, exhibitorCompany: String?, exhibitorLogo: String?,
        exhibitorStand: String?, pModerators: List<AccountLiteDbModel>, pSponsors: List<SponsorLiteDbModel>,
        pContacts: List<AccountLiteDbModel>, accessRestriction: List<RelationExhibitoreventVisibleForEntity>,
        tags: List<TagSessionEntity>,
    ) : this(
        id, start, end, title, description, photo, isOnline, isHybrid, favorite, progress, categoryTitle,
        pCategoryColor, sectorTitle, hallTitle, typeTitle, onlineType, exhibitorAccountId, exhibitorCompany,
        exhibitorLogo, exhibitorStand, emptyList(), pModerators, pSponsors, pContacts, accessRestriction, tags,
    )

    /**
     * Column names of the queries; the session model's names where the two share a column.
     */
    companion object {
        // These aliases match the property names, so Room maps the exhibitor's account id,
        // company, logo and stand columns without ColumnInfo.
        const val exhibitorAccountIdField = "exhibitorAccountId"
        const val exhibitorCompanyField = "exhibitorCompany"
        const val exhibitorLogoField = "exhibitorLogo"
        const val exhibitorStandField = "exhibitorStand"

        // Orders people by first name, then last name, company and position. compareBy puts nulls
        // first, so an account with no first name comes before "Anna".
        private val comparator = compareBy<AccountLiteDbModel>(
            { it.account.firstName },
            { it.account.lastName },
            { it.account.companyname },
            { it.account.position },
        )
    }

    // A string resource or null; only updateScheduleActionState sets it.
    @Ignore
    override var accessRestrictionMessage: Int? = null
        private set
    // Null until updateImageInfo runs.
    @Ignore
    var imageInfo: ImaginableImpl? = null
        private set
    // The exhibitor's logo; null until updateImageInfo runs.
    @Ignore
    var exhibitorImageInfo: ImaginableImpl? = null
        private set
    // Starts hidden until updateScheduleActionState recomputes it.
    @Ignore
    var scheduleActionState: ScheduleActionState = ScheduleActionState.Hide
        private set
    // The plain title until updateSearch highlights the match; empty when there is no title.
    @Ignore
    var titlePresent: CharSequence = title ?: ""
        private set

    // Built once, because start, end and the online flag never change after construction.
    @Ignore
    val timeContainer = SessionTimeContainer(start, end, isOnline)
    @Ignore
    val locationContainer = SessionLocationContainer(sectorTitle, hallTitle, isOnline, isHybrid)
    // The parsed category colour, with light grey passed as the fallback.
    @Ignore
    val categoryColor: Int = pCategoryColor.parseColor(Color.LTGRAY)
    // Visible at first whenever a category title exists; updatePermissions later also requires the
    // visible flag.
    @Ignore
    val trackConfig = TrackConfig(categoryTitle, categoryTitle.isNotNullOrEmpty())

    // Favourite and progress come from the joined ids; the other two flags are fixed false.
    @Ignore
    override val favoriteState: FavoriteState = FavoriteState(favorite != null, progress != null, false, false)
    // Favourites are keyed by the event id itself.
    @Ignore
    override val idFavorite: Long = id
    // Lazy, so @delegate:Ignore is what keeps Room from seeing the delegate field.
    @delegate:Ignore
    override val analyticInfo: AnalyticInfo by lazy { AnalyticInfo(AnalyticObjectType.Session, null, null, null) }

    // Starts as the constructor list, which is empty when Room builds the row. updatePermissions
    // replaces it with a filtered, sorted list, and moderators, sponsors and contacts behave the
    // same way.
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
    var contacts = pContacts
        private set

    @Ignore
    override val isFavorite: Boolean = favorite != null
    @Ignore
    override val isPaid: Boolean = false
    // True only for the on-demand type; a null online type gives false.
    @Ignore
    override val isOnDemand: Boolean = onlineType == SessionOnlineType.OnDemand

    // Rows with the same id count as the same item, so a reloaded row keeps its place in the list.
    override fun isEqualItem(other: Any?): Boolean = other is ExhibitoreventPagedDataModel && id == other.id

    // Compares the display state set by the update methods rather than raw columns such as start
    // or favorite. Two rows with the same id but a different scheduleActionState therefore count
    // as different.
    override fun isEqualContent(other: Any?): Boolean {
        if (this === other) return true
        val model = other as? ExhibitoreventPagedDataModel ?: return false
        return scheduleActionState == model.scheduleActionState &&
                accessRestrictionMessage == model.accessRestrictionMessage &&
                favoriteState == model.favoriteState &&
                speakers == model.speakers && moderators == model.moderators &&
                sponsors == model.sponsors && contacts == model.contacts &&
                timeContainer == model.timeContainer && titlePresent == model.titlePresent &&
                description == model.description && trackConfig == model.trackConfig &&
                categoryColor == model.categoryColor && locationContainer == model.locationContainer &&
                typeTitle == model.typeTitle && imageInfo == model.imageInfo &&
                exhibitorCompany == model.exhibitorCompany && exhibitorStand == model.exhibitorStand &&
                exhibitorImageInfo == model.exhibitorImageInfo && tags == model.tags
    }

    // Both images use the same bucket and watermark flag; the event photo gets no initials.
    override fun updateImageInfo(imageBucket: String, isWatermark: Boolean) {
        imageInfo = ImaginableImpl(photo, null, false, false, imageBucket, isWatermark)
        // A company "Acme" gives initials "A"; a null company gives null initials.
        exhibitorImageInfo = ImaginableImpl(exhibitorLogo, exhibitorCompany?.take(1), false, false, imageBucket, isWatermark)
        (speakers + moderators + contacts).forEach {
            // Each person in the current lists is changed in place: it gets the bucket and has its
            // placeholder turned on.
            it.imageBucket = imageBucket
            it.showPlaceholder = true
        }
        // Sponsors get the same bucket and placeholder.
        sponsors.forEach {
            it.imageBucket = imageBucket
            it.showPlaceholder = true
        }
    }

    // Rebuilds the visible lists from the constructor lists on each call, so repeated calls do not
    // filter twice.
    override fun updatePermissions(permissions: List<PermissionItem>?, excluded: List<Long>, visible: Boolean) {
        // Speakers, moderators and contacts are filtered by view-profile permissions and excluded
        // ids, then sorted with the comparator.
        speakers = pSpeakers.filterViewProfile(permissions, excluded).sortedWith(comparator)
        moderators = pModerators.filterViewProfile(permissions, excluded).sortedWith(comparator)
        contacts = pContacts.filterViewProfile(permissions, excluded).sortedWith(comparator)
        // Sponsors are not filtered, only ordered by sponsor id.
        sponsors = pSponsors.sortedBy { it.sponsor.id }
        // The track shows only with a category title and visible set to true.
        trackConfig.trackVisibility = categoryTitle.isNotNullOrEmpty() && visible
    }

    /**
     * The rule of the exhibitor event's profile: restricted or speaking/moderating accounts get
     * the message unless the event is scheduled; before its end, a started online event goes to
     * the meeting, otherwise the account may schedule it.
     */
    override fun updateScheduleActionState(account: Long?, category: Long?, kinds: List<String>?, exhibitorRole: ExhibitorRole?) {
        // With no rules the event is open to all; otherwise one matching rule is enough. For
        // example, a single rule Category 5 gives true for category 5 and false for category 7.
        val noAccessRestriction = accessRestriction.isEmpty() || accessRestriction.any {
            val visible = it.visible
            // A category rule needs a non-null, equal category. Any other rule matches when kinds
            // contains its string form, and null kinds never match.
            if (visible is SessionVisibleItem.Category) category != null && visible.id == category
            else kinds?.contains(visible.toString()) == true
        }
        // Uses the current moderators and speakers, so the result depends on whether
        // updatePermissions has filtered them yet.
        val isSpeakerOrModerator =
            account != null && (moderators.any { it.account.id == account } || speakers.any { it.account.id == account })
        // For example, a moderator of an event they have not marked as favourite gets the message,
        // and marking it as favourite clears it.
        accessRestrictionMessage =
            if ((!noAccessRestriction || isSpeakerOrModerator) && !isFavorite) R.string.access_restricted else null

        // Reset first, so any path that fails the checks below leaves the action hidden.
        scheduleActionState = ScheduleActionState.Hide
        // Compared as epoch milliseconds, so the zones of start and end do not matter.
        val now = ZonedDateTime.now().toInstant().toEpochMilli()
        // Needs a logged-in account, access, an event that has not ended, and a role other than
        // owner; otherwise the action stays hidden.
        if (account != null && noAccessRestriction && now < end.toInstant().toEpochMilli() && exhibitorRole != ExhibitorRole.Owner) {
            // A started online event offers joining even to speakers and moderators. At exactly
            // the start millisecond it has not yet started.
            if (now > start.toInstant().toEpochMilli() && isOnline) {
                scheduleActionState = ScheduleActionState.GoToMeeting
            } else if (!isSpeakerOrModerator) {
                // Speakers and moderators of an offline or not yet started event get no schedule
                // action.
                scheduleActionState = if (favorite != null) ScheduleActionState.Scheduled else ScheduleActionState.Schedule
            }
        }
    }

    // Highlights the search match in the title with the primary text colour and the brand colour.
    // A null title gives an empty text.
    override fun updateSearch(search: String?, colors: ColorsConfig, shortArgs: Boolean) {
        titlePresent = title?.highlightSearchPartText(search, colors.textPrimary, colors.brand1) ?: ""
    }

    /**
     * Only the values that differ from the other row, or all of them when there is none.
     */
    override fun payloadBy(other: EqualsInterface?): ExhibitorEventPayload {
        // When the other row is missing or of another type, every value is reported.
        val model = other as? ExhibitoreventPagedDataModel
        // Returns this value when there is no other model or the other's value differs, and null
        // otherwise, so null in the payload means unchanged.
        fun <V> V.changed(old: ExhibitoreventPagedDataModel.() -> V): V? =
            if (model == null || model.old() != this) this else null
        // The arguments are positional and must keep the payload constructor's order. Nullable
        // strings are compared as empty, so null against empty is no change, and the restriction
        // message is compared only by whether it is present.
        return ExhibitorEventPayload(
            scheduleActionState.changed { scheduleActionState },
            (accessRestrictionMessage != null).changed { accessRestrictionMessage != null },
            favoriteState.changed { favoriteState },
            speakers.changed { speakers },
            moderators.changed { moderators },
            sponsors.changed { sponsors },
            timeContainer.changed { timeContainer },
            titlePresent.changed { titlePresent },
            (description ?: "").changed { description ?: "" },
            trackConfig.changed { trackConfig },
            categoryColor.changed { categoryColor },
            typeTitle.changed { typeTitle },
            locationContainer.changed { locationContainer },
            imageInfo.changed { imageInfo },
            (exhibitorCompany ?: "").changed { exhibitorCompany ?: "" },
            (exhibitorStand ?: "").changed { exhibitorStand ?: "" },
            exhibitorImageInfo.changed { exhibitorImageInfo },
            contacts.changed { contacts },
            tags.changed { tags },
        )
    }
}
