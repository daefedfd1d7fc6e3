/*
 * Room DAO for the meeting media table whose only own query is an unfiltered, unordered getAll
 * Flow, which Room re-runs whenever the table changes.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingMediaInfoDAO : BaseDAOInterface<UserMeetingMediaEntity>() {

    @Query("SELECT * FROM ${UserMeetingMediaEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserMeetingMediaEntity>>
}
