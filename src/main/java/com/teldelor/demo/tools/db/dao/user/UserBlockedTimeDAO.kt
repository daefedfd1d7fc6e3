/*
 * Room access object for the user's blocked times and their links to accounts. Relation rows are
 * upserted in bulk. Deletion goes through deleteById, which clears the links and then the blocked
 * times inside one transaction, so the two tables change together or not at all.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeEntity
import com.teldelor.demo.tools.db.entity.user.UserBlockedTimeToAccountRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserBlockedTimeDAO : BaseDAOInterface<UserBlockedTimeEntity>() {

    /**
     * REPLACE overwrites a link with the same key, so sending the same list again does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRelations(items: List<UserBlockedTimeToAccountRelationEntity>)

    @Query("DELETE FROM ${UserBlockedTimeEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteBlockedTimes(ids: List<Long>)

    @Query("DELETE FROM ${UserBlockedTimeToAccountRelationEntity.TableName} WHERE blockedTime IN (:ids)")
    abstract fun deleteRelations(ids: List<Long>)

    /**
     * Removes the blocked times and the accounts they applied to.
     */
    @Transaction
    open fun deleteById(ids: List<Long>) {
        // Links are removed before their blocked times, so no relation row points at a deleted
        // blocked time, even partway through.
        deleteRelations(ids)
        deleteBlockedTimes(ids)
    }

    @Query("SELECT * FROM ${UserBlockedTimeEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserBlockedTimeEntity>>
}
