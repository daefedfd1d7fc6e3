/*
 * Room DAO for notifications. It reads a single row by uuid or by id, observes the list newest
 * first along with the unread count, and marks rows read one at a time, by id range, or through a
 * partial update.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserNotificationDAO : BaseDAOInterface<UserNotificationEntity>() {

    @Query("SELECT * FROM ${UserNotificationEntity.TableName} WHERE uuid = :uuid LIMIT 1")
    abstract fun get(uuid: String): UserNotificationEntity?

    @Query("SELECT * FROM ${UserNotificationEntity.TableName} WHERE id = :id")
    abstract fun get(id: Int): UserNotificationEntity?

    @Query("DELETE FROM ${UserNotificationEntity.TableName} WHERE uuid = :uuid")
    abstract fun deleteByUUID(uuid: String?)

    @Query("DELETE FROM ${UserNotificationEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Room writes only the columns of the partial class, into the row whose primary key that class
     * carries; no row changes when none matches.
     */
    @Update(entity = UserNotificationEntity::class)
    abstract fun updateRead(update: UserNotificationEntity.UserNotificationReadedUpdate)

    @Query("SELECT * FROM ${UserNotificationEntity.TableName} ORDER BY created DESC")
    abstract override fun getAll(): Flow<List<UserNotificationEntity>>

    /**
     * Re-emits after every write to the table, such as markRead or updateRead.
     */
    @Query("SELECT COUNT(*) FROM ${UserNotificationEntity.TableName} WHERE isRead = 0")
    abstract fun unreadCount(): Flow<Int>

    /**
     * In SQL, uuid = NULL is never true, so a null uuid marks nothing read.
     */
    @Query("UPDATE ${UserNotificationEntity.TableName} SET isRead = 1 WHERE uuid = :uuid")
    abstract fun markRead(uuid: String?)

    /** The server marks every notification up to the given one read. */
    @Query("UPDATE ${UserNotificationEntity.TableName} SET isRead = 1 WHERE id <= :lastId")
    abstract fun markAllRead(lastId: Int)
}
