package com.teldelor.demo.tools.analytics.db

/**
 * Storage of the analytic actions (sent by the worker) and of the timing rows (sent over the
 * websocket).
 */
interface DbRepository {
    fun saveInfo(entity: AnalyticEntity)

    /** The rows whose prepared flag equals [prepared]. */
    fun info(prepared: Boolean): List<AnalyticEntity>

    fun updatePrepared(ids: List<Long>)

    /** Clears the prepared flag, so that the next run sends the rows again. */
    fun updatePreparedFail(ids: List<Long>)

    fun removeItemById(id: Long)

    fun removeItemsByIdList(ids: List<Long>)

    fun addTiming(entity: AnalyticTimingEntity)

    fun timingToSend(): List<AnalyticTimingEntity>

    fun deleteTiming(uuid: String)
}
