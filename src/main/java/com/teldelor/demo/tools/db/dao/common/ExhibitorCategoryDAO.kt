/*
 * Room access to exhibitor categories: delete a batch by id, or observe the whole table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ExhibitorCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ExhibitorCategoryDAO : BaseDAOInterface<ExhibitorCategoryEntity>() {

    @Query("DELETE FROM ${ExhibitorCategoryEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * The Flow emits again each time Room sees the table change.
     */
    @Query("SELECT * FROM ${ExhibitorCategoryEntity.TableName}")
    abstract override fun getAll(): Flow<List<ExhibitorCategoryEntity>>
}
