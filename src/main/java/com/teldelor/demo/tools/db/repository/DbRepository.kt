/*
 * Declares the reads and writes the screens make against the app database, grouped by feature:
 * accounts, recommendations, brands and products, sessions, contents, meetings, scans,
 * notifications, chats, floor plans and schedule. Many lookups come in two shapes, a one-shot call
 * returning a nullable model and a Flow of the same model, so a screen can read once or keep
 * observing. Most account lists take a Config and a list of excluded ids, the same pair the
 * filtering collectors of this package take.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.helpers.NotificationDb
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.demo.tools.db.entity.helpers.CountryHelper
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.StandExhibitorHelper
import com.teldelor.demo.tools.db.entity.helpers.StandSessionHelper
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import kotlinx.coroutines.flow.Flow
import com.teldelor.demo.feature.profile.schedule.model.ScheduleBlockedTimeProfileModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import java.time.ZonedDateTime

/**
 * The app database as the screens read and change it; [DbRepositoryRoom] is its Room implementation.
 * Plain functions run their query on the caller's thread (callers switch to IO); flows follow the tables.
 */
interface DbRepository {

    // Accounts
    fun account(id: Long): Account?
    fun exhibitorAccountById(id: Long): Account?
    fun exhibitorByAccount(accountId: Long): Account?
    fun exhibitorBySlug(slug: String): Account?
    fun exhibitor(id: Long): Flow<Account>
    /**
     * The element type is non-null, while userAccountFlow emits UserAccount? and so can report an
     * absent row.
     */
    fun person(id: Long): Flow<Account>
    fun personCategories(id: Long, type: String): Flow<List<CategoryEntity>>
    fun userAccount(id: Long): UserAccount?
    fun userAccountFlow(id: Long): Flow<UserAccount?>
    /**
     * list names the accounts to return and excluded names the ones to leave out; both hold plain
     * account ids.
     */
    fun accountsFromListFlow(config: Config?, list: List<Long>, excluded: List<Long>): Flow<List<Account>>
    fun accountsForGroupChat(config: Config?, excludeList: List<Long>): Flow<List<Account>>
    fun favoriteAccountsForChats(config: Config?, excluded: List<Long>): Flow<List<Account>>
    /**
     * Unlike its neighbours this returns a one-shot list, and it takes the permission items
     * directly instead of a whole Config.
     */
    fun membersForMeetingWizard(exhibitorId: Long, permissions: List<PermissionItem>?, excludeAccountIdBlockList: List<Long>): List<Account>
    /**
     * Gives one StandTitleHelper list for the ids, read once rather than observed.
     */
    fun standsListForExhibitor(idList: List<Long>): List<StandTitleHelper>

    // Recommendations
    fun recommendExhibitors(config: Config?, excluded: List<Long>): Flow<List<Account>>
    fun recommendSpeakers(config: Config?, excluded: List<Long>): Flow<List<Account>>
    fun recommendVisitors(config: Config?, excluded: List<Long>): Flow<List<Account>>
    fun recommendProducts(config: Config?, excluded: List<Long>): Flow<List<ProductDbModel>>
    /**
     * This is the only recommendation query without a Config or an excluded list.
     */
    fun recommendSessions(): Flow<List<SessionDbModel>>

    // Brands and products
    fun brand(id: Long): Flow<BrandDbModel>
    /**
     * brandById and productById are the single-read counterparts of the brand and product flows
     * next to them.
     */
    fun brandById(id: Long): BrandDbModel?
    fun product(id: Long): Flow<ProductDbModel>
    fun productById(id: Long): ProductDbModel?
    fun productBySlug(slug: String): ProductDbModel?
    fun productsByExhibitorSimple(id: Long): Flow<List<ProductSimpleDbModel>>

    // Sessions and exhibitor events
    fun sessionById(id: Long): SessionDbModel?
    fun sessionByUId(uid: String): SessionDbModel?
    suspend fun getSession(id: Long): SessionDbModel?
    fun exhibitorEventById(id: Long): ExhibitoreventDbModel?
    fun session(id: Long): Flow<SessionDbModel>
    /**
     * Exhibitor events come back as ExhibitoreventDbModel, a model apart from SessionDbModel,
     * although SessionPojo carries both.
     */
    fun exhibitorEvent(id: Long): Flow<ExhibitoreventDbModel>

    // Contents
    fun save(content: ContentEntity)
    /**
     * Batch form of save(content).
     */
    fun save(list: List<ContentEntity>)
    fun contentByExhibitor(exhibitorId: Long): Flow<List<ContentDetail>>
    fun contentByProduct(productId: Long): Flow<List<ContentDetail>>
    fun contentByExhibitorEventId(exhibitorEventId: Long): Flow<List<ContentDetail>>
    fun contentFavorite(): Flow<List<ContentDetail>>
    fun contentEntityByExhibitor(id: Long): Flow<List<ContentEntity>>
    /**
     * Returns a single nested ContentMediaEntity, or null.
     */
    fun contentMediaById(id: Long): ContentEntity.ContentMediaEntity?

