package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContentMediaDAO : BaseDAOInterface<ContentEntity.ContentMediaEntity>() {

    @Query("DELETE FROM ${ContentEntity.ContentMediaEntity.TableName} WHERE id IN (:ids)")
    abstract fun deleteById(ids: List<Long>)

    @Query("SELECT * FROM ${ContentEntity.ContentMediaEntity.TableName}")
    abstract override fun getAll(): Flow<List<ContentEntity.ContentMediaEntity>>
}
