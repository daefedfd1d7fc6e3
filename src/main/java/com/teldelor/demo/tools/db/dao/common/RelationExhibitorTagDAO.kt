/*
 * Room access object for exhibitor-tag relations. It streams the full table, and rows can be
 * deleted from either side of the link: by exhibitor or by tag.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorTagEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationExhibitorTagDAO : BaseDAOInterface<RelationExhibitorTagEntity>() {

    /**
     * Deletes every tag link of this one exhibitor.
     */
    @Query("DELETE FROM ${RelationExhibitorTagEntity.TableName} WHERE exhibitor = :id")
    abstract fun deleteByExhibitor(id: Long)

    /**
     * Deletes the links to any listed tag, for all exhibitors. An empty list matches no row.
     */
    @Query("DELETE FROM ${RelationExhibitorTagEntity.TableName} WHERE tag IN (:ids)")
    abstract fun deleteByTags(ids: List<Long>)

    @Query("SELECT * FROM ${RelationExhibitorTagEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationExhibitorTagEntity>>
}
