/*
 * Room DAO for visitor_category. delete and deleteById remove rows by id, one or a list at a time,
 * and getAll streams the whole table. Inserts and updates come from the base class.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CategoryVisitorDAO: BaseDAOInterface<VisitorCategoryEntity>() {

    @Query("DELETE FROM visitor_category WHERE id = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM visitor_category WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM visitor_category")
    abstract override fun getAll(): Flow<List<VisitorCategoryEntity>>
}
