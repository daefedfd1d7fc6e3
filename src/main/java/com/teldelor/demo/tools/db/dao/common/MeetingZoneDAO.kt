/*
 * Room access to meeting zones, read either as an observed Flow or as a single blocking list.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.MeetingZoneEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingZoneDAO : BaseDAOInterface<MeetingZoneEntity>() {

    @Query("DELETE FROM ${MeetingZoneEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${MeetingZoneEntity.TableName}")
    abstract override fun getAll(): Flow<List<MeetingZoneEntity>>

    /**
     * Runs the same query as getAll but returns once, for callers that need the current zones
     * rather than updates.
     */
    @Query("SELECT * FROM ${MeetingZoneEntity.TableName}")
    abstract fun zones(): List<MeetingZoneEntity>
}
