/*
 * Room DAO for user_meeting_media. deleteByMedia drops all rows whose media id is listed, and an
 * empty list deletes nothing; getAll observes the full table as a Flow.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingMediaDAO : BaseDAOInterface<UserMeetingMediaRelationEntity>() {

    @Query("DELETE FROM user_meeting_media WHERE media IN (:medias)")
    abstract fun deleteByMedia(medias: List<Long>)

    @Query("SELECT * FROM user_meeting_media")
    abstract override fun getAll(): Flow<List<UserMeetingMediaRelationEntity>>
}
