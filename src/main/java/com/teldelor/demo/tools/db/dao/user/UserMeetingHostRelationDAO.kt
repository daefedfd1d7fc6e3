/*
 * Room access object for meeting host links. It streams the table and can remove the links of
 * chosen accounts.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingHostRelationDAO : BaseDAOInterface<UserMeetingHostRelationEntity>() {

    /**
     * Removes those accounts as hosts of every meeting. An empty list removes nothing.
     */
    @Query("DELETE FROM user_meeting_host WHERE account IN (:accounts)")
    abstract fun deleteByAccounts(accounts: List<Long>)

    @Query("SELECT * FROM user_meeting_host")
    abstract override fun getAll(): Flow<List<UserMeetingHostRelationEntity>>
}
