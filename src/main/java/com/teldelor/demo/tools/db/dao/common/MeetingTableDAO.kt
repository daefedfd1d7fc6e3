/*
 * Room access to meeting tables: a batch delete, an observed list of all rows, and a one-off read
 * of chosen tables with their relations.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.MeetingTableEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MeetingTableDAO : BaseDAOInterface<MeetingTableEntity>() {

    @Query("DELETE FROM ${MeetingTableEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${MeetingTableEntity.TableName}")
    abstract override fun getAll(): Flow<List<MeetingTableEntity>>

    /**
     * Blocking rather than a Flow; the transaction keeps each table consistent with its related
     * rows. Ids that are not found are left out.
     */
    @Transaction
    @Query("SELECT * FROM ${MeetingTableEntity.TableName} WHERE id IN (:ids)")
    abstract fun tablesByList(ids: List<Long>): List<MeetingTableDBModel>
}
