/*
 * Room DAO for the session basket. It removes rows by session id or empties the table, and
 * observes the table as a Flow.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSessionBasketDAO : BaseDAOInterface<UserSessionBasketEntity>() {

    /**
     * Matches the sessionId column, not a row id, so every basket row of a listed session is
     * deleted.
     */
    @Query("DELETE FROM ${UserSessionBasketEntity.TableName} WHERE sessionId IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("DELETE FROM ${UserSessionBasketEntity.TableName}")
    abstract fun deleteAll()

    @Query("SELECT * FROM ${UserSessionBasketEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserSessionBasketEntity>>
}
