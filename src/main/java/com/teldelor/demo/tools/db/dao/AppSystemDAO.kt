/*
 * Room DAO for app_system, a table of values keyed by an AppSystemParam. Three read methods run
 * the same query and differ only in the parameter they default to.
 */
package com.teldelor.demo.tools.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.entity.AppSystemEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AppSystemDAO : BaseDAOInterface<AppSystemEntity>() {
    @Query("DELETE FROM app_system WHERE parameter = :param")
    abstract fun delete(param: AppSystemEntity.AppSystemParam)

    /**
     * Returns null when no row holds that parameter. Passing another AppSystemParam reads that row
     * instead of the default one, here and in the two methods below.
     */
    @Query("SELECT value FROM app_system WHERE parameter = :parameter")
    abstract fun getUser(parameter: AppSystemEntity.AppSystemParam = AppSystemEntity.AppSystemParam.UserTimeStamp): Long?

    @Query("SELECT value FROM app_system WHERE parameter = :parameter")
    abstract fun getVisitor(parameter: AppSystemEntity.AppSystemParam = AppSystemEntity.AppSystemParam.VisitorTimeStamp): Long?

    @Query("SELECT value FROM app_system WHERE parameter = :parameter")
    abstract fun getCommon(parameter: AppSystemEntity.AppSystemParam = AppSystemEntity.AppSystemParam.CommonTimeStamp): Long?

    @Query("SELECT * FROM app_system")
    abstract override fun getAll(): Flow<List<AppSystemEntity>>
}
