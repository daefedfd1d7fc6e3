/*
 * Room access to exhibitors, either deleting by an id list or observing all rows as a Flow.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ExhibitorEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ExhibitorDAO : BaseDAOInterface<ExhibitorEntity>() {

    /**
     * Ids that are not stored are skipped without error.
     */
    @Query("DELETE FROM ${ExhibitorEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${ExhibitorEntity.TableName}")
    abstract override fun getAll(): Flow<List<ExhibitorEntity>>
}
