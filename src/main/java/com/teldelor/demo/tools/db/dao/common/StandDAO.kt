package com.teldelor.demo.tools.db.dao.common

import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.teldelor.demo.floorplan.mapsindoor.StandAccountsHelper
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionInfo
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.StandEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StandDAO : BaseDAOInterface<StandEntity>() {

    @Query("DELETE FROM ${StandEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${StandEntity.TableName}")
    abstract override fun getAll(): Flow<List<StandEntity>>

    @Query("""
        SELECT s.id AS standId, h.name AS hall, s.name AS stand FROM ${StandEntity.TableName} s
        LEFT JOIN halls h ON h.id = s.hall
        WHERE s.exhibitor IN (:exhibitors)
    """)
    abstract fun standsByExhibitors(exhibitors: List<Long>): List<StandTitleHelper>

    /** Every stand with the exhibitor on it (null for a free stand), columns prefixed "exhibitor_". */
    @Query("""
        SELECT s.*, e.id AS exhibitor_id, e.account AS exhibitor_account, e.name AS exhibitor_name, e.logo AS exhibitor_logo,
            e.parent_exhibitor AS exhibitor_parent_exhibitor
        FROM ${StandEntity.TableName} s
        LEFT JOIN exhibitors e ON e.id = s.exhibitor
    """)
    abstract fun floorPlanStands(): Flow<List<StandAccountsHelper>>

    /** The exhibitors' own accounts of the exhibitors that have a stand. */
    @Transaction
    @Query("""
        SELECT a.* FROM accounts a
        WHERE a.id IN (SELECT e.account FROM exhibitors e INNER JOIN ${StandEntity.TableName} s ON s.exhibitor = e.id)
    """)
    abstract fun exhibitorAccountsWithStand(): Flow<List<Account>>

    /** The exhibitors that have a stand. */
    @Transaction
    @Query("SELECT e.* FROM exhibitors e WHERE e.id IN (SELECT exhibitor FROM ${StandEntity.TableName} WHERE exhibitor IS NOT NULL)")
    abstract fun exhibitorsWithStand(): Flow<List<ExhibitorInfo>>

    /** The sessions held in a sector of a hall (their room is the sector). */
    @Transaction
    @Query("SELECT s.* FROM sessions s WHERE s.room IN (SELECT id FROM sectors)")
    abstract fun sessionsInSectors(): Flow<List<SessionInfo>>
}
