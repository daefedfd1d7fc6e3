/*
 * Combines an exhibitor event row with its related rows (category, hall found through the sector,
 * sector, the user's favourite and progress rows, visibility rules, exhibitor, moderators, tags,
 * sponsors and settings) and exposes them as a session for lists, search, analytics and
 * parcelling. Plain values are read lazily from the embedded entity. Per-user state (access, role
 * flags, restriction message, schedule and session action states) keeps its defaults until
 * updateScheduleActionState or updateSessionState runs with the current account, so one of them
 * must be called before that state is read. writeToParcel and CREATOR must read and write fields
 * in one shared order. Favourite changes start in changeFavorite, and favoriteChangeRequest picks
 * clear or set from the current isFavorite.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.R
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.list.sessions.model.CREATOR
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.Searchable
import com.teldelor.demo.session.viewmodel.ScheduleActionState
import com.teldelor.demo.session.viewmodel.SessionActionState
import com.teldelor.demo.session.viewmodel.SessionHandleModel
import com.teldelor.demo.session.viewmodel.SessionType
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.ObjectTypes
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.CREATOR
import com.teldelor.demo.tools.db.entity.common.HallEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.CREATOR
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.ExhibitoreventSettingsEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventModeratorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventSponsorEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventTagEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.RelationExhibitoreventVisibleForEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitorEventProgressEntity
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitoreventEntity
import com.teldelor.demo.tools.db.entity.user.CREATOR
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.entity.views.ExhibitoreventExhibitorView
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.networking.Resource
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

data class ExhibitoreventDbModel @Ignore constructor(
    @Embedded val session: ExhibitoreventEntity,
    @Relation(parentColumn = "category", entityColumn = "id")
    override val category: SessionCategoryEntity?,
    @Ignore val inBasket: UserSessionBasketEntity?,
    @Ignore override var rating: UserSessionRatingEntity?,
    @Relation(parentColumn = "room", entityColumn = "id", associateBy = Junction(SectorEntity::class, parentColumn = "id", entityColumn = "hall"))
    override val hall: HallEntity?,
    @Relation(parentColumn = "room", entityColumn = "id")
    override val sector: SectorEntity?,
    @Relation(parentColumn = "id", entityColumn = "id")
    private var favorite: UserExhibitoreventEntity?,
    @Relation(parentColumn = "id", entityColumn = "id")
    private val progress: UserExhibitorEventProgressEntity?,
    @Relation(parentColumn = "id", entityColumn = "exhibitorevent")
    val accessRestriction: List<RelationExhibitoreventVisibleForEntity>,
    @Relation(entity = ExhibitoreventExhibitorView::class, parentColumn = "id", entityColumn = ExhibitoreventExhibitorView.eventField)
    val exhibitor: AccountLiteDbModel?,
    @Relation(
        entity = AccountEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventModeratorEntity::class, parentColumn = "session", entityColumn = "moderator")
    )
    val pModerators: List<Account>,
    @Ignore val pSpeakers: List<Account>,
    @Relation(
        entity = TagSessionEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventTagEntity::class, parentColumn = "exhibitorevent", entityColumn = "tag")
    )
    override val tags: List<TagSessionEntity>,
    @Ignore override val typeSession: SessionTypeEntity?,
    @Relation(
        entity = SponsorEntity::class, parentColumn = "id", entityColumn = "id",
        associateBy = Junction(RelationExhibitoreventSponsorEntity::class, parentColumn = "session", entityColumn = "sponsor")
    )
    val sponsors: List<AccountSponsor>,
    @Ignore override val bought: UserSessionBoughtEntity?,
    @Relation(parentColumn = "id", entityColumn = "id")
    val settings: ExhibitoreventSettingsEntity?
) : SessionSealed, Searchable, Parcelable, Imaginable, SessionSealedDbModel {

    /**
     * Room's constructor: exhibitor events are free and keep no basket, bought state, rating, type or
     * speakers.
     */
    constructor(
        session: ExhibitoreventEntity, category: SessionCategoryEntity?, hall: HallEntity?, sector: SectorEntity?,
        favorite: UserExhibitoreventEntity?, progress: UserExhibitorEventProgressEntity?,
        accessRestriction: List<RelationExhibitoreventVisibleForEntity>, exhibitor: AccountLiteDbModel?,
        pModerators: List<Account>, tags: List<TagSessionEntity>, sponsors: List<AccountSponsor>,
        settings: ExhibitoreventSettingsEntity?,
    ) : this(
        session, category, null, null, hall, sector, favorite, progress, accessRestriction, exhibitor, pModerators,
        emptyList(), tags, null, sponsors, null, settings,
    )

    // Public aliases of the constructor lists, marked @Ignore so Room does not map them as
    // columns. equals and hashCode compare these aliases.
    @Ignore
    val moderators: List<Account> = pModerators
    // Empty for every Room-loaded instance, because the secondary constructor passes emptyList().
    // It is non-empty only when built through the primary constructor, for example by CREATOR.
    @Ignore
    val speakers: List<Account> = pSpeakers

    // A null entity description becomes "".
    @delegate:Ignore
    override val description: String by lazy { session.description.orEmpty() }


    // Takes the logo's string form, or "" when the logo is null.
    @delegate:Ignore
    override val photoSuffix: String by lazy { "${session.logo ?: ""}" }
    // Always empty for exhibitor events.
    @delegate:Ignore
    override val imageBucket: String by lazy { "" }
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    // Must stay lazy. analyticObjectType and the id delegate are initialised further down, and an
    // eager initializer here would read them before they are assigned. On first access it builds
    // the data from Session, the id as text (for example "42") and a null element type.
    @delegate:Ignore
    override val analyticDescriptionData: AnalyticOperableData by lazy {
        AnalyticOperableData(
            analyticObjectType, id.toString(), analyticElementObjectTypes
        )
    }
    @Ignore
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Session
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    // Mirrors session.id. It is the id compared by the update methods and sent in analytics.
    @delegate:Ignore
    override val id: Long by lazy { session.id }
    @delegate:Ignore
    override val start: ZonedDateTime by lazy { session.start }
    @delegate:Ignore
    override val end: ZonedDateTime by lazy { session.end }
    // A null entity title becomes "".
    @delegate:Ignore
    override val title: String by lazy { session.title ?: "" }
    // Computed once, on first read, from whether a favourite row exists. The lazy cache keeps that
    // first result even if favorite is later reassigned. favoriteChangeRequest and both update
    // methods depend on it.
    @delegate:Ignore
    override val isFavorite: Boolean by lazy { favorite != null }
    // True when the user has a progress row for this event.
    @delegate:Ignore
    override val progressUpdate: Boolean by lazy { progress != null }
    // Always false for Room-loaded instances, because inBasket is null there.
    @delegate:Ignore
    override val isInBasket: Boolean by lazy { inBasket != null }
    @delegate:Ignore
    override val isOnline: Boolean by lazy { session.isOnline }
    @delegate:Ignore
    override val isHybrid: Boolean by lazy { session.isHybrid }
    @delegate:Ignore
    val visibleAll: Boolean by lazy { session.visibleAll }

    // Stays Hide until updateScheduleActionState sets it.
    @Ignore
    override var scheduleActionState: ScheduleActionState = ScheduleActionState.Hide
        private set

    // Cached id lists used for membership tests. When account?.id is null, it is never found in
    // these non-null Long lists, so a missing account counts as neither moderator nor speaker.
    @delegate:Ignore
    private val moderatorsId: List<Long> by lazy {
        moderators.map { it.id }
    }
    @delegate:Ignore
    private val speakersId: List<Long> by lazy {
        speakers.map { it.id }
    }

    // These three flags are set only by updateScheduleActionState and updateSessionState, and they
    // are false before either is called.
    @Ignore
    override var isModerator: Boolean = false
        private set
    @Ignore
    override var isSpeaker: Boolean = false
        private set
    @Ignore
    override var isSpeakerOrModerator: Boolean = false
        private set
    // Mutable selection flag owned by the caller. It takes part in equals and hashCode, so
    // toggling it changes both.
    @Ignore
    var isChecked: Boolean = false

    // Joins the non-empty hall and sector titles. Hall "A" with sector "5" gives "A / 5", a sector
    // alone gives "5", and neither gives "". updateSessionState uses a non-empty result as
    // isLocation.
    @delegate:Ignore
    override val location: String by lazy {
        arrayOf(hall?.title?.takeIf { it.isNotEmpty() }, sector?.title?.takeIf { it.isNotEmpty() }).filterNotNull()
            .joinToString(" / ")
    }


    // Exhibitor events are always free and carry no exhibitor id here, whatever price the entity
    // holds.
    @Ignore
    override val isPaid: Boolean = false
    @Ignore
    override val exhibitorId: Long? = null

    // True means the account may see the event. It starts true and is recomputed from
    // accessRestriction by both update methods.
    @Ignore
    override var isEnableAccessRestriction: Boolean = true
        private set
    // Starts as a default SessionHandleModel until updateSessionState replaces it.
    @Ignore
    override var sessionActionState: SessionHandleModel = SessionHandleModel()
        private set
    // Read once at construction. With no settings row, speakers, moderators and sponsors are
    // allowed, time slots are not blocked, and removal from the schedule is not disabled.
    @Ignore
    override val isAllowSpeakers = settings?.isAllowSpeakers ?: true
    @Ignore
    override val isAllowModerators = settings?.isAllowModerators ?: true
    @Ignore
    override val isAllowSponsors = settings?.isAllowSponsors ?: true
    @Ignore
    override val isBlockTimeSlot = settings?.isBlockTimeSlot ?: false
    @Ignore
    override val isDisableRemoveSchedule = settings?.isDisableRemoveSchedule ?: false

    // Only updateJoinButtonState sets this, and nothing here resets it. In updateSessionState's
    // upcoming branches it turns the buy flag off and the join flag on, so it must be set before
    // that call to take effect.
    @Ignore
    var readyToJoin: Boolean = false
    override fun updateJoinButtonState() {
        readyToJoin = true
    }

    // Nothing here assigns it, so it stays false.
    @Ignore
    override var isPerson: Boolean = false
        private set
    // Works out access, the account's roles and the simple schedule button for this event.
    // accessRestrictionMessage, the role flags and scheduleActionState are all rewritten on each
    // call, so call it again whenever the account or the current time matters.
    override fun updateScheduleActionState(account: UserAccount?) {
        // With a null account, category and kinds are both null. Only events without restrictions
        // then stay enabled.
        val accountCategory = account?.account?.category
        val accountKinds = account?.kinds

        // Visible when there is no restriction or the account matches one of them
        isEnableAccessRestriction = accessRestriction.isEmpty() || accessRestriction.any {
            // A category rule matches by id. Any other rule matches when its string form appears
            // in the account's kinds. One matching rule is enough to grant access.
            when (val vis = it.visible) {
                is SessionVisibleItem.Category -> {
                    accountCategory != null && vis.id == accountCategory
                }

                else -> {
                    accountKinds?.contains(vis.toString()) == true
                }
            }
        }


        // Being in either list makes the account a moderator or speaker for this event. The three
        // flags below are all derived from the same two id lists.
        val accountIsNotModeratorOrSpeaker = account?.id !in moderatorsId && account?.id !in speakersId
        this.isSpeakerOrModerator = !accountIsNotModeratorOrSpeaker
        this.isSpeaker = account?.id in speakersId
        this.isModerator = account?.id in moderatorsId
        // An exhibitor Owner can never schedule, and neither can a moderator or speaker.
        val canSchedule = accountIsNotModeratorOrSpeaker && account?.account?.exhibitorRole != ExhibitorRole.Owner

        // A denied account, or one that moderates or speaks here, gets access_restricted unless
        // the event is already a favourite. For example, a moderator without a favourite row gets
        // the message, while a favourited denied account gets null.
        accessRestrictionMessage = if ((!isEnableAccessRestriction || !accountIsNotModeratorOrSpeaker) && !isFavorite)
            R.string.access_restricted
        else null

        // Reset on every call so that a state from an earlier account or time does not survive
        // when none of the branches below apply.
        scheduleActionState = ScheduleActionState.Hide
        if (account != null && isEnableAccessRestriction) {

            // Only events that have not ended, viewed by a non-Owner, can show a button. With
            // start 10:00 and end 11:00: an online event at 10:30 gives GoToMeeting. At 09:00, a
            // schedulable account gets Scheduled if it is a favourite, otherwise Schedule. A
            // moderator at 09:00 stays Hide.
            if (ZonedDateTime.now().toInstant().toEpochMilli() < end.toInstant().toEpochMilli() &&
                account.account.exhibitorRole != ExhibitorRole.Owner
            ) {
                // Strict comparison, so at exactly the start millisecond the event counts as not
                // started. An offline event that is running falls through to the schedule branch
                // instead.
                if (ZonedDateTime.now().toInstant()
                        .toEpochMilli() > start.toInstant().toEpochMilli() && isOnline
                )
                    scheduleActionState = ScheduleActionState.GoToMeeting
                else if (canSchedule)
                    scheduleActionState =
                        if (favorite != null) ScheduleActionState.Scheduled else ScheduleActionState.Schedule

            }

        }
    }

    @Ignore
    override val mediaInfoFile: UserMeetingMediaEntity? = null
    @Ignore
    override val showPlaceholder: Boolean = false

    // Holds a string resource id or null, and is set only by the update methods.
    @Ignore
    override var accessRestrictionMessage: Int? = null
        private set
    @Ignore
    override val initials: String? = null

    // Set by callers. This class never builds or reads it.
    @Ignore
    var speakersWrap: List<FilterItemWrapper<Account>>? = null

    @delegate:Ignore
    override val language: String by lazy { session.language.orEmpty() }
    // The entity's price is passed through even though isPaid is fixed at false.
    @delegate:Ignore
    override val price: Double? by lazy { session.price }


    // Compares only the row, category, basket entry and visibility rules. Instances that differ
    // only in favourite, progress, rating or per-user state count as equal data, and any other
    // type is never equal.
    override fun equalData(other: FavoriteInterface?): Boolean {
        if (this === other)
            return true
        if (other !is ExhibitoreventDbModel)
            return false
        if (session != other.session)
            return false
        if (category != other.category)
            return false
        if (inBasket != other.inBasket)
            return false
        if (accessRestriction != other.accessRestriction)
            return false
        return true
    }

    // Matches a case-insensitive substring in the title or description. A null field never
    // matches, and empty text matches any non-null field.
    override fun searchBaseFields(text: String): Boolean {
        return session.title?.contains(text, true) == true ||
                session.description?.contains(text, true) == true
    }

    // Exhibitor events have no extra searchable fields.
    override fun searchCustomFields(text: String): Boolean {
        return false
    }

    companion object {
        private val TAG: String = ExhibitoreventDbModel::class.java.simpleName
        /**
         * Reads fields in exactly the order writeToParcel writes them. Each nullable part is
         * preceded by an int, where 0 means null and anything else means present. Each list is
         * preceded by its count. Changing one side without the other misreads every later field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExhibitoreventDbModel> =
            object : Parcelable.Creator<ExhibitoreventDbModel> {
                override fun createFromParcel(parcel: Parcel): ExhibitoreventDbModel {
                    val session = ExhibitoreventEntity.CREATOR.createFromParcel(parcel)
                    // The same flag-then-payload pattern repeats for each nullable field below.
                    val category = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SessionCategoryEntity.CREATOR.createFromParcel(parcel)
                    }
                    val inBasket = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserSessionBasketEntity.CREATOR.createFromParcel(parcel)
                    }
                    val rating = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserSessionRatingEntity.CREATOR.createFromParcel(parcel)
                    }
                    val hall = if (parcel.readInt() == 0) {
                        null
                    } else {
                        HallEntity.CREATOR.createFromParcel(parcel)
                    }
                    val sector = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SectorEntity.CREATOR.createFromParcel(parcel)
                    }
                    val favorite = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserExhibitoreventEntity.CREATOR.createFromParcel(parcel)
                    }
                    val progress = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserExhibitorEventProgressEntity.CREATOR.createFromParcel(parcel)
                    }
                    // List(n) calls the creator n times in order. n is the size that writeToParcel
                    // stored just before the items.
                    val accessRestriction =
                        List(parcel.readInt()) {
                            RelationExhibitoreventVisibleForEntity.CREATOR.createFromParcel(
                                parcel,
                            )
                        }
                    val exhibitor = if (parcel.readInt() == 0) {
                        null
                    } else {
                        AccountLiteDbModel.CREATOR.createFromParcel(parcel)
                    }
                    // These fill the pModerators and pSpeakers slots, matching the two lists
                    // written from those fields.
                    val moderator =
                        List(parcel.readInt()) { Account.CREATOR.createFromParcel(parcel) }
                    val speaker =
                        List(parcel.readInt()) { Account.CREATOR.createFromParcel(parcel) }
                    val tags =
                        List(parcel.readInt()) { TagSessionEntity.CREATOR.createFromParcel(parcel) }
                    val typeSession = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SessionTypeEntity.CREATOR.createFromParcel(parcel)
                    }
                    val sponsors =
                        List(parcel.readInt()) { AccountSponsor.CREATOR.createFromParcel(parcel) }
                    val bought = if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserSessionBoughtEntity.CREATOR.createFromParcel(parcel)
                    }
                    val settings = if (parcel.readInt() == 0) {
                        null
                    } else {
                        ExhibitoreventSettingsEntity.CREATOR.createFromParcel(parcel)
                    }

                    // Uses the primary constructor, so basket, rating, type, bought and speakers
                    // survive the round trip, unlike Room loads. Per-user state such as isChecked,
                    // readyToJoin and the action states is not parcelled and returns to its
                    // defaults, so the update methods must run again.
                    return ExhibitoreventDbModel(
                        session,
                        category,
                        inBasket,
                        rating,
                        hall,
                        sector,
                        favorite,
                        progress,
                        accessRestriction,
                        exhibitor,
                        moderator,
                        speaker,
                        tags,
                        typeSession,
                        sponsors,
                        bought,
                        settings
                    )

                }

                // Standard Parcelable array factory, filled with nulls.
                override fun newArray(size: Int): Array<ExhibitoreventDbModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Uses 31-based accumulation over the same fields that equals compares, including the mutable
    // isChecked, scheduleActionState and accessRestrictionMessage. The hash therefore changes
    // after update calls, so an instance should not be mutated while it is a key in a hash-based
    // collection.
    override fun hashCode(): Int {
        var result = session.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (inBasket?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (hall?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + accessRestriction.hashCode()
        result = 31 * result + moderators.hashCode()
        result = 31 * result + speakers.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + scheduleActionState.hashCode()
        // A null message adds 0, and a set message adds its resource id.
        result = 31 * result + (accessRestrictionMessage ?: 0)
        return result
    }

    // Replaces the generated data-class equals. It compares per-user state too, so two copies of
    // one row are unequal once updates give them different schedule states or messages.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitoreventDbModel) return false

        if (session != other.session) return false
        if (category != other.category) return false
        if (inBasket != other.inBasket) return false
        if (rating != other.rating) return false
        if (hall != other.hall) return false
        if (favorite != other.favorite) return false
        if (progress != other.progress) return false
        if (accessRestriction != other.accessRestriction) return false
        if (moderators != other.moderators) return false
        if (speakers != other.speakers) return false
        if (isChecked != other.isChecked) return false
        if (scheduleActionState != other.scheduleActionState) return false
        return accessRestrictionMessage == other.accessRestrictionMessage
    }

    // Passes the session id and the requested flags to the repository. A null repository means
    // nothing happens.
    override fun updateDBFavouriteState(
        repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean
    ) {
        repository?.updateExhibitorEventFavorite(session.id, favorite, progress)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The order here defines the parcel layout that CREATOR reads.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            session.writeToParcel(this, flags)
            // Each nullable field writes 0 for null, or 1 followed by its own parcel data.
            if (category == null) writeInt(0) else {
                writeInt(1)
                category.writeToParcel(this, flags)
            }
            if (inBasket == null) writeInt(0) else {
                writeInt(1)
                inBasket.writeToParcel(this, flags)
            }
            if (rating == null) writeInt(0) else {
                writeInt(1)
                // rating and favorite are mutable properties, which Kotlin cannot smart-cast after
                // the null check. Hence the explicit non-null assertions.
                rating!!.writeToParcel(this, flags)
            }
            if (hall == null) writeInt(0) else {
                writeInt(1)
                hall.writeToParcel(this, flags)
            }
            if (sector == null) writeInt(0) else {
                writeInt(1)
                sector.writeToParcel(this, flags)
            }
            if (favorite == null) writeInt(0) else {
                writeInt(1)
                favorite!!.writeToParcel(this, flags)
            }
            if (progress == null) writeInt(0) else {
                writeInt(1)
                progress.writeToParcel(this, flags)
            }
            writeInt(accessRestriction.size)
            accessRestriction.forEach {
                it.writeToParcel(this, flags)
            }
            if (exhibitor == null) writeInt(0) else {
                writeInt(1)
                exhibitor.writeToParcel(this, flags)
            }
            // Writes the constructor lists (pModerators, pSpeakers), not the aliases, so CREATOR
            // can rebuild them in the same slots.
            writeInt(pModerators.size)
            pModerators.forEach { it.writeToParcel(this, flags) }
            writeInt(pSpeakers.size)
            pSpeakers.forEach { it.writeToParcel(this, flags) }
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(this, flags) }
            if (typeSession == null) writeInt(0) else {
                writeInt(1)
                typeSession.writeToParcel(this, flags)
            }
            writeInt(sponsors.size)
            sponsors.forEach { it.writeToParcel(this, flags) }
            if (bought == null) writeInt(0) else {
                writeInt(1)
                bought.writeToParcel(this, flags)
            }

            // settings is written last and read last in CREATOR.
            if (settings == null) writeInt(0) else {
                writeInt(1)
                settings.writeToParcel(this, flags)
            }
        }
    }


    // Exhibitor events have no basket action, so the callback is not invoked.
    override suspend fun basketChange(repository: RepositoryUpdate, callback: (error_msg: String?) -> Unit) {
    }

    // Lists only the constructor properties. Derived and per-user state is not shown.
    override fun toString(): String {
        return "ExhibitoreventDbModel(session=$session, category=$category, inBasket=$inBasket, rating=$rating, hall=$hall, sector=$sector, favorite=$favorite, progress=$progress, accessRestriction=$accessRestriction, exhibitor=$exhibitor, pModerators=$pModerators, pSpeakers=$pSpeakers, tags=$tags, typeSession=$typeSession, sponsors=$sponsors, bought=$bought, settings=$settings)"
    }

    // Returns right away. The work runs in a new coroutine scope on Dispatchers.Default with a
    // SupervisorJob. Because the scope is not kept, the launched job cannot be cancelled from
    // here.
    override fun changeFavorite(
        isFavorite: Boolean,
        repository: RepositoryUpdate?,
        onChanged: (isLoading: Boolean?, isFavorite: Boolean?, error_msg: String?) -> Unit
    ) {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)
            .launch {
                this@ExhibitoreventDbModel.changeFavoriteAsync(this, isFavorite, repository, onChanged)
            }
    }

    // If the event is currently a favourite, this clears it on the server, otherwise it sets it.
    // The choice reads the cached isFavorite.
    override suspend fun favoriteChangeRequest(): Resource<Unit> {
        return if (isFavorite)
            ApiServiceRepository.getApiAuthorizedRepository()
                .sessionFavoriteClear(session.id)
        else ApiServiceRepository.getApiAuthorizedRepository()
            .sessionFavoriteSet(session.id)
    }

    // Repeats updateScheduleActionState's access and role checks, then builds a SessionHandleModel
    // from the event type, the time relative to start and end, and the account's role. A null
    // account, denied access or an exhibitor Owner gets an Undefined/Hide model.
    override fun updateSessionState(
        account: UserAccount?,
        allowBuy: Boolean
    ) {
        val accountCategory = account?.account?.category
        val accountKinds = account?.kinds

        isEnableAccessRestriction = accessRestriction.isEmpty() || accessRestriction.any {
            when (val vis = it.visible) {
                is SessionVisibleItem.Category -> {
                    accountCategory != null && vis.id == accountCategory
                }

                else -> {
                    accountKinds?.contains(vis.toString()) == true
                }
            }
        }

        val accountIsNotModeratorOrSpeaker = account?.id !in moderatorsId && account?.id !in speakersId
        this.isSpeakerOrModerator = !accountIsNotModeratorOrSpeaker
        this.isSpeaker = account?.id in speakersId
        this.isModerator = account?.id in moderatorsId
        val canSchedule = accountIsNotModeratorOrSpeaker && account?.account?.exhibitorRole != ExhibitorRole.Owner

        // Same rule as in updateScheduleActionState: access_restricted for denied accounts or
        // moderators and speakers, unless the event is a favourite.
        accessRestrictionMessage = if (!isEnableAccessRestriction || !accountIsNotModeratorOrSpeaker) {
            if (!isFavorite)
                R.string.access_restricted
            else null
        } else null

        // Each comparison reads the clock separately. At exactly the end millisecond, both isPast
        // and isFuture are false, so isCurrent is false too and the event falls into the upcoming
        // branch.
        val isPast = ZonedDateTime.now().toInstant().toEpochMilli() > end.toInstant().toEpochMilli()
        val isFuture = ZonedDateTime.now().toInstant().toEpochMilli() < end.toInstant().toEpochMilli()
        // Current means not yet ended and strictly after start.
        val isCurrent = isFuture && ZonedDateTime.now().toInstant().toEpochMilli() > start.toInstant().toEpochMilli()

       val isScheduled = isFavorite

        // True when location has at least one hall or sector title.
        val isLocation = location.isNotNullOrEmpty()

        if (account != null && isEnableAccessRestriction && account.account.exhibitorRole != ExhibitorRole.Owner) {
            // Buying is offered only when the caller allows it and the event is online or hybrid.
            val isBuy = allowBuy && (isOnline || isHybrid)
            // An online event that also has a location is treated as Hybrid. For example, an
            // online event in hall "A" gets SessionType.Hybrid, while an online event with no hall
            // or sector goes to the Online branch.
            if (isHybrid || (isOnline && isLocation)) {
                sessionActionState = when {
                    // Past events rank speaker or moderator first, then scheduled (favourite),
                    // then the plain past state.
                    isPast -> {
                        when {
                            isSpeakerOrModerator -> SessionHandleModel(
                                SessionType.Hybrid,
                                SessionActionState.PastForModerator,
                                isLocation,
                                isBuy
                            )
                            isScheduled -> SessionHandleModel(
                                SessionType.Hybrid,
                                SessionActionState.FreePastScheduled,
                                isLocation,
                                isBuy
                            )
                            else -> SessionHandleModel(
                                SessionType.Hybrid,
                                SessionActionState.FreePast,
                                isLocation,
                                isBuy
                            )
                        }
                    }
                    // While running, the fourth argument (isBuy in other branches) is false and
                    // the fifth is true.
                    isCurrent -> {
                        when {
                            isSpeakerOrModerator -> SessionHandleModel(
                                SessionType.Hybrid,
                                SessionActionState.ForModerator,
                                isLocation,
                                false,
                                true
                            )
                            else -> SessionHandleModel(
                                SessionType.Hybrid,
                                SessionActionState.Free,
                                isLocation,
                                false,
                                true
                            )
                        }
                    }
                    else -> {
                        // Before the start, readyToJoin swaps the flags. With allowBuy true and an
                        // online event, the arguments are true and false until
                        // updateJoinButtonState runs, and then false and true.
                        if (isSpeakerOrModerator)
                            SessionHandleModel(
                                SessionType.Hybrid,
                                SessionActionState.ForModerator,
                                isLocation,
                                isBuy && !readyToJoin,
                                readyToJoin
                            )
                        else SessionHandleModel(
                            SessionType.Hybrid,
                            SessionActionState.Free,
                            isLocation,
                            isBuy && !readyToJoin,
                            readyToJoin
                        )
                    }
                }
            } else if (isOnline) {
                // In this branch isLocation is always false, because online with a location took
                // the Hybrid branch. The third argument is therefore false.
                sessionActionState = when {
                    isPast -> {
                        when {
                            isSpeakerOrModerator -> SessionHandleModel(
                                SessionType.Online,
                                SessionActionState.PastForModerator,
                                false,
                                isBuy,
                                false
                            )
                            isScheduled -> SessionHandleModel(
                                SessionType.Online,
                                SessionActionState.FreePastScheduled,
                                false,
                                isBuy,
                                false
                            )
                            else -> SessionHandleModel(
                                SessionType.Online,
                                SessionActionState.FreePast,
                                false,
                                isBuy,
                                false
                            )
                        }
                    }
                    isCurrent -> {
                        when {
                            isSpeakerOrModerator -> SessionHandleModel(
                                SessionType.Online,
                                SessionActionState.ForModerator,
                                false,
                                false,
                                true
                            )
                            else -> SessionHandleModel(
                                SessionType.Online,
                                SessionActionState.Free,
                                false,
                                false,
                                true
                            )
                        }
                    }
                    else -> {
                        if (isSpeakerOrModerator)
                            SessionHandleModel(
                                SessionType.Online,
                                SessionActionState.ForModerator,
                                false,
                                isBuy && !readyToJoin,
                                readyToJoin
                            )
                        else SessionHandleModel(
                            SessionType.Online,
                            SessionActionState.Free,
                            false,
                            isBuy && !readyToJoin,
                            readyToJoin
                        )
                    }
                }
            } else {
                //Offline
                sessionActionState = when {
                    // Offline models carry only type, state and location, with no buy or join
                    // flags.
                    isPast -> {
                        when {
                            isSpeakerOrModerator -> SessionHandleModel(
                                SessionType.Offline,
                                SessionActionState.PastForModerator,
                                isLocation
                            )
                            isScheduled -> SessionHandleModel(
                                SessionType.Offline,
                                SessionActionState.FreePastScheduled,
                                isLocation
                            )
                            else -> SessionHandleModel(
                                SessionType.Offline,
                                SessionActionState.FreePast,
                                isLocation
                            )
                        }
                    }

                    else -> {
                        // Offline has no separate current case, so a running event also gets Free
                        // or ForModerator here.
                        if (isSpeakerOrModerator)
                            SessionHandleModel(
                                SessionType.Offline,
                                SessionActionState.ForModerator,
                                isLocation
                            )
                        else SessionHandleModel(
                            SessionType.Offline,
                            SessionActionState.Free,
                            isLocation
                        )
                    }
                }
            }
        } else {
            // Reached for a null account, denied access or an exhibitor Owner. Location is still
            // passed on so it can be shown.
            sessionActionState = SessionHandleModel(
                SessionType.Undefined,
                SessionActionState.Hide,
                isLocation
            )
        }
    }
}
