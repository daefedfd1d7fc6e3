/*
 * Room access object for meeting check-in relations. It writes the table name as a literal rather
 * than through a constant.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingCheckinRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingCheckinDAO : BaseDAOInterface<UserMeetingCheckinRelationEntity>() {

    /**
     * Deletes the check-ins of every listed account, across all meetings.
     */
    @Query("DELETE FROM user_meeting_checkin WHERE account IN (:accounts)")
    abstract fun deleteByAccounts(accounts: List<Long>)

    @Query("SELECT * FROM user_meeting_checkin")
    abstract override fun getAll(): Flow<List<UserMeetingCheckinRelationEntity>>
}
