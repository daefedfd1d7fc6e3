/*
 * Writes and reads exhibitor event settings plus the visibility links of each event; links are
 * inserted with REPLACE, so a re-sent pair keeps one row.
 */
package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ExhibitoreventSettingsDAO : BaseDAOInterface<ExhibitoreventSettingsEntity>() {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertVisibleRelation(items: List<RelationExhibitoreventVisibleForEntity>)

    @Query("SELECT * FROM ${ExhibitoreventSettingsEntity.TableName}")
    abstract override fun getAll(): Flow<List<ExhibitoreventSettingsEntity>>
}
