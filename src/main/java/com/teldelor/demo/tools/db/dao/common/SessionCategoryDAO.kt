/*
 * Room access object for session categories. Rows are deleted by id, and the full table is
 * streamed as a list that Room re-emits after each change.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SessionCategoryDAO : BaseDAOInterface<SessionCategoryEntity>() {

    /**
     * Only the listed ids go; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${SessionCategoryEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${SessionCategoryEntity.TableName}")
    abstract override fun getAll(): Flow<List<SessionCategoryEntity>>
}
