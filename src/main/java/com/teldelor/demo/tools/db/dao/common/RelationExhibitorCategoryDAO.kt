/*
 * Room access object for exhibitor-category relations. Rows can be deleted by their own id or by
 * the category they point to, and the table can be streamed whole.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationExhibitorCategoryDAO : BaseDAOInterface<RelationExhibitorCategoryEntity>() {

    /**
     * The ids are the relation rows' own ids, not exhibitor or category ids.
     */
    @Query("DELETE FROM ${RelationExhibitorCategoryEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Drops every exhibitor link to the listed categories, whichever exhibitor holds it.
     */
    @Query("DELETE FROM ${RelationExhibitorCategoryEntity.TableName} WHERE category IN (:ids)")
    abstract fun deleteByCategoryId(ids: List<Long>)

    @Query("SELECT * FROM ${RelationExhibitorCategoryEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationExhibitorCategoryEntity>>
}
