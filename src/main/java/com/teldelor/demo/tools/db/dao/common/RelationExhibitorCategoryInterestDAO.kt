/*
 * Room access object for exhibitor-category interest relations. It streams the whole table and
 * deletes rows either by exhibitor or by category.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryInterestEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationExhibitorCategoryInterestDAO : BaseDAOInterface<RelationExhibitorCategoryInterestEntity>() {

    /**
     * Deletes every interest row of this exhibitor. An id that no row carries leaves the table as
     * it was.
     */
    @Query("DELETE FROM ${RelationExhibitorCategoryInterestEntity.TableName} WHERE exhibitor = :id")
    abstract fun deleteByExhibitorId(id: Long)

    /**
     * Deletes the rows pointing at any listed category, for all exhibitors. An empty list deletes
     * nothing.
     */
    @Query("DELETE FROM ${RelationExhibitorCategoryInterestEntity.TableName} WHERE category IN (:ids)")
    abstract fun deleteByCategories(ids: List<Long>)

    @Query("SELECT * FROM ${RelationExhibitorCategoryInterestEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationExhibitorCategoryInterestEntity>>
}
