/*
 * Implements the analytics repository by passing each call to one of the database's two DAOs, with
 * no caching or threading of its own.
 */
package com.teldelor.demo.tools.analytics.db

class DbRepositoryImpl(private val db: AnalyticDatabase) : DbRepository {
    override fun saveInfo(entity: AnalyticEntity) {
        db.analyticDao().insert(entity)
    }

    override fun info(prepared: Boolean): List<AnalyticEntity> = db.analyticDao().getByPrepared(prepared)

    /**
     * updatePrepared and updatePreparedFail differ only in the flag value they pass to
     * setPrepared.
     */
    override fun updatePrepared(ids: List<Long>) = db.analyticDao().setPrepared(ids, true)

    override fun updatePreparedFail(ids: List<Long>) = db.analyticDao().setPrepared(ids, false)

    override fun removeItemById(id: Long) = db.analyticDao().delete(id)

    override fun removeItemsByIdList(ids: List<Long>) = db.analyticDao().delete(ids)

    override fun addTiming(entity: AnalyticTimingEntity) = db.timingDao().insert(entity)

    /**
     * Timing rows come back with the earliest end time first.
     */
    override fun timingToSend(): List<AnalyticTimingEntity> = db.timingDao().getAll()

    override fun deleteTiming(uuid: String) = db.timingDao().delete(uuid)
}
