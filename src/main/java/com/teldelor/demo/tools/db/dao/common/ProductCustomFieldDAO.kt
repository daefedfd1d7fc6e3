/*
 * Room access to the custom fields of products: clear one product's fields, or observe them all.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductCustomFieldDAO : BaseDAOInterface<CustomFieldProductEntity>() {

    /**
     * The id is a product id matched against the product column, so every field of that product is
     * removed.
     */
    @Query("DELETE FROM ${CustomFieldProductEntity.TableName} WHERE product = :id")
    abstract fun deleteAll(id: Long)

    @Query("SELECT * FROM ${CustomFieldProductEntity.TableName}")
    abstract override fun getAll(): Flow<List<CustomFieldProductEntity>>
}
