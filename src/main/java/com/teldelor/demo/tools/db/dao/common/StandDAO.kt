package com.teldelor.demo.tools.db.dao.common

import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.StandEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StandDAO : BaseDAOInterface<StandEntity>() {

    @Query("DELETE FROM ${StandEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${StandEntity.TableName}")
    abstract override fun getAll(): Flow<List<StandEntity>>

    @Query("""
        SELECT s.id AS standId, h.name AS hall, s.name AS stand FROM ${StandEntity.TableName} s
        LEFT JOIN halls h ON h.id = s.hall
        WHERE s.exhibitor IN (:exhibitors)
    """)
    abstract fun standsByExhibitors(exhibitors: List<Long>): List<StandTitleHelper>
}
