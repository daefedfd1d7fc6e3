/*
 * Room DAO for the user's product rows, which UserProgressDAO adds and removes one id at a time;
 * deleteById takes a whole list, and getAll streams the table.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserProductDAO : BaseDAOInterface<UserProductEntity>() {

    @Query("DELETE FROM ${UserProductEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserProductEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserProductEntity>>
}
