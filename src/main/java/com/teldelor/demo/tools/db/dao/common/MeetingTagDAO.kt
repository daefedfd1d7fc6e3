/*
 * Room access to meeting tags, with a batch delete by id and an observed list of all tags.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.MeetingTagEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingTagDAO : BaseDAOInterface<MeetingTagEntity>() {

    /**
     * An empty id list removes nothing.
     */
    @Query("DELETE FROM ${MeetingTagEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${MeetingTagEntity.TableName}")
    abstract override fun getAll(): Flow<List<MeetingTagEntity>>
}
