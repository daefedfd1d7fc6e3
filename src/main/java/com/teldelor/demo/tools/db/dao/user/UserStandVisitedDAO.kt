/*
 * Room DAO for visited stands. deleteById removes rows by id in one statement, and getAll exposes
 * every row as a Flow that Room refreshes on each table write.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserStandVisitedEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserStandVisitedDAO : BaseDAOInterface<UserStandVisitedEntity>() {

    @Query("DELETE FROM ${UserStandVisitedEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserStandVisitedEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserStandVisitedEntity>>
}
