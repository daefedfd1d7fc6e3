/*
 * Room access object for the roundtable-speaker relation table. Its one declared query streams
 * every row, and Room re-sends the list after each change to the table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationRoundtableSpeakerEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationRoundtableSpeakerDAO : BaseDAOInterface<RelationRoundtableSpeakerEntity>() {

    @Query("SELECT * FROM ${RelationRoundtableSpeakerEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationRoundtableSpeakerEntity>>
}
