/*
 * Room DAO for contact_category. Rows are removed by id, singly or from a list, and getAll streams
 * every row as it changes. The base class supplies the insert, upsert and update paths.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ContactCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContactCategoryDAO: BaseDAOInterface<ContactCategoryEntity>() {

    @Query("DELETE FROM contact_category WHERE id = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM contact_category WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM contact_category")
    abstract override fun getAll(): Flow<List<ContactCategoryEntity>>
}
