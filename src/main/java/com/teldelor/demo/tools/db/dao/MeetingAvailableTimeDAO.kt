/*
 * Room DAO for meeting_available_time, which holds time ranges per meeting id. update replaces one
 * meeting's ranges, getFor streams them back as from/to pairs, and the deleteOldValues overloads
 * prune rows by start time.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.entity.MeetingAvailableTimeEntity
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingAvailableTimeDAO : BaseDAOInterface<MeetingAvailableTimeEntity>() {

    @Query("DELETE FROM meeting_available_time WHERE meeting_id = :id")
    abstract fun delete(id: Int)

    @Query("DELETE FROM meeting_available_time")
    abstract fun clean()

    /**
     * `from` is quoted because it is an SQL keyword. The aliases match the from and to fields that
     * update reads from AvailableTime.
     */
    @Query("SELECT time_from as `from`, time_to as `to` FROM meeting_available_time WHERE meeting_id = :data")
    abstract fun getFor(data: Int): Flow<List<AvailableTime>>

    @Query("SELECT * FROM meeting_available_time")
    abstract override fun getAll() :Flow<List<MeetingAvailableTimeEntity>>

    @Query("DELETE FROM meeting_available_time WHERE date_time_from < :timestamp AND meeting_id = :id")
    abstract fun deleteOldValues(id: Int, timestamp: Int)

    /**
     * The pruning MeetingRequestsRepositoryImpl asks for: rows that start before the given time,
     * and all but the newest maxRecordsCount rows.
     */
    @Query("DELETE FROM meeting_available_time WHERE date_time_from < :timestamp OR rowid NOT IN (SELECT rowid FROM meeting_available_time ORDER BY date_time_from DESC LIMIT :maxRecordsCount)")
    abstract fun deleteOldValues(maxRecordsCount: Int, timestamp: Long)

    /**
     * Deletes the meeting's rows before writing the new ones, in insert calls of up to 100 rows
     * each. For example, 250 ranges become three calls of 100, 100 and 50.
     */
    open fun update(id: Int, list: List<AvailableTime>) {
        delete(id)
        val innerList = list.map { t ->
            MeetingAvailableTimeEntity(id, t.from, t.to)
        }.chunked(100)
        innerList.forEach { i -> insert(i) }
    }

}
