/*
 * Reads the app's Room database for the screens. The top-level list filters keep an element when
 * its account id is in the given list, or when a permission check passes. DbRepositoryRoom
 * implements DbRepository mostly by handing each call to one DAO of the AppDatabase it holds.
 * Single lookups return nullable values and run on the calling thread, while list and detail reads
 * return Flows. Some reads join flows with combine or wrap them in helper flows that get the
 * config and an excluded list. Notifications, chat cards and messages do extra DAO lookups per
 * item on Dispatchers.IO, and the schedule queries rerun raw SQL through longs inside observe
 * whenever the named tables change.
 */
package com.teldelor.demo.tools.db.repository

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teldelor.demo.feature.list.sessions.model.AccountLiteDbModel
import com.teldelor.demo.feature.profile.schedule.model.ScheduleBlockedTimeProfileModel
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.entity.helpers.SponsorInfo
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeEntity
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeToAccountRelationEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transform
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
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
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.Dispatchers
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatNotificationCard
import com.teldelor.demo.tools.db.entity.helpers.ChatUser
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import com.teldelor.demo.tools.db.entity.helpers.NotificationDb
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.isEnableViewProfile

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterChatsEnabled(
    permissions: List<PermissionItem>?,
    excluded: List<*>?,
) : List<T> {
    // An element stays when its accountId is in excluded, whatever its permissions; any other
    // element stays only if isEnableSendMessage passes for permissions. A null excluded acts as
    // empty, so then the check alone decides. E.g. with excluded [7], account 7 is kept even when
    // sending messages is not enabled for it, while account 8 must pass the check.
    return filter { excluded.orEmpty().contains(it.accountId) || it.isEnableSendMessage(permissions) }
}

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterMeetingEnabled(
    permissions: List<PermissionItem>?,
    excluded: List<*>?,
) : List<T> {
    // Same rule as filterChatsEnabled but with the meeting check: ids in excluded are kept
    // unchecked, the rest must pass isEnableMeeting, and a null excluded acts as empty.
    return filter { excluded.orEmpty().contains(it.accountId) || it.isEnableMeeting(permissions) }
}

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterViewProfile(
    config: Config?,
    excluded: List<*>?,
) = filterViewProfile(config?.userPermissions, excluded)

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterViewProfile(
    permissions: List<PermissionItem>?,
    excluded: List<*>?,
) : List<T> {
    // Ids in excluded pass without the check; the others need isEnableViewProfile for permissions.
    // The Config overload above lands here with config?.userPermissions, so a null config hands
    // null permissions to the check.
    return filter { excluded.orEmpty().contains(it.accountId) || it.isEnableViewProfile(permissions) }
}

/**
 * [DbRepository] over the Room database. The list flows pass through the filters of this file
 * (profile, chat and meeting permissions) with the accounts in the excluded list always kept.
 */
class DbRepositoryRoom(val db: AppDatabase) : DbRepository {

    /**
     * Turns the config's GDPR switch into the 1 or 0 argument the DAO queries take; a null config
     * or a flag that is not true gives 0.
     */
    private fun gdpr(config: Config?) = if (config?.isEnableGDPR == true) 1 else 0

    override fun account(id: Long): Account? = db.accountDao().getAccountById(id)

    override fun exhibitorAccountById(id: Long): Account? = db.accountDao().getExhibitorAccountById(id)

    override fun exhibitorByAccount(accountId: Long): Account? = db.accountDao().getAccount(accountId)

    override fun exhibitorBySlug(slug: String): Account? = db.accountDao().accountBySlug(slug)

    override fun exhibitor(id: Long): Flow<Account> = db.accountDao().exhibitorFlow(id)

    override fun person(id: Long): Flow<Account> = db.accountDao().getPerson(id)

    override fun personCategories(id: Long, type: String): Flow<List<CategoryEntity>> =
        db.categoryDAO().getPersonCategories(id, type)

