/*
 * Room access object for the user's exhibitor events. Rows are deleted by id, and the table is
 * streamed whole.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.exhibitorevent.UserExhibitoreventEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserExhibitorEventDAO : BaseDAOInterface<UserExhibitoreventEntity>() {

    /**
     * Only the listed ids are removed; an empty list removes nothing.
     */
    @Query("DELETE FROM ${UserExhibitoreventEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserExhibitoreventEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserExhibitoreventEntity>>
}
