/*
 * Room DAO for badges that adds only getAll, a Flow of the whole table. Writes come from the base
 * class.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.BadgeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BadgeDAO : BaseDAOInterface<BadgeEntity>() {
    @Query("SELECT * FROM badges")
    abstract override fun getAll(): Flow<List<BadgeEntity>>
}
