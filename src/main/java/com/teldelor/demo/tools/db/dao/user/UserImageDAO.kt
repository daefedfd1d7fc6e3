/*
 * Room access object for the user's images. Rows are deleted by id, and the table is streamed
 * whole.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserImageDAO : BaseDAOInterface<UserImageEntity>() {

    /**
     * Only the listed ids go; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${UserImageEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserImageEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserImageEntity>>
}
