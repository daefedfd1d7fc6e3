/*
 * Room DAO over the chat message table, used for display, read tracking and the local send queue.
 * Rows with isLocal = 1 come back from unsent, oldest first. Incoming messages marked read but not
 * yet acknowledged come back from unconfirmedRead, and updateRead sets both flags for a batch of
 * uuids. Observers use getAll or forChat, which both sort by createdAt ascending.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMessageDAO : BaseDAOInterface<UserChatMessageEntity>() {

    @Query("SELECT * FROM ${UserChatMessageEntity.TableName} ORDER BY createdAt")
    abstract override fun getAll(): Flow<List<UserChatMessageEntity>>

    /**
     * Returns null when no row has the uuid; if several do, Room returns the first row that SQLite
     * yields.
     */
    @Query("SELECT * FROM ${UserChatMessageEntity.TableName} WHERE uuid = :uuid")
    abstract fun byUuid(uuid: String): UserChatMessageEntity?

    @Query("UPDATE ${UserChatMessageEntity.TableName} SET isRead = :isRead, isAck = :isAck WHERE uuid IN (:uuids)")
    abstract fun updateRead(uuids: List<String>, isRead: Boolean, isAck: Boolean)

    @Query("DELETE FROM ${UserChatMessageEntity.TableName} WHERE correspondent = :correspondent")
    abstract fun deleteByCorrespondent(correspondent: String)

    /**
     * Deletes every message of the listed chat ids; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${UserChatMessageEntity.TableName} WHERE chatId IN (:chats)")
    abstract fun deleteByChats(chats: List<String>)

    @Query("SELECT * FROM ${UserChatMessageEntity.TableName} WHERE isLocal = 1 ORDER BY createdAt")
    abstract fun unsent(): List<UserChatMessageEntity>

    /**
     * A message leaves this set once updateRead writes isAck = true, or isRead = false, for its
     * uuid.
     */
    @Query("SELECT * FROM ${UserChatMessageEntity.TableName} WHERE isIncoming = 1 AND isRead = 1 AND isAck = 0")
    abstract fun unconfirmedRead(): List<UserChatMessageEntity>

    /** The uuid of the newest message of a chat that the server holds, from which paging goes on. */
    @Query("SELECT uuid FROM ${UserChatMessageEntity.TableName} WHERE chatId = :chat AND correspondent IS NOT NULL ORDER BY createdAt DESC LIMIT 1")
    abstract fun lastKey(chat: String): String?

    @Query("SELECT * FROM ${UserChatMessageEntity.TableName} WHERE chatId = :chat ORDER BY createdAt")
    abstract fun forChat(chat: String): Flow<List<UserChatMessageEntity>>
}
