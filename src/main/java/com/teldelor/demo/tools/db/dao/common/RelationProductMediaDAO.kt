/*
 * Room access object for product-media relations. It streams the whole table and can remove every
 * media link of one product.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationProductMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationProductMediaDAO : BaseDAOInterface<RelationProductMediaEntity>() {

    /**
     * Deletes all media rows of the product in one statement.
     */
    @Query("DELETE FROM ${RelationProductMediaEntity.TableName} WHERE product = :id")
    abstract fun deleteByProduct(id: Long)

    @Query("SELECT * FROM ${RelationProductMediaEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationProductMediaEntity>>
}
