/*
 * Room access object for product-image relations. It streams the whole table and can remove every
 * image link of one product.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationProductImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductImageDAO : BaseDAOInterface<RelationProductImageEntity>() {

    /**
     * Deletes all image rows of the product in one statement.
     */
    @Query("DELETE FROM ${RelationProductImageEntity.TableName} WHERE product = :id")
    abstract fun deleteByProduct(id: Long)

    @Query("SELECT * FROM ${RelationProductImageEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationProductImageEntity>>
}