    override fun userAccount(id: Long): UserAccount? = db.accountDao().getUserAccount(id)

    /**
     * Flow form of userAccount with a nullable element type, so collectors must handle a null
     * emission.
     */
    override fun userAccountFlow(id: Long): Flow<UserAccount?> = db.accountDao().getUserAccountFlow(id)

    /**
     * The DAO flow for the listed ids goes, with config and excluded, to
     * AccountsFromListFlowMapFlow, and its emissions are what callers receive.
     */
    override fun accountsFromListFlow(config: Config?, list: List<Long>, excluded: List<Long>): Flow<List<Account>> =
        AccountsFromListFlowMapFlow(db.accountDao().getAccountsFlowFromList(list), config, excluded)

    /**
     * excludeList is used twice: as a query argument next to the GDPR flag, and again for the
     * wrapper flow.
     */
    override fun accountsForGroupChat(config: Config?, excludeList: List<Long>): Flow<List<Account>> =
        AccountsForGroupChatMapFlow(db.accountDao().accountsForGroupChat(gdpr(config), excludeList), config, excludeList)

    /**
     * The DAO query takes only the GDPR flag; config and excluded reach only the
     * FavoriteAccountsForChatsMapFlow wrapper.
     */
    override fun favoriteAccountsForChats(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        FavoriteAccountsForChatsMapFlow(db.accountDao().favoritesForChats(gdpr(config)), config, excluded)

    /**
     * Synchronous: the members are read at once, and then only those with meetings enabled stay,
     * plus any id in excludeAccountIdBlockList, which is kept unchecked.
     */
    override fun membersForMeetingWizard(exhibitorId: Long, permissions: List<PermissionItem>?, excludeAccountIdBlockList: List<Long>): List<Account> =
        db.accountDao().getMembersForMeetingWizard(exhibitorId).filterMeetingEnabled(permissions, excludeAccountIdBlockList)

    override fun standsListForExhibitor(idList: List<Long>): List<StandTitleHelper> = db.standDAO().standsByExhibitors(idList)

    /**
     * Unlike speakers and visitors, the exhibitor query takes no GDPR argument; config reaches
     * only the wrapper flow.
     */
    override fun recommendExhibitors(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        RecommendExhibitorsFlow(db.recomDao().exhibitors(), config, excluded)

    override fun recommendSpeakers(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        RecommendSpeakersFlow(db.recomDao().speakers(gdpr(config)), config, excluded)

    /**
     * disableBuyers counts only when it is true, so a null config passes false together with GDPR
     * 0.
     */
    override fun recommendVisitors(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        RecommendVisitorsFlow(db.recomDao().visitors(config?.disableBuyers == true, gdpr(config)), config, excluded)

    override fun recommendProducts(config: Config?, excluded: List<Long>): Flow<List<ProductDbModel>> = db.recomDao().products()

    override fun recommendSessions(): Flow<List<SessionDbModel>> = db.recomDao().sessions()

    override fun brand(id: Long): Flow<BrandDbModel> = db.brandDAO().get(id)

    override fun brandById(id: Long): BrandDbModel? = db.brandDAO().getById(id)

    override fun product(id: Long): Flow<ProductDbModel> = db.productDAO().productFlow(id)

    override fun productById(id: Long): ProductDbModel? = db.productDAO().productById(id)

    override fun productBySlug(slug: String): ProductDbModel? = db.productDAO().productByName(slug)

    override fun productsByExhibitorSimple(id: Long): Flow<List<ProductSimpleDbModel>> = db.productDAO().productsByExhibitorSimple(id)

    /**
     * Blocking lookups by numeric id and by uid text; each gives null when nothing matches.
     */
    override fun sessionById(id: Long): SessionDbModel? = db.sessionDAO().sessionById(id)
    override fun sessionByUId(uid: String): SessionDbModel? = db.sessionDAO().sessionByUId(uid)

    /** The sponsors' banner images, each with its list, kind and the sponsor's link. */
    fun sponsorShips(): Flow<List<SponsorInfo>> = db.sponsorshipDAO().sponsorInfo()

    /**
     * Runs the blocking sessionById on Dispatchers.IO, so a coroutine on the main thread can await
     * it.
     */
    override suspend fun getSession(id: Long): SessionDbModel? = withContext(Dispatchers.IO) { sessionById(id) }

    override fun exhibitorEventById(id: Long): ExhibitoreventDbModel? = db.exhibitorEventDAO().exhibitorEventById(id)

    override fun session(id: Long): Flow<SessionDbModel> = db.sessionDAO().sessionFlow(id)

    override fun exhibitorEvent(id: Long): Flow<ExhibitoreventDbModel> = db.exhibitorEventDAO().exhibitorEventFlow(id)

    /**
     * Both save overloads pass this repository along with the content to saveContentEntity or
     * saveContentList.
     */
    override fun save(content: ContentEntity) = saveContentEntity(content, this)

    override fun save(list: List<ContentEntity>) = saveContentList(list, this)

    /**
     * The DAO flows are obtained inside the flow builder, so nothing is queried until collection,
     * and each collection asks the DAOs afresh.
     */
    override fun contentByExhibitor(exhibitorId: Long): Flow<List<ContentDetail>> = flow {
        // emitContentByExhibitor gets the image flow first and the media flow second.
        emitContentByExhibitor(arrayOf(db.contentImageDAO().detailByExhibitor(exhibitorId), db.contentMediaDAO().detailByExhibitor(exhibitorId)))
    }

    /**
     * Here the two DAO flows are built when the method is called, not when it is collected, and
     * they go as a list, image first, to contentByProductCombined.
     */
    override fun contentByProduct(productId: Long): Flow<List<ContentDetail>> =
        contentByProductCombined(listOf(db.contentImageDAO().detailByProduct(productId), db.contentMediaDAO().detailByProduct(productId)))

    /**
     * Same deferred pattern as contentByExhibitor, keyed by the exhibitor event id.
     */
    override fun contentByExhibitorEventId(exhibitorEventId: Long): Flow<List<ContentDetail>> = flow {
        emitContentByExhibitorEventId(arrayOf(db.contentImageDAO().detailByExhibitorEvent(exhibitorEventId), db.contentMediaDAO().detailByExhibitorEvent(exhibitorEventId)))
    }

    /**
     * Built at call time like contentByProduct, image flow before media flow;
     * contentEntityByExhibitor below does the same with raw entities.
     */
    override fun contentFavorite(): Flow<List<ContentDetail>> =
        contentFavoriteCombined(listOf(db.contentImageDAO().detailFavorite(), db.contentMediaDAO().detailFavorite()))

    override fun contentEntityByExhibitor(id: Long): Flow<List<ContentEntity>> =
        contentEntityByExhibitorCombined(listOf(db.contentImageDAO().byExhibitor(id), db.contentMediaDAO().byExhibitor(id)))

    override fun contentMediaById(id: Long): ContentEntity.ContentMediaEntity? = db.contentMediaDAO().byId(id)

    override fun meetingRatingFields(meetingId: Long): List<UserMeetingRatingFieldEntity> = db.userMeetingRatingFieldDAO().byMeeting(meetingId)

    /**
     * Blocking read; null when no meeting has the id.
     */
    override fun meetingById(id: Long): MeetingDbModel? = db.userMeetingDAO().meetingById(id)

    /**
     * filterNotNull drops null emissions, so while the meeting is absent the flow stays silent
     * instead of emitting null.
     */
    override fun meetingDetailFlow(id: Long): Flow<MeetingDbModel> = db.userMeetingDAO().meetingFlow(id).filterNotNull()

    /**
     * Unlike meetingDetailFlow, this passes null emissions through to the caller.
     */
    override fun meetingRating(meetingId: Long): Flow<MeetingRatingsDetail?> = db.userMeetingDAO().meetingRating(meetingId)

    /** Every stored meeting with its sides and ratings. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun meetingRatings(): Flow<List<MeetingRatingsDetail>> = db.userMeetingDAO().getAll().flatMapLatest { meetings ->
        if (meetings.isEmpty()) flowOf(emptyList())
        else combine(meetings.map { db.userMeetingDAO().meetingRating(it.id) }) { list -> list.filterNotNull() }
    }

    override fun meetingZones(): List<MeetingZoneEntity> = db.meetingZoneDAO().zones()

    override fun tablesByList(ids: List<Long>): List<MeetingTableDBModel> = db.meetingTableDAO().tablesByList(ids)

    override fun selectedImageFroMeeting(meeting: Long): Flow<List<Long>> = db.userMeetingDAO().selectedImages(meeting)

    override fun selectedMediaFroMeeting(meeting: Long): Flow<List<Long>> = db.userMeetingDAO().selectedMedia(meeting)

    override fun selectedProductsFroMeeting(meeting: Long): Flow<List<Long>> = db.userMeetingDAO().selectedProducts(meeting)

    override fun saveUserMediaFileInfo(entity: UserMeetingMediaEntity) = db.userMeetingMediaInfoDAO().insert(entity)

    override fun scannedAccountIdList(eventId: Long, userId: Long): Flow<List<Long>> = db.accountDao().scannedAccountIds(eventId, userId)

    override fun scannedBadges(eventId: Long, userId: Long): Flow<List<ScanAccountDbModel>> = db.accountDao().scannedBadges(eventId, userId)

    /**
     * Blocking read; null when no scan model has the id.
     */
    override fun scanModelById(id: Long): ScanAccountDbModel? = db.accountDao().scanModelById(id)

    override fun accountCountries(): List<CountryHelper> = db.accountDao().accountCountries()

    override fun exhibitorCountries(): List<CountryHelper> = db.accountDao().exhibitorCountries()

    override fun visitorCategories(): Flow<List<VisitorCategoryEntity>> = db.categoryVisitorDAO().getAll()

    /**
     * Same connectionPersons query as connections below, with each emission filtered by
     * view-profile permission and ids in excluded kept unchecked.
     */
    override fun persons(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        db.accountDao().connectionPersons(gdpr(config), config?.disableBuyers == true).map { it.filterViewProfile(config, excluded) }

    /**
     * Each emission is filtered like persons, with the GDPR flag applied inside the query.
     */
    override fun teamMembers(exhibitorId: Long, config: Config?, excluded: List<Long>): Flow<List<Account>> =
        db.accountDao().getAllTeammembersByExhibitorFlow(exhibitorId, gdpr(config)).map { it.filterViewProfile(config, excluded) }

    /** The people, products and brands the user is connected with, as one list. */
    override fun connections(config: Config?, excluded: List<Long>?): Flow<List<Favorite>?> = flow {
        // The person and brand flows are built on each collection. emitVisibleFavorites receives
        // them with a non-null excluded list (null becomes empty) and the config.
        emitVisibleFavorites(
            arrayOf(db.accountDao().connectionPersons(gdpr(config), config?.disableBuyers == true), db.brandDAO().connections()),
            excluded.orEmpty(),
            config
        )
    }

    override fun unreadNotificationsCount(): Flow<Int> = db.userNotificationDAO().unreadCount()

    /**
     * Marks by uuid; a null uuid is handed to the DAO as it is.
     */
    override fun updateNotificationRead(uuid: String?) = db.userNotificationDAO().markRead(uuid)

    /**
     * Marks by numeric id by writing a read-state update whose flag is true.
     */
    override fun updateNotificationRead(id: Int) =
        db.userNotificationDAO().updateRead(UserNotificationEntity.UserNotificationReadedUpdate(id, true))

    override fun updateNotificationAllRead(lastId: Int) = db.userNotificationDAO().markAllRead(lastId)

    /**
     * The stored notifications, each with its kind by the relations its action type is in; an
     * account notification comes with its sender's account, a message one with the
     * chat with the sender, a session or meeting one with the session or meeting its info names
     * (read off the main thread).
     */
    override fun notifications(
        accountRelations: List<String>,
        meetingStatusRelations: List<String>,
        meetingRelations: List<String>,
        sessionRelations: List<String>,
        chatRelations: List<String>,
        adminRelations: List<String>,
    ): Flow<List<NotificationDb>> = db.userNotificationDAO().getAll().map { list ->
        list.map { notification ->
            val type = notification.actionType
            // The first relation list holding the action type wins, in this order. So a type
            // listed in both accountRelations and chatRelations counts as "account", and a type in
            // none gives a null kind and no lookups.
            val kind = when (type) {
                in accountRelations -> "account"
                in meetingStatusRelations -> "meetingStatus"
                in meetingRelations -> "meeting"
                in sessionRelations -> "session"
                in chatRelations -> "chat"
                in adminRelations -> "admin"
                else -> null
            }
            // Only an account notification that has a sender triggers an account lookup by that
            // sender id.
            val account = if (kind == "account") notification.sender?.let { db.userChatAccountDAO().account(it) } else null
            // Chat card ids are text, so the sender id is converted with toString. This matches
            // chatAccount, which reads a direct chat's id back as an account id.
            val chat = if (kind == "chat") notification.sender?.let { db.userChatCardDAO().byId(it.toString()) } else null
            // info is parsed as a number for the session and meeting lookups. Text that is not a
            // number gives null and so no lookup; e.g. "42" gives 42 but "abc" gives null.
            val about = notification.info?.toLongOrNull()
            // Keeps only the session part of the stored model; null when no session has that id.
            val session = if (kind == "session") about?.let { db.sessionDAO().sessionById(it)?.session } else null
            // Both meeting kinds resolve the same way, to the meeting part of the stored model.
            val meeting = if (kind == "meeting" || kind == "meetingStatus") about?.let { db.userMeetingDAO().meetingById(it)?.meeting } else null
            // Every stored notification yields one entry, even when its kind is null.
            NotificationDb(notification, kind, account, chat, session, meeting)
        }
    }.flowOn(Dispatchers.IO)

    /** The correspondent of a direct chat, keyed by the chat id; a group has none. */
    private fun chatAccount(card: UserChatCardEntity): Account? =
        if (card.isGroup) null else card.id.toLongOrNull()?.let { db.userChatAccountDAO().account(it) }

    /**
     * The chats not waiting for deletion, each with its unread incoming messages and its newest stored
     * message (the card's own until one is stored), and the admin
     * notifications as one more card when there are any.
     */
    override fun allChatCards(): Flow<List<ChatCardHelper>> {
        // Builds at most one summary card from all notifications, and an empty list maps to null,
        // so no admin card is made. Each notification is first turned into a chat message, and the
        // card's text and time come from the first one in the DAO's order.
        val notificationCard = db.userNotificationDAO().getAll().map { list ->
            list.takeIf { it.isNotEmpty() }?.let {
                val messages = it.map { n -> UserChatMessageEntity(n) }
                // unreadedCount counts every unread notification, and maxTime is the latest
                // creation time among the unread ones. maxTime is null when all are read or none
                // has a time; e.g. unread at 100 and 250 gives count 2 and maxTime 250.
                ChatNotificationCard(
                    text = messages.first().message,
                    time = messages.first().createdAt,
                    unreadedCount = messages.count { m -> !m.isRead },
                    maxTime = messages.filter { m -> !m.isRead }.mapNotNull { m -> m.createdAt }.maxOrNull(),
                )
            }
        }
        // The empty first emission lets the final combine show chats before any notification card
        // is ready, since combine waits for a value from every flow.
        val adminCards = flow<List<ChatCardHelper>> {
            emit(emptyList())
            // AdminNotificationCardTransform then collects notificationCard into this same
            // collector.
            AdminNotificationCardTransform(notificationCard).invoke(this)
        }
        // Emits again whenever either the cards or the messages change, and all messages of all
        // chats are regrouped each time.
        val cards = combine(db.userChatCardDAO().getAll(), db.userChatDAO().getAll()) { cards, messages ->
            val unread = messages.filter { it.isIncoming && !it.isRead }.groupBy { it.chatId }
            // Cards marked deleted are dropped. Only incoming unread messages count, grouped by
            // chat id, so a chat without any gets 0 and a null maxUnreadedTime.
            cards.filter { !it.isDeleted }.map { card ->
                val cardUnread = unread[card.id].orEmpty()
                // lastMessage is the chat's last message in the DAO list order, and it falls back
                // to the card's own text while the chat has no stored message.
                ChatCardHelper(
                    chat = card,
                    correspondent = card.id,
                    account = chatAccount(card),
                    unreadMessagesCount = cardUnread.size,
                    maxUnreadedTime = cardUnread.mapNotNull { it.createdAt }.maxOrNull(),
                    lastMessage = messages.lastOrNull { it.chatId == card.id }?.message ?: card.lastMessage,
                )
            }
        }.flowOn(Dispatchers.IO)
        // Admin cards go after the chat cards; a list is emitted once both sides have a value,
        // which the initial empty list secures for the admin side.
        return combine(cards, adminCards) { chats, admin -> chats + admin }
    }

    /**
     * Blocking read; for a group the account is null because chatAccount gives none.
     */
    override fun chatCard(chatId: String): ChatCardHelper? =
        db.userChatCardDAO().byId(chatId)?.let { ChatCardHelper(it, it.id, chatAccount(it)) }

    /** The card with its correspondent's account and its members. */
    override fun chatCardFlow(chatId: String): Flow<ChatGroupCardHelper?> =
        db.userChatCardDAO().flowById(chatId).map { card -> card?.let { ChatGroupCardHelper(it, chatAccount(it), it.accountInfo) } }

    /** The members the card names: a group's members with their accounts, the correspondent of a direct chat. */
    override fun chatParticipants(chatId: String): Flow<List<ChatGroupParticipant>> =
        chatCardFlow(chatId).map { card ->
            card?.accountInfo?.takeIf { card.chat.isGroup }?.map { ChatGroupParticipant(it, db.userChatAccountDAO().account(it.id)) }
                ?: listOfNotNull(card?.account?.let { ChatGroupParticipant(ChatUser(it.accountId ?: it.id, correspondent = card.chat.id), it) })
        }.flowOn(Dispatchers.IO)

    /** The chat's messages with their senders; the notification chat shows the admin notifications. */
    override fun messagesForChat(chatId: String): Flow<List<MessageOwner>> {
        // The notification chat id makes the admin notifications the message source, wrapped by
        // NotificationMessagesFlow; any other id reads that chat's stored messages.
        val messages = if (chatId == UserChatMessageEntity.NotificationChatId) {
            NotificationMessagesFlow(db.userNotificationDAO().getAll())
        } else {
            db.userChatDAO().forChat(chatId)
        }
        // Accounts are read once per distinct sender id, so 50 messages from 2 senders cost 2
        // lookups per emission.
        return messages.map { list ->
            val accounts = list.mapNotNull { it.senderID }.distinct().associateWith { db.userChatAccountDAO().account(it) }
            // Messages keep their order, and a message without a sender, or whose sender has no
            // stored account, gets a null owner.
            list.map { MessageOwner(it, it.senderID?.let(accounts::get)) }
        }.flowOn(Dispatchers.IO)
    }

    override fun floorPlanStands(): Flow<List<StandAccountsHelper>> = db.standDAO().floorPlanStands()

    /**
     * Wrapped with config and excluded like the other exhibitor lists.
     */
    override fun exhibitorsWithStand(config: Config?, excluded: List<Long>): Flow<List<Account>> =
        ExhibitorsWithStandMapFlow(db.standDAO().exhibitorAccountsWithStand(), config, excluded)

    /** Each stand paired with the exhibitor on it; free stands are left out. */
    override fun standsWithExhibitor(permissions: List<PermissionItem>, excluded: List<Long>): Flow<List<StandExhibitorHelper>> =
        StandsWithExhibitorFlow(
            combine(db.standDAO().getAll(), db.standDAO().exhibitorsWithStand()) { stands, exhibitors ->
                val byId = exhibitors.associateBy { it.exhibitor.id }
                // A stand is kept only when its exhibitor id is set and matches an exhibitor from
                // the second query, so free stands and stands whose exhibitor is not found are
                // both dropped. If two exhibitors share an id, associateBy keeps the last one.
                stands.mapNotNull { stand -> stand.exhibitor?.let(byId::get)?.let { StandExhibitorHelper(stand, it) } }
            },
            permissions,
            excluded,
        )

    /** Each session held in a sector, with that sector. */
    override fun standsWithSession(): Flow<List<StandSessionHelper>> =
        combine(db.standDAO().sessionsInSectors(), db.sectorDAO().getAll()) { sessions, sectors ->
            val byId = sectors.associateBy { it.id }
            // The session's room is looked up among the sector ids, and a session with no room, or
            // a room matching no sector, is dropped.
            sessions.mapNotNull { session -> session.session.room?.let(byId::get)?.let { StandSessionHelper(session, it) } }
        }

    /** The ids (or times) the query's first column gives. */
    private fun longs(sql: String, vararg args: Any): List<Long> =
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            List(cursor.count) { cursor.moveToPosition(it); cursor.getLong(0) }
        }

    /** Runs block now and again after each change of the tables, on the IO dispatcher. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> observe(tables: Array<String>, block: suspend () -> T): Flow<T> =
        CoroutinesRoom.createFlow(db, false, tables) { }.mapLatest { block() }.flowOn(Dispatchers.IO)

    /** The starts of the favourite sessions and of the user's meetings that are not cancelled. */
    override fun favoriteSessionDays(userId: Long): Flow<List<Long>> =
        FavoriteSessionDaysMapFlow(observe(arrayOf("sessions", "user_session", "user_meetings", "user_meeting_host", "user_meeting_guest")) {
            // UNION merges session and meeting starts and removes duplicate values, so a session
            // and a meeting starting in the same second give one entry. Meetings count only when
            // the user is host or guest and the meeting is not cancelled, with a null status
            // counting as not cancelled. The user id is bound twice, once for each subquery.
            longs(
                "SELECT start FROM sessions WHERE session IN (SELECT id FROM user_session)" +
                    " UNION SELECT start FROM user_meetings WHERE start IS NOT NULL AND (status IS NULL OR status != ?)" +
                    " AND (id IN (SELECT meeting FROM user_meeting_host WHERE account = ?) OR id IN (SELECT meeting FROM user_meeting_guest WHERE account = ?))",
                MeetingStatus.Cancelled.name, userId, userId
            )
        })

    /** The favourite sessions, then the meetings that are not cancelled, of the day (in its own zone), by start. */
    override fun favoriteSessionMeetingsForDay(day: ZonedDateTime): Flow<List<SessionSealed?>> {
        // Midnight of the day in the day's own zone, as epoch seconds; e.g. 14:30 on some date
        // becomes 00:00 of that date.
        val from = day.truncatedTo(ChronoUnit.DAYS).toEpochSecond()
        // The next midnight, so [from, to) covers one calendar day, which spans 23 or 25 hours on
        // a day when the zone's clocks shift.
        val to = day.truncatedTo(ChronoUnit.DAYS).plusDays(1).toEpochSecond()
        // Both queries rerun together whenever any of these tables changes, and the pair goes to
        // emitFavoriteSessionMeetingsForDay.
        return observe(arrayOf("sessions", "user_session", "user_meetings")) {
            // Ids come in start order from SQL and are then loaded through the DAO; ids whose
            // model is not found are skipped by mapNotNull.
            val sessions = longs("SELECT session FROM sessions WHERE session IN (SELECT id FROM user_session) AND start >= ? AND start < ? ORDER BY start", from, to)
                .mapNotNull { db.sessionDAO().sessionById(it) }
            // The cancelled status is bound as the enum name, and a null status counts as not
            // cancelled.
            val meetings = longs("SELECT id FROM user_meetings WHERE (status IS NULL OR status != ?) AND start >= ? AND start < ? ORDER BY start", MeetingStatus.Cancelled.name, from, to)
                .mapNotNull { db.userMeetingDAO().meetingById(it) }
            sessions to meetings
        }.transform { (sessions, meetings) -> emitFavoriteSessionMeetingsForDay(sessions, meetings) }
    }

    /**
     * The starts of the sessions of the given online types whose title holds the search text. Restricted
     * sessions stay in (they show their restriction), and no filter selection is applied here.
     */
    override fun sessionDates(filters: Map<Int, Set<FilterModel>>?, searchText: String?, user: Pair<Long?, String?>?, onlineTypes: List<SessionOnlineType>, exhibitorId: Long?): Flow<List<Long>> =
        observe(arrayOf("sessions")) {
            // One ? placeholder per online type, joined by commas, then the types' ids in the same
            // order, then the LIKE pattern; e.g. two types give "IN (?, ?)". A null search text
            // becomes "%%", which matches every non-null title, and % or _ typed by the user act
            // as wildcards.
            longs(
                "SELECT start FROM sessions WHERE online_type IN (${onlineTypes.joinToString { "?" }}) AND title LIKE ?",
                *onlineTypes.map { it.id }.toTypedArray(), "%${searchText.orEmpty()}%"
            )
        }

    /** The sessions of one online type starting in [start, end) (epoch seconds), by start, as sessionDates selects them. */
    override fun sessionsByDay(start: Long, end: Long, filters: Map<Int, Set<FilterModel>>?, searchText: String?, user: Pair<Long?, String?>?, onlineType: SessionOnlineType, exhibitorId: Long?): Flow<List<SessionDbModel>> =
        observe(arrayOf("sessions", "user_session")) {
            // Same title match as sessionDates, with start inclusive and end exclusive.
            // user_session is observed too, so favourite changes reload the models.
            longs(
                "SELECT session FROM sessions WHERE online_type = ? AND start >= ? AND start < ? AND title LIKE ? ORDER BY start",
                onlineType.id, start, end, "%${searchText.orEmpty()}%"
            ).mapNotNull { db.sessionDAO().sessionById(it) }
        }

    /**
     * Takes only the first emission of blockedTimeFlowById, so the query runs once; null when no
     * blocked time has the id.
     */
    override suspend fun blockedTimeById(id: Long): ScheduleBlockedTimeProfileModel? = blockedTimeFlowById(id).first()

    /** The blocked time with the accounts it applies to; the data names no creator. */
    override fun blockedTimeFlowById(blocked_time_id: Long): Flow<ScheduleBlockedTimeProfileModel?> =
        observe(arrayOf(UserBlockedTimeEntity.TableName, UserBlockedTimeToAccountRelationEntity.TableName)) {
            // Reads all blocked times once and picks the id in Kotlin. The members come from the
            // relation table, and ids with no stored account are skipped.
            db.blockedTimeDAO().getAll().first().firstOrNull { it.id == blocked_time_id }?.let { entity ->
                val members = longs("SELECT account FROM ${UserBlockedTimeToAccountRelationEntity.TableName} WHERE blockedTime = ?", entity.id)
                    .mapNotNull { db.accountDao().getAccountById(it)?.let { account -> AccountLiteDbModel(account.account, account.roles) } }
                ScheduleBlockedTimeProfileModel(entity, members, null)
            }
        }
}
