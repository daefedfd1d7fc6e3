/*
 * Room access object for exhibitor-image relations. It streams the whole table and can remove all
 * image links of one exhibitor in a single statement.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.RelationExhibitorImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RelationExhibitorImageDAO : BaseDAOInterface<RelationExhibitorImageEntity>() {

    /**
     * Every row of that exhibitor goes at once; no single image link can be picked here.
     */
    @Query("DELETE FROM ${RelationExhibitorImageEntity.TableName} WHERE exhibitor = :id")
    abstract fun deleteByExhibitor(id: Long)

    @Query("SELECT * FROM ${RelationExhibitorImageEntity.TableName}")
    abstract override fun getAll(): Flow<List<RelationExhibitorImageEntity>>
}
