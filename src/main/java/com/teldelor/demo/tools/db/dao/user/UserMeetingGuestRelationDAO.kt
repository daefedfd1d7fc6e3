/*
 * Room access object for meeting guest links. It streams the table and can remove the links of
 * chosen accounts.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingGuestRelationDAO : BaseDAOInterface<UserMeetingGuestRelationEntity>() {

    /**
     * Removes those accounts from the guest list of every meeting. An empty list removes nothing.
     */
    @Query("DELETE FROM user_meeting_guest WHERE account IN (:accounts)")
    abstract fun deleteByAccounts(accounts: List<Long>)

    @Query("SELECT * FROM user_meeting_guest")
    abstract override fun getAll(): Flow<List<UserMeetingGuestRelationEntity>>
}
