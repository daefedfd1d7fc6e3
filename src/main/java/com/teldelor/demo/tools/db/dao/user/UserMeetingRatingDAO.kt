/*
 * Room DAO for meeting ratings; its only own query is getAll, which returns every row, in no set
 * order, as an observable Flow.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingRatingDAO : BaseDAOInterface<UserMeetingRatingEntity>() {

    @Query("SELECT * FROM ${UserMeetingRatingEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserMeetingRatingEntity>>
}
