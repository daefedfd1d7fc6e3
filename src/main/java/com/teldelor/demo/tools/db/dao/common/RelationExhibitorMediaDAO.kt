/*
 * Room access object for exhibitor-media relations. It streams the whole table and can clear all
 * media links of one exhibitor in a single statement.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationExhibitorMediaDAO : BaseDAOInterface<RelationExhibitorMediaEntity>() {

    /**
     * Removes all media rows of the exhibitor at once; no single media link can be picked here.
     */
    @Query("DELETE FROM ${RelationExhibitorMediaEntity.TableName} WHERE exhibitor = :id")
    abstract fun deleteByExhibitor(id: Long)

    @Query("SELECT * FROM ${RelationExhibitorMediaEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationExhibitorMediaEntity>>
}
