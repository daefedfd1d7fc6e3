/*
 * Room DAO for user_relation_meeting_tag. deleteByTags drops every row whose tag is listed,
 * whatever its other columns hold, and getAll streams the whole table.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserRelationMeetingTagEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserRelationMeetingTagDAO : BaseDAOInterface<UserRelationMeetingTagEntity>() {

    @Query("DELETE FROM user_relation_meeting_tag WHERE tag IN (:tags)")
    abstract fun deleteByTags(tags: List<Long>)

    @Query("SELECT * FROM user_relation_meeting_tag")
    abstract override fun getAll(): Flow<List<UserRelationMeetingTagEntity>>
}
