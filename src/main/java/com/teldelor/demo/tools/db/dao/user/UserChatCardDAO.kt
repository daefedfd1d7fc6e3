/*
 * Room access object for chat cards, keyed by string ids. Cards can be marked deleted with a flag
 * and later listed by that flag. They can also be removed for real by id, or read one at a time.
 * The whole table and its ids are available for comparison with other data.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserChatCardDAO : BaseDAOInterface<UserChatCardEntity>() {

    @Query("SELECT * FROM ${UserChatCardEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserChatCardEntity>>

    @Query("SELECT id FROM ${UserChatCardEntity.TableName}")
    abstract fun ids(): List<String>

    /**
     * Returns how many rows were removed, so 0 means none of the ids existed.
     */
    @Query("DELETE FROM ${UserChatCardEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteByIds(ids: List<String>): Int

    /**
     * Sets only the flag and keeps the row. It returns 1 when the card exists and 0 when it does
     * not.
     */
    @Query("UPDATE ${UserChatCardEntity.TableName} SET isDeleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String): Int

    /**
     * These are the cards flagged by markDeleted that have not yet been removed with deleteByIds.
     */
    @Query("SELECT * FROM ${UserChatCardEntity.TableName} WHERE isDeleted = 1")
    abstract fun deleted(): List<UserChatCardEntity>

    /**
     * Returns null when no card has this id.
     */
    @Query("SELECT * FROM ${UserChatCardEntity.TableName} WHERE id = :id")
    abstract fun byId(id: String): UserChatCardEntity?

    @Query("SELECT * FROM ${UserChatCardEntity.TableName} WHERE id = :id")
    abstract fun flowById(id: String): Flow<UserChatCardEntity?>
}
