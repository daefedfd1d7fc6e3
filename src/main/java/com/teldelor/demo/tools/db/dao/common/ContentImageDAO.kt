package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentImageDAO : BaseDAOInterface<ContentEntity.ContentImageEntity>() {

    @Query("DELETE FROM ${ContentEntity.ContentImageEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    /**
     * Images and media of one content list, written together.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(images: List<ContentEntity.ContentImageEntity>, media: List<ContentEntity.ContentMediaEntity>)

    @Query("SELECT * FROM ${ContentEntity.ContentImageEntity.TableName}")
    abstract override fun getAll(): Flow<List<ContentEntity.ContentImageEntity>>
}
