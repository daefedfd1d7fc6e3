/*
 * Room access object for session visibility relations. Its one declared query streams every row
 * and emits again after each change to the table.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SessionVisibleRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SessionVisibleDAO : BaseDAOInterface<SessionVisibleRelationEntity>() {

    @Query("SELECT * FROM ${SessionVisibleRelationEntity.TableName}")
    abstract override fun getAll(): Flow<List<SessionVisibleRelationEntity>>
}
