/*
 * Room access object for tags. Rows are deleted by id, and the whole table is streamed as a list
 * that Room re-emits after each change.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.TagEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TagDAO : BaseDAOInterface<TagEntity>() {

    /**
     * Only the listed tag ids go; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${TagEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${TagEntity.TableName}")
    abstract override fun getAll(): Flow<List<TagEntity>>
}
