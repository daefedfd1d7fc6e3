/*
 * Room access to the stored analytic actions: insert, read by prepared flag, set that flag for a
 * batch, and delete.
 */
package com.teldelor.demo.tools.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AnalyticDAO {
    @Insert
    fun insert(entity: AnalyticEntity): Long

    /**
     * Ordered by id, so rows come back in insertion order.
     */
    @Query("SELECT * FROM ${AnalyticEntity.TableName} WHERE prepared = :prepared ORDER BY id")
    fun getByPrepared(prepared: Boolean): List<AnalyticEntity>

    @Query("UPDATE ${AnalyticEntity.TableName} SET prepared = :prepared WHERE id IN (:ids)")
    fun setPrepared(ids: List<Long>, prepared: Boolean)

    @Query("DELETE FROM ${AnalyticEntity.TableName} WHERE id = :id")
    fun delete(id: Long)

    /**
     * An empty id list matches no rows.
     */
    @Query("DELETE FROM ${AnalyticEntity.TableName} WHERE id IN (:ids)")
    fun delete(ids: List<Long>)
}
