package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SponsorshipEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SponsorshipDAO : BaseDAOInterface<SponsorshipEntity>() {

    @Query("SELECT * FROM ${SponsorshipEntity.TableName}")
    abstract override fun getAll(): Flow<List<SponsorshipEntity>>
}
