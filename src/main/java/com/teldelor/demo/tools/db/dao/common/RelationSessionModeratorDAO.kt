/*
 * Room access object for the session-moderator relation table. Its one declared query streams
 * every row, and Room re-sends the list after each change to the table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationSessionModeratorEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationSessionModeratorDAO : BaseDAOInterface<RelationSessionModeratorEntity>() {

    @Query("SELECT * FROM ${RelationSessionModeratorEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationSessionModeratorEntity>>
}
