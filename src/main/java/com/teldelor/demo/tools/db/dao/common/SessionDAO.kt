/*
 * Room access object for sessions and the rows tied to them. It deletes sessions and their tag
 * links, upserts tags, tag links and types, and patches one session's basket progress. It also
 * reads one session with its related data, by key or by uid, either once or as a stream.
 * deleteById touches only the session table, so tag links are cleared with deleteRelationTags
 * using the same ids.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Transaction
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationSessionToTagEntity
import com.teldelor.demo.tools.db.entity.common.SessionEntity
import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.update.SessionBasketProgressUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

@Dao
abstract class SessionDAO : BaseDAOInterface<SessionEntity>() {

    /**
     * This matches the session column, the same key that sessionById and sessionFlow look up.
     */
    @Query("DELETE FROM ${SessionEntity.TableName} WHERE session IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("DELETE FROM ${RelationSessionToTagEntity.TableName} WHERE session IN (:ids)")
    abstract fun deleteRelationTags(ids: List<Long>)

    @Query("SELECT * FROM ${SessionEntity.TableName}")
    abstract override fun getAll(): Flow<List<SessionEntity>>

    // A tag or type met again in a later session is written again with its latest name.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTag(tag: TagSessionEntity)

    /**
     * REPLACE overwrites a link that has the same key instead of failing on it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTagRelation(relation: RelationSessionToTagEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertType(type: SessionTypeEntity)

    /**
     * Room writes only the columns the update object holds, to the session row whose key that
     * object carries.
     */
    @Update(entity = SessionEntity::class)
    abstract fun updateBasketProgress(update: SessionBasketProgressUpdate)

    /**
     * The transaction keeps the session row and whatever else Room loads into the result
     * consistent. The method returns null when no session has that key.
     */
    @Transaction
    @Query("SELECT * FROM ${SessionEntity.TableName} WHERE session = :id")
    abstract fun sessionById(id: Long): SessionDbModel?

    @Transaction
    @Query("SELECT * FROM ${SessionEntity.TableName} WHERE session = :id")
    protected abstract fun sessionFlowOrNull(id: Long): Flow<SessionDbModel?>

    /**
     * Null emissions are dropped, so collectors simply wait while the session is absent instead of
     * getting null.
     */
    open fun sessionFlow(id: Long): Flow<SessionDbModel> = sessionFlowOrNull(id).filterNotNull()

    /**
     * If several sessions share the uid, LIMIT 1 returns just one of them.
     */
    @Transaction
    @Query("SELECT * FROM ${SessionEntity.TableName} WHERE uid = :uid LIMIT 1")
    abstract fun sessionByUId(uid: String): SessionDbModel?
}
