/*
 * Room access to custom field rows, which can be observed as a whole or cleared per account.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CustomFieldDAO : BaseDAOInterface<CustomFieldEntity>() {

    /**
     * The id is an account id, not a field id, so all of that account's fields are removed.
     */
    @Query("DELETE FROM ${CustomFieldEntity.TableName} WHERE account = :id")
    abstract fun deleteAll(id: Long)

    @Query("SELECT * FROM ${CustomFieldEntity.TableName}")
    abstract override fun getAll(): Flow<List<CustomFieldEntity>>
}
