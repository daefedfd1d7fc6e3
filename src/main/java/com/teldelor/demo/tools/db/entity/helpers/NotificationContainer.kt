/*
 * Models the rows of the notification list and the popup menu each notification offers. The
 * repository reads a NotificationDb row, and fromNotificationDb turns its kind string into one of
 * the NotificationContainer subclasses, carrying the linked account, chat, session or meeting.
 * Each subclass overrides actions(). menu() then appends the mark-read item to whatever actions()
 * returns, so every notification's menu ends with that item.
 */
package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.ui.widget.menu.PopupListItem
import java.time.LocalDate

/**
 * A row of the notification list: a day header or a notification.
 */
sealed interface NotificationItem

/**
 * A day header row carries only its date and no notification, so it has no menu.
 */
data class NotificationHeader(val day: LocalDate) : NotificationItem

/**
 * A stored notification with what it links to, as the repository reads it: its kind (by the
 * relations its action type is in), the sender's account, the chat with the sender, and the
 * session or meeting its info names.
 */
data class NotificationDb(
    val notification: UserNotificationEntity,
    val kind: String? = null,
    val account: Account? = null,
    val chat: UserChatCardEntity? = null,
    val session: SessionEntity? = null,
    val meeting: UserMeetingEntity? = null,
)

/**
 * A notification of the list with the actions its menu offers.
 */
sealed class NotificationContainer(val notification: UserNotificationEntity) : NotificationItem {

    /**
     * Subclasses list their own items here. The base returns none, so a notification without
     * specific actions shows only the mark-read item.
     */
    protected open fun actions(): List<PopupListItem> = emptyList()

    /** The notification's actions, then marking it read. */
    fun menu(): List<PopupListItem>? =
        actions() + PopupListItem(R.id.notification_action_mark_read, R.string.notification_menu_mark_read)

    /**
     * Holds the relation lists and the mapping from a read row to its container, shared by all
     * notification kinds.
     */
    companion object {
        // The action types, as the sync feed and the push messages name them, of each kind.
        val accountRelations = listOf("favorite", "Favorite")
        // Each list holds a lower-case and a capitalised spelling of the same name.
        val meetingStatusRelations = listOf("rating", "Rating")
        val meetingRelations = listOf("appointment", "Meeting")
        val sessionRelations = listOf("session", "Session")
        val chatRelations = listOf("message", "Message")
        val adminRelations = listOf("system", "System")

        // Chooses the container by the kind string. For example, kind "account" with a favourite
        // account gives NotificationAccount with isFavorite true, while a missing account gives a
        // null account and false. "meetingStatus" maps to NotificationMeeting and "meeting" to
        // NotificationSuggest. A null or unknown kind falls to NotificationNone, whose menu is
        // mark-read alone.
        fun fromNotificationDb(row: NotificationDb): NotificationContainer = when (row.kind) {
            "account" -> NotificationAccount(row.notification, row.account?.account, row.account?.isFavorite == true)
            "meetingStatus" -> NotificationMeeting(row.notification, row.meeting)
            "meeting" -> NotificationSuggest(row.notification, row.meeting)
            "session" -> NotificationSession(row.notification, row.session)
            "chat" -> NotificationChat(row.notification, row.chat)
            "admin" -> NotificationAdmin(row.notification)
            else -> NotificationNone(row.notification)
        }
    }
}

/**
 * Used for unknown kinds; it keeps the base's empty actions.
 */
class NotificationNone(notification: UserNotificationEntity) : NotificationContainer(notification)

/**
 * A notification from another account, with the sender's account and whether the user holds it as
 * a favourite connection.
 */
class NotificationAccount(
    notification: UserNotificationEntity,
    val account: AccountEntity?,
    val isFavorite: Boolean,
) : NotificationContainer(notification) {
    /**
     * Without the account there is nothing to act on, so only mark-read remains. Otherwise four
     * items are offered, and the last one toggles: remove the connection when it is already a
     * favourite, add it when not.
     */
    override fun actions() = if (account == null) emptyList() else listOf(
        PopupListItem(R.id.notification_action_view_profile, R.string.group_chat_view_profile),
        PopupListItem(R.id.notification_action_message, R.string.group_chat_send_message),
        PopupListItem(R.id.notification_action_meet, R.string.notification_menu_meet),
        if (isFavorite) PopupListItem(R.id.notification_action_connection_remove, R.string.notification_menu_connection_remove)
        else PopupListItem(R.id.notification_action_connection_add, R.string.group_chat_add_connection),
    )
}

/**
 * A system notification whose only possible action is opening its link.
 */
class NotificationAdmin(notification: UserNotificationEntity) : NotificationContainer(notification) {
    /**
     * The open-link item appears only for a non-empty action URL; a null or empty URL leaves
     * mark-read alone.
     */
    override fun actions() = if (notification.actionUrl.isNullOrEmpty()) emptyList()
    else listOf(PopupListItem(R.id.notification_action_link_open, R.string.notification_menu_link_open))
}

/**
 * A message notification with the chat found for its sender, which may be null.
 */
class NotificationChat(notification: UserNotificationEntity, val chat: UserChatCardEntity?) : NotificationContainer(notification) {
    /**
     * The chat-open item is offered even when chat is null.
     */
    override fun actions() = listOf(PopupListItem(R.id.notification_action_chat_open, R.string.notification_menu_chat_open))
}

/**
 * A meeting-status notification with its meeting, which may be null.
 */
class NotificationMeeting(notification: UserNotificationEntity, val meeting: UserMeetingEntity?) : NotificationContainer(notification) {
    /**
     * One schedule item, offered whether or not the meeting row was found.
     */
    override fun actions() = listOf(PopupListItem(R.id.notification_action_find_meeting_schedule, R.string.notification_menu_schedule))
}

/**
 * A meeting suggestion with its meeting, which may be null.
 */
class NotificationSuggest(notification: UserNotificationEntity, val meeting: UserMeetingEntity?) : NotificationContainer(notification) {
    /**
     * Offers schedule, confirm and cancel in that order, whether or not the meeting row was found.
     */
    override fun actions() = listOf(
        PopupListItem(R.id.notification_action_find_suggest_schedule, R.string.notification_menu_schedule),
        PopupListItem(R.id.notification_action_meeting_confirm, R.string.notification_menu_meeting_confirm),
        PopupListItem(R.id.notification_action_meeting_cancel, R.string.title_meeting_cancel_reason),
    )
}

/**
 * A session notification with its session, which may be null.
 */
class NotificationSession(notification: UserNotificationEntity, val session: SessionEntity?) : NotificationContainer(notification) {
    /**
     * Shares its label with the meeting schedule items, but its own action id lets the handler
     * tell them apart.
     */
    override fun actions() = listOf(PopupListItem(R.id.notification_action_find_session_schedule, R.string.notification_menu_schedule))
}
