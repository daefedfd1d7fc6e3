/*
 * Room DAO for contacts. It deletes by id, either one or a list, and exposes the whole table as a
 * Flow. Writes go through the base class.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ContactEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContactDAO: BaseDAOInterface<ContactEntity>() {

    @Query("DELETE FROM contacts WHERE id = :id")
    abstract fun delete(id: Long)

    @Query("DELETE FROM contacts WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM contacts")
    abstract override fun getAll(): Flow<List<ContactEntity>>
}
