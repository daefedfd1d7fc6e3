/*
 * Declares the local store for chat cards and messages and backs it with Room, where each method
 * of ChatDbRepositoryRoom forwards to one of three DAOs of AppDatabase: chat cards, chat messages
 * or chat accounts. Only chat removal does more than forward, deleting messages and cards together
 * in one transaction. save(card) is the one place here where a socket pojo becomes an entity.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.pojo.UserChatCardPojo

/**
 * The chats and their messages as the chat socket keeps them locally. Every call runs its query on
 * the caller's thread.
 */
interface ChatDbRepository {
    fun save(card: UserChatCardPojo)
    fun add(card: UserChatCardEntity)
    fun save(message: UserChatMessageEntity)
    fun save(messages: List<UserChatMessageEntity>)
    /**
     * Returns only the stored chat ids, not the cards themselves.
     */
    fun chatsList(): List<String>
    fun chatCard(id: String): UserChatCardEntity?
    fun removeChatCards(ids: List<String>): Int
    fun removeChatCard(id: String): Int
    fun updateToDeleteChats(id: String): Int
    fun deletedChats(): List<UserChatCardEntity>
    fun updateChatMessage(uuids: List<String>, isRead: Boolean, isAck: Boolean)
    fun removeMessageByCorrespondent(correspondent: String)
    fun unsentMessages(): List<UserChatMessageEntity>
    fun unconfirmedReadMessages(): List<UserChatMessageEntity>
    fun lastMessageKey(chat: String): String?
    fun messageByUuid(uuid: String): UserChatMessageEntity?
    fun accountTitle(account: String): String?
}

/**
 * Keeps no state beyond db, so two instances over the same AppDatabase read and write the same
 * rows.
 */
class ChatDbRepositoryRoom(val db: AppDatabase) : ChatDbRepository {

    /**
     * Converts the socket pojo with the UserChatCardEntity constructor before inserting; add skips
     * that step for a card that is already an entity.
     */
    override fun save(card: UserChatCardPojo) = db.userChatCardDAO().insert(UserChatCardEntity(card))

    override fun add(card: UserChatCardEntity) = db.userChatCardDAO().insert(card)

    override fun save(message: UserChatMessageEntity) = db.userChatDAO().insert(message)

    override fun save(messages: List<UserChatMessageEntity>) = db.userChatDAO().insert(messages)

    override fun chatsList(): List<String> = db.userChatCardDAO().ids()

    override fun chatCard(id: String): UserChatCardEntity? = db.userChatCardDAO().byId(id)

    /** A removed chat takes its messages with it. */
    override fun removeChatCards(ids: List<String>): Int = db.runInTransaction<Int> {
        // Messages are deleted before the cards inside the same transaction, so an exception in
        // either call rolls both back.
        db.userChatDAO().deleteByChats(ids)
        // As the block's last expression, this count is what runInTransaction and the method
        // return; the message count from the line above is dropped, so removing two chats that
        // hold ten messages returns whatever deleteByIds reports, not ten.
        db.userChatCardDAO().deleteByIds(ids)
    }

    /**
     * Wraps the id in a one-element list, so a single removal also gets the transaction and the
     * message deletion.
     */
    override fun removeChatCard(id: String): Int = removeChatCards(listOf(id))

    override fun updateToDeleteChats(id: String): Int = db.userChatCardDAO().markDeleted(id)

    override fun deletedChats(): List<UserChatCardEntity> = db.userChatCardDAO().deleted()

    /**
     * Sets both flags on every listed message at once; this method cannot change only one of them.
     */
    override fun updateChatMessage(uuids: List<String>, isRead: Boolean, isAck: Boolean) =
        db.userChatDAO().updateRead(uuids, isRead, isAck)

    override fun removeMessageByCorrespondent(correspondent: String) = db.userChatDAO().deleteByCorrespondent(correspondent)

    override fun unsentMessages(): List<UserChatMessageEntity> = db.userChatDAO().unsent()

    override fun unconfirmedReadMessages(): List<UserChatMessageEntity> = db.userChatDAO().unconfirmedRead()

    /**
     * The result is nullable, so callers must handle a chat that gives no key.
     */
    override fun lastMessageKey(chat: String): String? = db.userChatDAO().lastKey(chat)

    override fun messageByUuid(uuid: String): UserChatMessageEntity? = db.userChatDAO().byUuid(uuid)

    override fun accountTitle(account: String): String? = db.userChatAccountDAO().title(account)
}
