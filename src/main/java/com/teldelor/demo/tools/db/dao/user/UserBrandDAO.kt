/*
 * Room access object for the user's brands. Rows are deleted by id, and the whole table is
 * streamed as a list that Room refreshes after changes.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserBrandEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserBrandDAO : BaseDAOInterface<UserBrandEntity>() {

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM ${UserBrandEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserBrandEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserBrandEntity>>
}
