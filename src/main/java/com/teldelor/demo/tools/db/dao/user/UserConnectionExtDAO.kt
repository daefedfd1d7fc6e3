/*
 * Room access object for the UserConnectionExtEntity table. Rows are deleted by id, and the table
 * is streamed whole.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserConnectionExtEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserConnectionExtDAO : BaseDAOInterface<UserConnectionExtEntity>() {

    /**
     * Only the listed ids are removed; an empty list removes nothing.
     */
    @Query("DELETE FROM ${UserConnectionExtEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserConnectionExtEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserConnectionExtEntity>>
}
