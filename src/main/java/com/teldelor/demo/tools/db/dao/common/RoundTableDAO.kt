/*
 * Room access object for round tables. Its one declared query streams the whole table, and Room
 * re-emits the list when the table changes.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RoundTableEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RoundTableDAO : BaseDAOInterface<RoundTableEntity>() {

    @Query("SELECT * FROM ${RoundTableEntity.TableName}")
    abstract override fun getAll(): Flow<List<RoundTableEntity>>
}
