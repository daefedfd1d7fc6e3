/*
 * Room access object for the user's connections. Rows are deleted by id, and the table is streamed
 * whole.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserConnectionEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserConnectionDAO : BaseDAOInterface<UserConnectionEntity>() {

    /**
     * Only the listed ids go; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${UserConnectionEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserConnectionEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserConnectionEntity>>
}
