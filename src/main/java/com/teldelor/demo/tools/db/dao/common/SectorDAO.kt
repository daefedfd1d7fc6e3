/*
 * Room access object for sectors. Rows are deleted by id, and the whole table is streamed as a
 * list that Room refreshes after each change.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SectorEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SectorDAO : BaseDAOInterface<SectorEntity>() {

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM ${SectorEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${SectorEntity.TableName}")
    abstract override fun getAll(): Flow<List<SectorEntity>>
}