    // Meetings
    fun meetingRatingFields(meetingId: Long): List<UserMeetingRatingFieldEntity>
    fun meetingById(id: Long): MeetingDbModel?
    fun meetingDetailFlow(id: Long): Flow<MeetingDbModel>
    fun meetingRating(meetingId: Long): Flow<MeetingRatingsDetail?>
    fun meetingRatings(): Flow<List<MeetingRatingsDetail>>
    fun meetingZones(): List<MeetingZoneEntity>
    fun tablesByList(ids: List<Long>): List<MeetingTableDBModel>
    /**
     * These three queries return only the ids attached to the meeting, not the image, media or
     * product rows.
     */
    fun selectedImageFroMeeting(meeting: Long): Flow<List<Long>>
    fun selectedMediaFroMeeting(meeting: Long): Flow<List<Long>>
    fun selectedProductsFroMeeting(meeting: Long): Flow<List<Long>>
    /**
     * This is the only write among the meeting calls.
     */
    fun saveUserMediaFileInfo(entity: UserMeetingMediaEntity)

    // Scans
    fun scannedAccountIdList(eventId: Long, userId: Long): Flow<List<Long>>
    /**
     * Both scan queries take an event id and a user id, so each result covers one user in one
     * event.
     */
    fun scannedBadges(eventId: Long, userId: Long): Flow<List<ScanAccountDbModel>>
    fun scanModelById(id: Long): ScanAccountDbModel?
    fun accountCountries(): List<CountryHelper>
    /**
     * accountCountries covers accounts and exhibitorCountries exhibitors; both are one-shot lists
     * of CountryHelper.
     */
    fun exhibitorCountries(): List<CountryHelper>
    fun visitorCategories(): Flow<List<VisitorCategoryEntity>>
    fun persons(config: Config?, excluded: List<Long>): Flow<List<Account>>
    fun teamMembers(exhibitorId: Long, config: Config?, excluded: List<Long>): Flow<List<Account>>
    /**
     * This is the only account query whose excluded list may be null, and its flow may emit null
     * in place of a list.
     */
    fun connections(config: Config?, excluded: List<Long>?): Flow<List<Favorite>?>

    // Notifications
    fun unreadNotificationsCount(): Flow<Int>
    /**
     * These overloads mark one notification read, by a uuid that may be null or by numeric id;
     * updateNotificationAllRead takes a single lastId instead of a list.
     */
    fun updateNotificationRead(uuid: String?)
    fun updateNotificationRead(id: Int)
    fun updateNotificationAllRead(lastId: Int)
    /**
     * Each argument is a list of relation strings for one notification group: accounts, meeting
     * statuses, meetings, sessions, chats and admin.
     */
    fun notifications(
        accountRelations: List<String>,
        meetingStatusRelations: List<String>,
        meetingRelations: List<String>,
        sessionRelations: List<String>,
        chatRelations: List<String>,
        adminRelations: List<String>,
    ): Flow<List<NotificationDb>>

    // Chats
    fun allChatCards(): Flow<List<ChatCardHelper>>
    /**
     * Returns a ChatCardHelper once, while chatCardFlow observes the group model
     * ChatGroupCardHelper and may emit null.
     */
    fun chatCard(chatId: String): ChatCardHelper?
    fun chatCardFlow(chatId: String): Flow<ChatGroupCardHelper?>
    fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>>
    fun messagesForChat(chatId: String): Flow<List<MessageOwner>>

    // Floor plans
    fun floorPlanStands(): Flow<List<StandAccountsHelper>>
    fun exhibitorsWithStand(config: Config?, excluded: List<Long>): Flow<List<Account>>
    /**
     * Takes a permission list rather than a Config, unlike exhibitorsWithStand above it.
     */
    fun standsWithExhibitor(permissions: List<PermissionItem>, excluded: List<Long>): Flow<List<StandExhibitorHelper>>
    fun standsWithSession(): Flow<List<StandSessionHelper>>

    // Schedule
    fun favoriteSessionDays(userId: Long): Flow<List<Long>>
    /**
     * List elements may be null, so callers must skip null entries.
     */
    fun favoriteSessionMeetingsForDay(day: ZonedDateTime): Flow<List<SessionSealed?>>
    /**
     * sessionDates takes a list of online types and yields dates as Long values; sessionsByDay
     * then takes one start..end range and a single onlineType, along with the same filters, search
     * text, user pair and exhibitor id.
     */
    fun sessionDates(filters: Map<Int, Set<FilterModel>>?, searchText: String?, user: Pair<Long?, String?>?, onlineTypes: List<SessionOnlineType>, exhibitorId: Long?): Flow<List<Long>>
    fun sessionsByDay(start: Long, end: Long, filters: Map<Int, Set<FilterModel>>?, searchText: String?, user: Pair<Long?, String?>?, onlineType: SessionOnlineType, exhibitorId: Long?): Flow<List<SessionDbModel>>
    /**
     * Suspends rather than blocking the caller's thread; blockedTimeFlowById is its observing
     * form.
     */
    suspend fun blockedTimeById(id: Long): ScheduleBlockedTimeProfileModel?
    fun blockedTimeFlowById(blocked_time_id: Long): Flow<ScheduleBlockedTimeProfileModel?>
}
