/*
 * Room DAO for bought sessions, with a batch delete and a full-table Flow.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserSessionBoughtDAO : BaseDAOInterface<UserSessionBoughtEntity>() {

    /**
     * Although the parameter is named ids, the filter is on the session column.
     */
    @Query("DELETE FROM ${UserSessionBoughtEntity.TableName} WHERE session IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserSessionBoughtEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserSessionBoughtEntity>>
}
