/*
 * Room access to halls: a batch delete by id and an observed list of all halls.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.HallEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HallDAO : BaseDAOInterface<HallEntity>() {

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM ${HallEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${HallEntity.TableName}")
    abstract override fun getAll(): Flow<List<HallEntity>>
}
