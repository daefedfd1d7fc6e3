/*
 * Room DAO for the user's session rows, with a batch delete by id, an observable full list and a
 * suspend call that wipes the table.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSessionDAO : BaseDAOInterface<UserSessionEntity>() {

    /**
     * Each id becomes one bound parameter; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${UserSessionEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserSessionEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserSessionEntity>>

    // The user's scheduled (subscribed) sessions are all dropped, as on logout.
    @Query("DELETE FROM ${UserSessionEntity.TableName}")
    abstract suspend fun unsubscribeAll()
}
