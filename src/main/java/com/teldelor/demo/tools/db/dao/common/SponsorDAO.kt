/*
 * Room access object for sponsors. Rows are deleted by id, and the whole table is streamed as a
 * list that Room refreshes after changes.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SponsorDAO : BaseDAOInterface<SponsorEntity>() {

    /**
     * An empty list deletes no sponsor.
     */
    @Query("DELETE FROM ${SponsorEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${SponsorEntity.TableName}")
    abstract override fun getAll(): Flow<List<SponsorEntity>>
}
