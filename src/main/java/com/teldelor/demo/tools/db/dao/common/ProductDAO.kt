/*
 * Room access to products, keyed by the product column: a batch delete, observed and one-off reads
 * with relations, a lookup by name, and a light list per exhibitor.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductDAO : BaseDAOInterface<ProductEntity>() {

    /**
     * Matches the product column, the same key that the other reads use.
     */
    @Query("DELETE FROM ${ProductEntity.TableName} WHERE product IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${ProductEntity.TableName}")
    abstract override fun getAll(): Flow<List<ProductEntity>>

    /**
     * A Flow of one product with its relations; the transaction keeps the product and its related
     * rows consistent.
     */
    @Transaction
    @Query("SELECT * FROM ${ProductEntity.TableName} WHERE product = :id")
    abstract fun productFlow(id: Long): Flow<ProductDbModel>

    /**
     * A one-off read that gives null when no product has that id.
     */
    @Transaction
    @Query("SELECT * FROM ${ProductEntity.TableName} WHERE product = :id")
    abstract fun productById(id: Long): ProductDbModel?

    /** A product link names the product by its name. */
    @Transaction
    @Query("SELECT * FROM ${ProductEntity.TableName} WHERE name = :name LIMIT 1")
    abstract fun productByName(name: String): ProductDbModel?

    @Query("SELECT product AS id, name AS title, image FROM ${ProductEntity.TableName} WHERE ref_type = 'exhibitor' AND ref_id = :exhibitor")
    abstract fun productsByExhibitorSimple(exhibitor: Long): Flow<List<ProductSimpleDbModel>>
}
