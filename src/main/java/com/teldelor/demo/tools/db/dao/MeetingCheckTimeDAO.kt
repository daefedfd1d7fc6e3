/*
 * Room DAO for meeting_check_time, which holds rows per meeting id; getFor streams only their
 * time_from values. update replaces one meeting's rows, and the deleteOldValues overloads prune by
 * date_time_from.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.entity.MeetingCheckTimeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingCheckTimeDAO: BaseDAOInterface<MeetingCheckTimeEntity>() {

    @Query("DELETE FROM meeting_check_time WHERE meeting_id = :id")
    abstract fun delete(id: Int)

    @Query("DELETE FROM meeting_check_time")
    abstract fun clean()

    @Query("SELECT time_from FROM meeting_check_time WHERE meeting_id = :data")
    abstract fun getFor(data: Int): Flow<List<Long>>

    @Query("SELECT * FROM meeting_check_time")
    abstract override fun getAll(): Flow<List<MeetingCheckTimeEntity>>

    /**
     * This overload is picked by an Int timestamp. It removes only this meeting's rows that start
     * before that time and puts no cap on how many remain.
     */
    @Query("DELETE FROM meeting_check_time WHERE date_time_from < :timestamp AND meeting_id = :id")
    abstract fun deleteOldValues(id: Int, timestamp: Int)

    /**
     * The pruning MeetingRequestsRepositoryImpl asks for: rows that start before the given time,
     * and all but the newest maxRecordsCount rows.
     */
    @Query("DELETE FROM meeting_check_time WHERE date_time_from < :timestamp OR rowid NOT IN (SELECT rowid FROM meeting_check_time ORDER BY date_time_from DESC LIMIT :maxRecordsCount)")
    abstract fun deleteOldValues(maxRecordsCount: Int, timestamp: Long)

    /**
     * Only rows of meeting id are cleared first. Rows in list that carry another meeting id are
     * added through the REPLACE insert without removing that meeting's other rows.
     */
    open fun update(id: Int, list: List<MeetingCheckTimeEntity>) {
        delete(id)
        insert(list)
    }

}
