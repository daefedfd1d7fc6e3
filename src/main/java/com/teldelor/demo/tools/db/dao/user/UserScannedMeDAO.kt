/*
 * Room DAO for the scan-me table, with a batch delete by the id column and an unordered getAll
 * Flow that re-emits after each table change.
 */
package com.teldelor.demo.tools.db.dao.user

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.user.UserScanMeEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserScannedMeDAO : BaseDAOInterface<UserScanMeEntity>() {

    @Query("DELETE FROM ${UserScanMeEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${UserScanMeEntity.TableName}")
    abstract override fun getAll(): Flow<List<UserScanMeEntity>>
}
