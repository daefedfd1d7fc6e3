/*
 * Room DAO for per-meeting rating fields, with an observable full-table Flow and a one-shot lookup
 * by meeting.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingRatingFieldDAO : BaseDAOInterface<UserMeetingRatingFieldEntity>() {

    @Query("SELECT * FROM ${UserMeetingRatingFieldEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserMeetingRatingFieldEntity>>

    /**
     * This is a blocking call, not a Flow: it returns the rows present at call time, and an empty
     * list when the meeting has none.
     */
    @Query("SELECT * FROM ${UserMeetingRatingFieldEntity.TableName} WHERE meetingId = :meetingId")
    abstract fun byMeeting(meetingId: Long): List<UserMeetingRatingFieldEntity>
}
