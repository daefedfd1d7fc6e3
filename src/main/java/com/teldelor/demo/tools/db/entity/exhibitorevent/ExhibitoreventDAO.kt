/*
 * Room generates the bodies of this DAO for exhibitor events and their link tables: id-list
 * deletes, one REPLACE insert per table, and queries that load an event with its relations. Each
 * insert replaces a row whose key already exists instead of failing, so re-sending the same data
 * leaves one copy.
 */
package com.teldelor.demo.tools.db.entity.exhibitorevent

import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

@Dao
abstract class ExhibitoreventDAO : BaseDAOInterface<ExhibitoreventEntity>() {

    /**
     * Room expands the list into one bound parameter per id; an empty list deletes nothing.
     */
    @Query("DELETE FROM ${ExhibitoreventEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Removes only the tag links of the given events, leaving the tag rows themselves in place.
     */
    @Query("DELETE FROM ${RelationExhibitoreventTagEntity.TableName} WHERE exhibitorevent IN (:ids)")
    abstract fun deleteRelationTags(ids: List<Long>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertModeratorsRelation(items: List<RelationExhibitoreventModeratorEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSponsorsRelation(items: List<RelationExhibitoreventSponsorEntity>)

    /**
     * Tags go into the session tags table, so REPLACE here overwrites a tag of the same id
     * whichever path wrote it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTags(items: List<TagSessionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTagRelation(items: List<RelationExhibitoreventTagEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertType(type: SessionTypeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContactsRelation(items: List<RelationExhibitoreventContactEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContentsRelation(items: List<RelationExhibitoreventContentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductsRelation(items: List<RelationExhibitoreventProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChildrenRelation(items: List<RelationExhibitoreventChildEntity>)

    /**
     * Overrides the base query to list every event as a flow that Room re-emits when the table
     * changes.
     */
    @Query("SELECT * FROM ${ExhibitoreventEntity.TableName}")
    abstract override fun getAll(): Flow<List<ExhibitoreventEntity>>

    @Transaction
    @Query("SELECT * FROM ${ExhibitoreventEntity.TableName} WHERE id = :id")
    abstract fun exhibitorEventById(id: Long): ExhibitoreventDbModel?

    @Transaction
    @Query("SELECT * FROM ${ExhibitoreventEntity.TableName} WHERE id = :id")
    protected abstract fun exhibitorEventFlowOrNull(id: Long): Flow<ExhibitoreventDbModel?>

    /**
     * Drops null emissions, so the flow stays silent while the event is absent, including after it
     * is deleted, instead of emitting null.
     */
    open fun exhibitorEventFlow(id: Long): Flow<ExhibitoreventDbModel> =
        exhibitorEventFlowOrNull(id).filterNotNull()
}
