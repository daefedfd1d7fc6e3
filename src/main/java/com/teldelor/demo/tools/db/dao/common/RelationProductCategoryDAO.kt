/*
 * Room access object for product-category relations. Rows are removed by their own id, and the
 * table is streamed as a whole.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationProductCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductCategoryDAO : BaseDAOInterface<RelationProductCategoryEntity>() {

    /**
     * The ids are relation row ids, not product or category ids. An empty list deletes nothing.
     */
    @Query("DELETE FROM ${RelationProductCategoryEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${RelationProductCategoryEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationProductCategoryEntity>>
}
