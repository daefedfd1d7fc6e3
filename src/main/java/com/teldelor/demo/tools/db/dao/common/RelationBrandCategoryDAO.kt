/*
 * Room access object for the brand-to-category relation table. Apart from what the base class
 * gives, it declares one query, which streams every row of the table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationBrandCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationBrandCategoryDAO : BaseDAOInterface<RelationBrandCategoryEntity>() {

    @Query("SELECT * FROM ${RelationBrandCategoryEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationBrandCategoryEntity>>
}
