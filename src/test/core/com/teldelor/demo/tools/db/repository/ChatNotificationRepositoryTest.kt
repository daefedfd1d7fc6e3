/*
 * Checks DbRepositoryRoom against an in-memory AppDatabase: how stored notification rows become
 * typed notification containers, and how chat cards are built from cards, messages and
 * notifications. notifications() passes all six relation sets from NotificationContainer, takes
 * the first emission of the resulting flow and maps each row with fromNotificationDb. Each test
 * instance builds its own database, which is closed after the test.
 */
package com.teldelor.demo.tools.db.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.NotificationAdmin
import com.teldelor.demo.tools.db.entity.helpers.NotificationChat
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.db.entity.helpers.NotificationNone
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatNotificationRepositoryTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository: DbRepository = DbRepositoryRoom(db)

    @After
    fun close() {
        db.close()
        com.teldelor.demo.AppHost.endProcess()
    }

    private fun notifications() = runBlocking {
        repository.notifications(
            NotificationContainer.accountRelations, NotificationContainer.meetingStatusRelations,
            NotificationContainer.meetingRelations, NotificationContainer.sessionRelations,
            NotificationContainer.chatRelations, NotificationContainer.adminRelations,
        ).first().map { NotificationContainer.fromNotificationDb(it) }
    }

    @Test
    fun notificationsTakeTheirKindFromTheActionTypeAndMessagesOpenTheSendersChat() {
        db.userChatCardDAO().insert(UserChatCardEntity(id = "42", name = "Anna"))
        db.userNotificationDAO().insert(UserNotificationEntity(1, actionType = "message", sender = 42, created = 30))
        db.userNotificationDAO().insert(UserNotificationEntity(2, actionType = "System", created = 20))
        db.userNotificationDAO().insert(UserNotificationEntity(3, actionType = "other", created = 10))

        // The positional checks below expect rows 1, 2, 3 in that order, which is both insertion
        // order and newest first by created.
        val list = notifications()
        // The message notification's sender 42 matches the chat card id "42", so the
        // NotificationChat carries that card.
        assertEquals("42", (list[0] as NotificationChat).chat?.id)
        assertTrue(list[1] is NotificationAdmin)
        // An admin notification without a link offers only marking it read.
        assertEquals(1, list[1].menu()?.size)
        // An action type other than message or System gives NotificationNone.
        assertTrue(list[2] is NotificationNone)
    }

    @Test
    fun chatCardsCountUnreadIncomingMessagesAndAddTheNotificationCard() = runBlocking {
        db.userChatCardDAO().insert(UserChatCardEntity(id = "g1", name = "Team", isGroup = true))
        db.userChatCardDAO().insert(UserChatCardEntity(id = "gone", isDeleted = true))
        db.userChatDAO().insert(UserChatMessageEntity(uuid = "a", chatId = "g1", isIncoming = true))
        db.userChatDAO().insert(UserChatMessageEntity(uuid = "b", chatId = "g1", isIncoming = true, isRead = true))
        db.userChatDAO().insert(UserChatMessageEntity(uuid = "c", chatId = "g1", isIncoming = false))
        // Only g1 is listed: the card marked deleted is left out, and with no notification rows
        // yet there is no notification card.
        assertEquals(listOf("g1"), repository.allChatCards().first().map { it.chat.id })

        db.userNotificationDAO().insert(UserNotificationEntity(5, message = "Doors open", created = 100))
        // Waiting for a two-card emission skips any stale first emission taken before the new
        // notification's card is added.
        val cards = repository.allChatCards().first { it.size == 2 }
        // Of g1's three messages only a counts, since b is already read and c is outgoing.
        assertEquals(1, cards[0].unreadMessagesCount)
        assertNull(cards[0].account)
        // The notification card comes after the chat cards under the fixed NotificationChatId; its
        // last message and unread count come from the single notification row.
        assertEquals(UserChatMessageEntity.NotificationChatId, cards[1].chat.id)
        assertEquals("Doors open", cards[1].lastMessage)
        assertEquals(1, cards[1].unreadMessagesCount)
    }
}
