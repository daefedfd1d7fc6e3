/*
 * Room access object for the sponsor-session relation table. Its one declared query streams all
 * rows, and a new list arrives after each change to the table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationSponsorSessionEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationSponsorSessionDAO : BaseDAOInterface<RelationSponsorSessionEntity>() {

    @Query("SELECT * FROM ${RelationSponsorSessionEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationSponsorSessionEntity>>
}
