package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductDAO : BaseDAOInterface<ProductEntity>() {

    @Query("DELETE FROM ${ProductEntity.TableName} WHERE product IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${ProductEntity.TableName}")
    abstract override fun getAll(): Flow<List<ProductEntity>>
}
