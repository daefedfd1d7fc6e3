/*
 * Room access object for speaker-session relations. It streams the full table and deletes rows by
 * their own ids.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationSpeakerSessionEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationSpeakerSessionDAO : BaseDAOInterface<RelationSpeakerSessionEntity>() {

    /**
     * The ids are relation row ids, not speaker or session ids. An empty list leaves the table
     * unchanged.
     */
    @Query("DELETE FROM ${RelationSpeakerSessionEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${RelationSpeakerSessionEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationSpeakerSessionEntity>>
}
