/*
 * Room access object for the user's media. Rows are deleted by id, and the table is streamed
 * whole.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMediaDAO : BaseDAOInterface<UserMediaEntity>() {

    /**
     * Only the listed ids go; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${UserMediaEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserMediaEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserMediaEntity>>
}
