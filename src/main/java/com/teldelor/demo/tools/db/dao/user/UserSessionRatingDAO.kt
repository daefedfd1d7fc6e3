/*
 * Room DAO for session ratings, used to find the ones whose sent column is still 0.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSessionRatingDAO : BaseDAOInterface<UserSessionRatingEntity>() {

    @Query("DELETE FROM ${UserSessionRatingEntity.TableName} WHERE session IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Returns at most one unsent rating, and with no ORDER BY which one is not fixed; returns null
     * when no row has sent = 0.
     */
    @Query("SELECT * FROM ${UserSessionRatingEntity.TableName} WHERE sent = 0 LIMIT 1")
    abstract fun getUnsended(): UserSessionRatingEntity?

    @Query("SELECT * FROM ${UserSessionRatingEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserSessionRatingEntity>>
}
