/*
 * Room access object for the brand-to-exhibitor relation table. Its one declared query streams all
 * rows, and Room sends a fresh list after each change to the table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationBrandExhibitorEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationBrandExhibitorDAO : BaseDAOInterface<RelationBrandExhibitorEntity>() {

    @Query("SELECT * FROM ${RelationBrandExhibitorEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationBrandExhibitorEntity>>
}
