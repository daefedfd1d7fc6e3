/*
 * Room access object for the brand-to-product relation table. Its one declared query streams the
 * whole table as a list, and Room re-emits that list whenever the table changes.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationBrandProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationBrandProductDAO : BaseDAOInterface<RelationBrandProductEntity>() {

    @Query("SELECT * FROM ${RelationBrandProductEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationBrandProductEntity>>
}
