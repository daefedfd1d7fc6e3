/*
 * Combines a Room session row with its related rows: category, basket entry, rating, hall, sector,
 * favorite, progress, visibility restrictions, moderators, speakers, tags, type, sponsors and
 * purchase record. Most read-only values are lazy views over those relations and are cached after
 * first use. The @Ignore state (role flags, access flags, scheduleActionState, sessionActionState)
 * keeps its defaults until updateScheduleActionState or updateSessionState runs with a UserAccount
 * and the current clock. Parcelling writes the relations in a fixed order, with count prefixes and
 * 0/1 presence flags, and CREATOR reads them back in that same order. The @Ignore state is not
 * parcelled, so a restored instance needs the update methods run again.
 */
package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Junction
import androidx.room.Relation
import com.teldelor.demo.R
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
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.user.CREATOR
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionProgressEntity
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.networking.Resource
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

data class SessionDbModel(
    @Embedded val session: SessionEntity,
    @Relation(parentColumn = "category", entityColumn = "id")
    override val category: SessionCategoryEntity?,
    @Relation(parentColumn = "session", entityColumn = "sessionId")
    val inBasket: UserSessionBasketEntity?,
    @Relation(parentColumn = "session", entityColumn = "session")
    override var rating: UserSessionRatingEntity?,
    @Relation(parentColumn = "room", entityColumn = "id", associateBy = Junction(SectorEntity::class, parentColumn = "id", entityColumn = "hall"))
    override val hall: HallEntity?,
    @Relation(parentColumn = "room", entityColumn = "id")
    override val sector: SectorEntity?,
    @Relation(parentColumn = "session", entityColumn = "id")
    private var favorite: UserSessionEntity?,
    @Relation(parentColumn = "session", entityColumn = "id")
    private val progress: UserSessionProgressEntity?,
    @Relation(parentColumn = "session", entityColumn = "session")
    val accessRestriction: List<SessionVisibleRelationEntity>,
    @Relation(
        entity = AccountEntity::class, parentColumn = "session", entityColumn = "id",
        associateBy = Junction(RelationSessionModeratorEntity::class, parentColumn = "session", entityColumn = "moderator")
    )
    val pModerators: List<Account>,
    @Relation(
        entity = AccountEntity::class, parentColumn = "session", entityColumn = "id",
        associateBy = Junction(RelationSpeakerSessionEntity::class, parentColumn = "session", entityColumn = "speaker")
    )
    val pSpeakers: List<Account>,
    @Relation(
        entity = TagSessionEntity::class, parentColumn = "session", entityColumn = "id",
        associateBy = Junction(RelationSessionToTagEntity::class, parentColumn = "session", entityColumn = "tag")
    )
    override val tags: List<TagSessionEntity>,
    @Relation(parentColumn = "type_id", entityColumn = "id")
    override val typeSession: SessionTypeEntity?,
    @Relation(
        entity = SponsorEntity::class, parentColumn = "session", entityColumn = "id",
        associateBy = Junction(RelationSponsorSessionEntity::class, parentColumn = "session", entityColumn = "sponsor")
    )
    val sponsors: List<AccountSponsor>,
    @Relation(parentColumn = "session", entityColumn = "session")
    override val bought: UserSessionBoughtEntity?,
) : SessionSealedDbModel, SessionSealed, Parcelable, Searchable, Imaginable {

    // Fields marked @Ignore are not read from the database. Every one with a private setter is
    // assigned only by updateScheduleActionState or updateSessionState.
    @Ignore
    override var isModerator: Boolean = false
        private set
    // These capability flags are fixed constants for sessions and do not depend on any relation.
    @Ignore
    override val isAllowSpeakers: Boolean = true
    @Ignore
    override val isAllowModerators: Boolean = true
    @Ignore
    override val isAllowSponsors: Boolean = true
    @Ignore
    override var isSpeaker: Boolean = false
        private set
    // Unlike isSpeaker and isModerator, this has a public setter, but both update methods
    // overwrite it from moderatorsId and speakersId.
    @Ignore
    override var isSpeakerOrModerator: Boolean = false
    @Ignore
    override val isPerson: Boolean = false
    @Ignore
    override val isDisableRemoveSchedule: Boolean = false
    @Ignore
    override val showPlaceholder: Boolean = false
    @Ignore
    override val initials: String? = null
    @Ignore
    override val mediaInfoFile: UserMeetingMediaEntity? = null
    // Selection flag that takes part in equals and hashCode, so toggling it changes the instance's
    // equality and hash.
    @Ignore
    var isChecked: Boolean = false
    @Ignore
    override val isBlockTimeSlot: Boolean = false
    // Starts as Hide and stays Hide until updateScheduleActionState computes a visible action.
    @Ignore
    override var scheduleActionState = ScheduleActionState.Hide
        private set
    // Holds the default SessionHandleModel until updateSessionState replaces it.
    @Ignore
    override var sessionActionState = SessionHandleModel()
        private set
    // String resource id for the restriction notice, or null when no notice applies.
    @Ignore
    override var accessRestrictionMessage: Int? = null
        private set
    // Defaults to open; the update methods replace it with the result of the restriction check.
    @Ignore
    override var isEnableAccessRestriction: Boolean = true
        private set
    // Computed getter with no backing field; it always returns null for a session.
    override val exhibitorId: Long? get() = null
    // Set to true only by updateJoinButtonState and never reset in this class. In the upcoming
    // branches of updateSessionState it switches from the timer to the join control, so it must be
    // set before that method runs to take effect.
    @Ignore
    var readyToJoin: Boolean = false

    @Ignore
    var moderatorsWrap: List<FilterItemWrapper<Account>>? = null
    @Ignore
    var speakersWrap: List<FilterItemWrapper<Account>>? = null

    // Keeps only the related accounts whose isModerator flag is set, so an account linked through
    // the moderator table but not flagged is dropped. The result is computed once and cached.
    @delegate:Ignore
    val moderators by lazy { pModerators.filter { it.isModerator } }
    // Same filtering for speakers, using each account's isSpeaker flag.
    @delegate:Ignore
    val speakers by lazy { pSpeakers.filter { it.isSpeaker } }
    //--------------------ANALYTICS---------------------/
    @Ignore
    override val analyticObjectType = AnalyticObjectType.Session
    // The remaining analytic values are fixed nulls for sessions.
    @Ignore
    override val analyticElementObjectTypes: ObjectTypes? = null
    @Ignore
    override val analyticsAdditionalId: Long? = null
    @Ignore
    override val analyticsAdditionalObjectTypes: ObjectTypes? = null
    // Falls back to an empty suffix when the session has no logo.
    @delegate:Ignore
    override val photoSuffix: String by lazy { session.logo ?: "" }
    @delegate:Ignore
    override val imageBucket: String by lazy { "" }
    // Null description and language become empty strings, so callers never see null from these.
    @delegate:Ignore
    override val description by lazy { session.description.orEmpty() }
    @delegate:Ignore
    override val language by lazy { session.language.orEmpty() }
    // Passes the nullable price through unchanged; isPaid and the paid check in
    // updateScheduleActionState both treat null as 0.0.
    @delegate:Ignore
    override val price by lazy { session.price }
    // Built lazily from the session id as a string together with the fixed analytic object type.
    @delegate:Ignore
    override val analyticDescriptionData by lazy {
        AnalyticOperableData(
            analyticObjectType,
            id.toString(),
            analyticElementObjectTypes,
        )
    }

    //--------------------------------------------- IMPLEMENTS ------------------------------------------//
    @delegate:Ignore
    override val id: Long by lazy { session.id }
    // start and end are cached on first read. Every time comparison in the update methods compares
    // epoch milliseconds of these values against the current clock.
    @delegate:Ignore
    override val start: ZonedDateTime by lazy { session.start }
    @delegate:Ignore
    override val end: ZonedDateTime by lazy { session.end }
    @delegate:Ignore
    override val title: String by lazy {  session.title ?: "" }
    // Reflects whether a favorite row was joined at load time. It is cached on first read, so it
    // keeps that value for the life of this instance.
    @delegate:Ignore
    override val isFavorite: Boolean by lazy { favorite != null }
    // Like isInBasket below, this only tests whether the related row exists, not anything inside
    // it.
    @delegate:Ignore
    override val progressUpdate: Boolean by lazy { progress != null }
    @delegate:Ignore
    override val isInBasket: Boolean by lazy { inBasket != null }
    @delegate:Ignore
    override val isOnline: Boolean by lazy { session.isOnline() }
    @delegate:Ignore
    override val isHybrid: Boolean by lazy { session.isHybrid() }
    @delegate:Ignore
    val visibleAll: Boolean by lazy { session.visibleAll }
    // Built from the filtered moderators and speakers, not the raw p-lists, so only flagged
    // accounts count as moderator or speaker in the update methods.
    @delegate:Ignore
    private val moderatorsId: List<Long> by lazy { moderators.map { it.id } }
    @delegate:Ignore
    private val speakersId: List<Long> by lazy { speakers.map { it.id } }
    // Joins the non-empty hall and sector titles with " / ". Titles "A" and "3" give "A / 3"; hall
    // "A" with an empty sector title gives "A"; both missing gives "".
    @delegate:Ignore
    override val location: String by lazy { arrayOf(hall?.title?.ifEmpty { null }, sector?.title?.ifEmpty { null }).filterNotNull().joinToString(" / ") }
    // Treats a null price as 0.0 and needs more than 0.001 to count as paid, so a price of 0.0005
    // counts as free.
    @delegate:Ignore
    override val isPaid: Boolean by lazy { (price ?: 0.0) > 0.001 }
    // Launches the request in a new IO scope and returns at once without waiting. That scope has
    // its own job, so cancelling the caller does not cancel the request.
    override suspend fun basketChange(repository: RepositoryUpdate, callback: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            basketChangeRequest(session, repository, inBasket, this@SessionDbModel, callback)
        }
    }
    // Starts the work on the Main dispatcher under a SupervisorJob and hands it to the
    // changeFavorite overload together with this model.
    override fun changeFavorite(
        byUser: Boolean,
        update: RepositoryUpdate?,
        onChanged: (Boolean?, Boolean?, String?) -> Unit,
    ) {
        // A new scope is created on every call, so repeated taps start independent jobs.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            changeFavorite(byUser, this@SessionDbModel, onChanged, update)
        }
    }
    // Toggles by direction: a session that is currently a favorite is cleared, otherwise it is
    // set. The direction comes from the cached isFavorite, not from the server.
    override suspend fun favoriteChangeRequest(): Resource<Unit> =
        if (isFavorite) ApiServiceRepository.apiAuthorizedRepository.sessionFavoriteClear(session.id)
        else ApiServiceRepository.apiAuthorizedRepository.sessionFavoriteSet(session.id)

    // Case-insensitive substring match on title or description, where a null field never matches.
    // An empty text matches any session whose title or description is not null.
    override fun searchBaseFields(text: String): Boolean =
        session.title?.contains(text, true) == true || session.description?.contains(text, true) == true

    // Sessions add nothing beyond the base fields, so custom-field search never matches.
    override fun searchCustomFields(text: String): Boolean = false

    // Does nothing when no repository is given; otherwise it forwards the session id with the new
    // favorite and progress flags.
    override fun updateDBFavouriteState(repository: RepositoryUpdate?, favorite: Boolean?, progress: Boolean) {
        repository?.updateSessionFavorite(session.id, favorite, progress)
    }

    // One-way switch; see readyToJoin for how it changes updateSessionState.
    override fun updateJoinButtonState() {
        readyToJoin = true
    }

    // Recomputes the access flag, the role flags, the restriction message and the schedule button
    // state for the given account. A null account leaves every role flag false and the button at
    // Hide.
    override fun updateScheduleActionState(account: UserAccount?) {
        val accountCategory = account?.account?.category
        val kinds = account?.kinds
        // Access is open without restrictions, or when one of them matches the user's category or kind
        val enableAccess = accessRestriction.isEmpty() || accessRestriction.any { relation ->
            val visible = relation.visible
            // Category restrictions compare their id with the account's category, so an account
            // without a category never passes them. Every other restriction matches when its
            // string form appears in the account's kinds.
            if (visible is SessionVisibleItem.Category) {
                accountCategory != null && visible.id == accountCategory
            } else {
                kinds?.contains(visible.toString()) == true
            }
        }
        isEnableAccessRestriction = enableAccess
        // A null account counts as not a speaker or moderator here; the account != null check
        // further down still keeps the button hidden.
        val isNotSpeakerOrModerator =
            !(account != null && (moderatorsId.contains(account.id) || speakersId.contains(account.id)))
        isSpeakerOrModerator =
            account != null && (moderatorsId.contains(account.id) || speakersId.contains(account.id))
        isSpeaker = account != null && speakersId.contains(account.id)
        isModerator = account != null && moderatorsId.contains(account.id)
        // Owners in the exhibitor role, speakers and moderators can never schedule or buy. For a
        // null account this is true, but it is only used inside the non-null branch.
        val canSchedule = isNotSpeakerOrModerator && account?.account?.exhibitorRole != ExhibitorRole.Owner
        // The notice shows when access is denied or the user is a speaker or moderator, unless the
        // session is already a favorite. For example, a speaker on a non-favorite session gets
        // access_restricted even with no restrictions at all.
        accessRestrictionMessage =
            if ((!enableAccess || !isNotSpeakerOrModerator) && !isFavorite) R.string.access_restricted else null
        // Uses the same 0.001 threshold as isPaid.
        val paid = (price ?: 0.0) > 0.001
        // Reset first, so every branch below that assigns nothing leaves the button hidden: no
        // account, access denied, session ended, owner role, or live and not eligible to join and
        // not able to schedule.
        scheduleActionState = ScheduleActionState.Hide
        if (account != null && enableAccess) {
            // Only sessions that have not ended yet, for users who are not owners.
            if (ZonedDateTime.now().toInstant().toEpochMilli() < end.toInstant().toEpochMilli()
                && account.account.exhibitorRole != ExhibitorRole.Owner
            ) {
                // Going to the meeting requires the session to have started, be online, and be
                // free unless the user is a speaker or moderator. For example, a live paid online
                // session seen by a regular user falls through to the purchase states.
                if (ZonedDateTime.now().toInstant().toEpochMilli() > start.toInstant().toEpochMilli()
                    && isOnline && (!paid || isSpeakerOrModerator)
                ) {
                    scheduleActionState = ScheduleActionState.GoToMeeting
                } else if (canSchedule) {
                    // The basket is checked before the purchase, so a session that is both in the
                    // basket and bought shows InTheBasket.
                    scheduleActionState = if (paid) {
                        when {
                            inBasket != null -> ScheduleActionState.InTheBasket
                            bought != null -> ScheduleActionState.Bought
                            else -> ScheduleActionState.Buy
                        }
                    } else {
                        // Free sessions show Scheduled or Schedule depending on whether a favorite
                        // row was loaded.
                        if (favorite != null) ScheduleActionState.Scheduled else ScheduleActionState.Schedule
                    }
                }
            }
        }
    }

    // Repeats the access and role computation of updateScheduleActionState, then picks a
    // SessionHandleModel by price, format (online, offline or hybrid) and time phase. withTimer
    // allows a countdown, but only for online or hybrid sessions.
    override fun updateSessionState(account: UserAccount?, withTimer: Boolean) {
        val accountCategory = account?.account?.category
        val kinds = account?.kinds
        // Access is open without restrictions, or when one of them matches the user's category or kind
        val enableAccess = accessRestriction.isEmpty() || accessRestriction.any { relation ->
            val visible = relation.visible
            if (visible is SessionVisibleItem.Category) {
                accountCategory != null && visible.id == accountCategory
            } else {
                kinds?.contains(visible.toString()) == true
            }
        }
        // The positional SessionHandleModel calls below pass hasLocation as the third argument,
        // the timer flag as the fourth and the join flag as the fifth.
        isEnableAccessRestriction = enableAccess
        val isNotSpeakerOrModerator =
            !(account != null && (moderatorsId.contains(account.id) || speakersId.contains(account.id)))
        isSpeakerOrModerator =
            account != null && (moderatorsId.contains(account.id) || speakersId.contains(account.id))
        isSpeaker = account != null && speakersId.contains(account.id)
        isModerator = account != null && moderatorsId.contains(account.id)
        val canSchedule = isNotSpeakerOrModerator && account?.account?.exhibitorRole != ExhibitorRole.Owner
        accessRestrictionMessage =
            if ((!enableAccess || !isNotSpeakerOrModerator) && !isFavorite) R.string.access_restricted else null
        // True when hall or sector supplies a non-empty title.
        val hasLocation = location.isNotNullOrEmpty()
        // The clock is read separately for each comparison. At exactly the end millisecond,
        // neither isPast nor isLive holds, so the upcoming branches apply.
        val isPast = ZonedDateTime.now().toInstant().toEpochMilli() > end.toInstant().toEpochMilli()
        // Live means strictly after start and strictly before end.
        val isLive = ZonedDateTime.now().toInstant().toEpochMilli() < end.toInstant().toEpochMilli()
                && ZonedDateTime.now().toInstant().toEpochMilli() > start.toInstant().toEpochMilli()
        // No account, denied access or an owner role all lead to the Undefined/Hide model in the
        // final else.
        if (account != null && enableAccess && account.account.exhibitorRole != ExhibitorRole.Owner) {
            val scheduled = isFavorite
            // Timers are only offered for sessions with an online component.
            val timerAvailable = withTimer && (isOnline || isHybrid)
            // Paid and free sessions use parallel trees. In each tree, the first branch covers
            // pure online or offline sessions and the other branch covers the hybrid layout.
            sessionActionState = if (isPaid) {
                // Not hybrid, and either offline or without a location. An online session that has
                // a location and is not marked hybrid fails this test and is shown with
                // SessionType.Hybrid.
                if (!isHybrid && (!isOnline || !hasLocation)) {
                    if (isOnline) {
                        // For paid online sessions, the order of checks is ended, live, then
                        // upcoming. Within each phase the role is checked before the basket, and
                        // the basket before the purchase.
                        when {
                            isPast -> if (isSpeakerOrModerator) {
                                SessionHandleModel(SessionType.Online, SessionActionState.PastForModerator, showTimer = timerAvailable)
                            } else {
                                SessionHandleModel(SessionType.Online, SessionActionState.PaidPast, showTimer = timerAvailable)
                            }
                            isLive -> when {
                                // During a live session, only speakers, moderators and buyers get
                                // the join control; a basket entry alone gives none.
                                isSpeakerOrModerator -> SessionHandleModel(SessionType.Online, SessionActionState.ForModerator, showJoin = true)
                                inBasket != null -> SessionHandleModel(SessionType.Online, SessionActionState.PaidInBasket)
                                bought != null -> SessionHandleModel(SessionType.Online, SessionActionState.PaidBooked, showJoin = true)
                                else -> SessionHandleModel(SessionType.Online, SessionActionState.Paid)
                            }
                            // Before start, the join control replaces the timer once readyToJoin
                            // is set; until then the timer shows when it is available.
                            isSpeakerOrModerator -> SessionHandleModel(
                                SessionType.Online, SessionActionState.ForModerator,
                                showTimer = timerAvailable && !readyToJoin, showJoin = readyToJoin,
                            )
                            inBasket != null -> SessionHandleModel(SessionType.Online, SessionActionState.PaidInBasket, showTimer = timerAvailable)
                            bought != null -> SessionHandleModel(
                                SessionType.Online, SessionActionState.PaidBooked,
                                showTimer = timerAvailable && !readyToJoin, showJoin = readyToJoin,
                            )
                            else -> SessionHandleModel(SessionType.Online, SessionActionState.Paid, showTimer = timerAvailable)
                        }
                    } else {
                        // Offline paid sessions have no live branch, so a session in progress is
                        // handled by the role, basket and purchase checks. No timer or join
                        // control is passed.
                        when {
                            isPast -> if (isSpeakerOrModerator) {
                                SessionHandleModel(SessionType.Offline, SessionActionState.PastForModerator, hasLocation)
                            } else {
                                SessionHandleModel(SessionType.Offline, SessionActionState.PaidPast, hasLocation)
                            }
                            isSpeakerOrModerator -> SessionHandleModel(SessionType.Offline, SessionActionState.ForModerator, hasLocation)
                            inBasket != null -> SessionHandleModel(SessionType.Offline, SessionActionState.PaidInBasket, hasLocation)
                            bought != null -> SessionHandleModel(SessionType.Offline, SessionActionState.PaidBooked, hasLocation)
                            else -> SessionHandleModel(SessionType.Offline, SessionActionState.Paid, hasLocation)
                        }
                    }
                } else {
                    // The hybrid paid tree mirrors the online one but also passes hasLocation.
                    when {
                        isPast -> if (isSpeakerOrModerator) {
                            SessionHandleModel(SessionType.Hybrid, SessionActionState.PastForModerator, hasLocation, timerAvailable)
                        } else {
                            SessionHandleModel(SessionType.Hybrid, SessionActionState.PaidPast, hasLocation, timerAvailable)
                        }
                        isLive -> when {
                            isSpeakerOrModerator -> SessionHandleModel(SessionType.Hybrid, SessionActionState.ForModerator, hasLocation, showJoin = true)
                            inBasket != null -> SessionHandleModel(SessionType.Hybrid, SessionActionState.PaidInBasket, hasLocation)
                            bought != null -> SessionHandleModel(SessionType.Hybrid, SessionActionState.PaidBooked, hasLocation, showJoin = true)
                            else -> SessionHandleModel(SessionType.Hybrid, SessionActionState.Paid, hasLocation)
                        }
                        isSpeakerOrModerator -> SessionHandleModel(
                            SessionType.Hybrid, SessionActionState.ForModerator, hasLocation,
                            timerAvailable && !readyToJoin, readyToJoin,
                        )
                        inBasket != null -> SessionHandleModel(SessionType.Hybrid, SessionActionState.PaidInBasket, hasLocation, timerAvailable)
                        bought != null -> SessionHandleModel(
                            SessionType.Hybrid, SessionActionState.PaidBooked, hasLocation,
                            timerAvailable && !readyToJoin, readyToJoin,
                        )
                        else -> SessionHandleModel(SessionType.Hybrid, SessionActionState.Paid, hasLocation, timerAvailable)
                    }
                }
            } else if (!isHybrid && (!isOnline || !hasLocation)) {
                // Free online sessions: after the end, a favorite gives FreePastScheduled. Before
                // the end there are no basket or purchase states, and every user gets the join
                // control while the session is live.
                if (isOnline) {
                    when {
                        isPast -> when {
                            isSpeakerOrModerator -> SessionHandleModel(SessionType.Online, SessionActionState.PastForModerator, showTimer = timerAvailable)
                            scheduled -> SessionHandleModel(SessionType.Online, SessionActionState.FreePastScheduled, showTimer = timerAvailable)
                            else -> SessionHandleModel(SessionType.Online, SessionActionState.FreePast, showTimer = timerAvailable)
                        }
                        isLive -> if (isSpeakerOrModerator) {
                            SessionHandleModel(SessionType.Online, SessionActionState.ForModerator, showJoin = true)
                        } else {
                            SessionHandleModel(SessionType.Online, SessionActionState.Free, showJoin = true)
                        }
                        isSpeakerOrModerator -> SessionHandleModel(
                            SessionType.Online, SessionActionState.ForModerator,
                            showTimer = timerAvailable && !readyToJoin, showJoin = readyToJoin,
                        )
                        else -> SessionHandleModel(
                            SessionType.Online, SessionActionState.Free,
                            showTimer = timerAvailable && !readyToJoin, showJoin = readyToJoin,
                        )
                    }
                } else {
                    // Free offline sessions likewise have no live branch.
                    when {
                        isPast -> when {
                            isSpeakerOrModerator -> SessionHandleModel(SessionType.Offline, SessionActionState.PastForModerator, hasLocation)
                            scheduled -> SessionHandleModel(SessionType.Offline, SessionActionState.FreePastScheduled, hasLocation)
                            else -> SessionHandleModel(SessionType.Offline, SessionActionState.FreePast, hasLocation)
                        }
                        isSpeakerOrModerator -> SessionHandleModel(SessionType.Offline, SessionActionState.ForModerator, hasLocation)
                        else -> SessionHandleModel(SessionType.Offline, SessionActionState.Free, hasLocation)
                    }
                }
            } else {
                // The free hybrid tree mirrors the free online one but also passes hasLocation.
                when {
                    isPast -> when {
                        isSpeakerOrModerator -> SessionHandleModel(SessionType.Hybrid, SessionActionState.PastForModerator, hasLocation, timerAvailable)
                        scheduled -> SessionHandleModel(SessionType.Hybrid, SessionActionState.FreePastScheduled, hasLocation, timerAvailable)
                        else -> SessionHandleModel(SessionType.Hybrid, SessionActionState.FreePast, hasLocation, timerAvailable)
                    }
                    isLive -> if (isSpeakerOrModerator) {
                        SessionHandleModel(SessionType.Hybrid, SessionActionState.ForModerator, hasLocation, showJoin = true)
                    } else {
                        SessionHandleModel(SessionType.Hybrid, SessionActionState.Free, hasLocation, showJoin = true)
                    }
                    isSpeakerOrModerator -> SessionHandleModel(
                        SessionType.Hybrid, SessionActionState.ForModerator, hasLocation,
                        timerAvailable && !readyToJoin, readyToJoin,
                    )
                    else -> SessionHandleModel(
                        SessionType.Hybrid, SessionActionState.Free, hasLocation,
                        timerAvailable && !readyToJoin, readyToJoin,
                    )
                }
            }
        } else {
            // Keeps hasLocation so the location can still be shown while the actions are hidden.
            sessionActionState = SessionHandleModel(SessionType.Undefined, SessionActionState.Hide, hasLocation)
        }
    }

    // The write order here is a contract with CREATOR.createFromParcel: session, then the
    // optionals and lists exactly as listed. Reordering, adding or removing a field on only one
    // side breaks reading. Lists are written as a count followed by the items. @Ignore state and
    // the cached lazy values are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            session.writeToParcel(parcel, flags)
            writeOptional(parcel, flags, category)
            writeOptional(parcel, flags, inBasket)
            writeOptional(parcel, flags, rating)
            writeOptional(parcel, flags, hall)
            writeOptional(parcel, flags, sector)
            writeOptional(parcel, flags, favorite)
            writeOptional(parcel, flags, progress)
            writeInt(accessRestriction.size)
            accessRestriction.forEach { it.writeToParcel(parcel, flags) }
            writeInt(pModerators.size)
            pModerators.forEach { it.writeToParcel(parcel, flags) }
            writeInt(pSpeakers.size)
            pSpeakers.forEach { it.writeToParcel(parcel, flags) }
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(parcel, flags) }
            writeOptional(parcel, flags, typeSession)
            writeInt(sponsors.size)
            sponsors.forEach { it.writeToParcel(parcel, flags) }
            writeOptional(parcel, flags, bought)
        }
    }
    // Writes 1 followed by the item, or 0 alone for null; the reader checks readInt() == 0 to
    // decide between null and a read.
    private fun writeOptional(parcel: Parcel, flags: Int, item: Parcelable?) {
        parcel.apply {
            if (item == null) writeInt(0)
            else {
                writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    // Compares only the session row, category, basket entry and restrictions, so changes in
    // rating, favorite, progress or the people lists do not count as a data change here.
    override fun equalData(other: FavoriteInterface?): Boolean =
        this === other
                || other is SessionDbModel
                && session == other.session
                && category == other.category
                && inBasket == other.inBasket
                && accessRestriction == other.accessRestriction

    // Mixes relation data with mutable UI state (isChecked, scheduleActionState,
    // accessRestrictionMessage), so the result changes after selection or
    // updateScheduleActionState. Sector, tags, sponsors, type, purchase and sessionActionState are
    // not compared.
    override fun equals(other: Any?): Boolean =
        this === other
                || other is SessionDbModel
                && session == other.session
                && category == other.category
                && inBasket == other.inBasket
                && rating == other.rating
                && hall == other.hall
                && favorite == other.favorite
                && progress == other.progress
                && accessRestriction == other.accessRestriction
                && moderators == other.moderators
                && speakers == other.speakers
                && isChecked == other.isChecked
                && scheduleActionState == other.scheduleActionState
                && accessRestrictionMessage == other.accessRestrictionMessage

    // Hashes the same fields that equals compares, in the usual multiply-by-31 chain, with null
    // optionals counted as 0.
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
        // The resource id is used as its own hash, and a null message contributes 0.
        result = 31 * result + (accessRestrictionMessage ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionDbModel> {
            // Reads the fields in the order writeToParcel wrote them. Each optional reads its
            // presence flag first, and each List(readInt()) reads the count and then that many
            // items. The rebuilt instance has default @Ignore state.
            override fun createFromParcel(parcel: Parcel): SessionDbModel {
                with(parcel) {
                    return SessionDbModel(
                        session = SessionEntity.CREATOR.createFromParcel(parcel),
                        category = if (readInt() == 0) null else SessionCategoryEntity.CREATOR.createFromParcel(parcel),
                        inBasket = if (readInt() == 0) null else UserSessionBasketEntity.CREATOR.createFromParcel(parcel),
                        rating = if (readInt() == 0) null else UserSessionRatingEntity.CREATOR.createFromParcel(parcel),
                        hall = if (readInt() == 0) null else HallEntity.CREATOR.createFromParcel(parcel),
                        sector = if (readInt() == 0) null else SectorEntity.CREATOR.createFromParcel(parcel),
                        favorite = if (readInt() == 0) null else UserSessionEntity.CREATOR.createFromParcel(parcel),
                        progress = if (readInt() == 0) null else UserSessionProgressEntity.CREATOR.createFromParcel(parcel),
                        accessRestriction = List(readInt()) { SessionVisibleRelationEntity.CREATOR.createFromParcel(parcel) },
                        pModerators = List(readInt()) { Account.CREATOR.createFromParcel(parcel) },
                        pSpeakers = List(readInt()) { Account.CREATOR.createFromParcel(parcel) },
                        tags = List(readInt()) { TagSessionEntity.CREATOR.createFromParcel(parcel) },
                        typeSession = if (readInt() == 0) null else SessionTypeEntity.CREATOR.createFromParcel(parcel),
                        sponsors = List(readInt()) { AccountSponsor.CREATOR.createFromParcel(parcel) },
                        bought = if (readInt() == 0) null else UserSessionBoughtEntity.CREATOR.createFromParcel(parcel),
                    )
                }
            }
            // Returns an array of nulls of the requested size, which the Parcelable.Creator
            // contract allows.
            override fun newArray(size: Int): Array<SessionDbModel?> = arrayOfNulls(size)
        }
        /**
         * Simple class name, for use as a log tag.
         */
        val TAG: String = SessionDbModel::class.java.simpleName
    }

    // Reports no special contents, so it always returns 0.
    override fun describeContents(): Int = 0
}
