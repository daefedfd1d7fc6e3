/*
 * Room access to timing rows: insert, read all of them with the earliest end first, and delete one
 * by uuid.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AnalyticTimingDAO {
    /**
     * A row whose uuid already exists replaces the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AnalyticTimingEntity)

    @Query("SELECT * FROM ${AnalyticTimingEntity.TableName} ORDER BY date_time_end")
    fun getAll(): List<AnalyticTimingEntity>

    @Query("DELETE FROM ${AnalyticTimingEntity.TableName} WHERE uuid = :uuid")
    fun delete(uuid: String)
}
