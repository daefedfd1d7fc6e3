/*
 * Room DAO for the user_meeting_image relation table. deleteByImage removes every row whose image
 * column is in the given list, and getAll streams the whole table as a Flow that Room re-runs
 * after each table change.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserMeetingImageDAO : BaseDAOInterface<UserMeetingImageRelationEntity>() {

    @Query("DELETE FROM user_meeting_image WHERE image IN (:images)")
    abstract fun deleteByImage(images: List<Long>)

    @Query("SELECT * FROM user_meeting_image")
    abstract override fun getAll(): Flow<List<UserMeetingImageRelationEntity>>
}
