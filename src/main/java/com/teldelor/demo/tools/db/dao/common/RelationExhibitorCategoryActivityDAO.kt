/*
 * Room access object for exhibitor-category activity relations. It can stream the full table, or
 * delete rows either by exhibitor or by category.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryActivityEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationExhibitorCategoryActivityDAO : BaseDAOInterface<RelationExhibitorCategoryActivityEntity>() {

    /**
     * Deletes every activity row of this one exhibitor. An id that no row carries deletes nothing.
     */
    @Query("DELETE FROM ${RelationExhibitorCategoryActivityEntity.TableName} WHERE exhibitor = :id")
    abstract fun deleteByExhibitorId(id: Long)

    /**
     * Deletes the rows whose category is any of the given ids, whatever their exhibitor. An empty
     * list matches no row.
     */
    @Query("DELETE FROM ${RelationExhibitorCategoryActivityEntity.TableName} WHERE category IN (:ids)")
    abstract fun deleteByCategories(ids: List<Long>)

    @Query("SELECT * FROM ${RelationExhibitorCategoryActivityEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationExhibitorCategoryActivityEntity>>
}
