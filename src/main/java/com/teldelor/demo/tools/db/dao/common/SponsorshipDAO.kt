/*
 * Room access object for sponsorships. It streams the raw table, and it also streams a joined view
 * that puts each sponsorship next to its sponsor's website.
 */
package com.teldelor.demo.tools.db.dao.common

import androidx.room.Dao
import androidx.room.Query
import com.teldelor.demo.tools.db.dao.BaseDAOInterface
import com.teldelor.demo.tools.db.entity.common.SponsorEntity
import com.teldelor.demo.tools.db.entity.common.SponsorshipEntity
import com.teldelor.demo.tools.db.entity.helpers.SponsorInfo
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SponsorshipDAO : BaseDAOInterface<SponsorshipEntity>() {

    @Query("SELECT * FROM ${SponsorshipEntity.TableName}")
    abstract override fun getAll(): Flow<List<SponsorshipEntity>>

    /**
     * The LEFT JOIN keeps a sponsorship whose sponsor is missing from the sponsor table; that
     * row's sponsorLink is then null. The column aliases must match the SponsorInfo fields that
     * Room fills.
     */
    @Query("SELECT s.sponsor AS sponsor, sp.website AS sponsorLink, s.listType AS listType, s.imageType AS imageType, s.image AS imageLink FROM ${SponsorshipEntity.TableName} s LEFT JOIN ${SponsorEntity.TableName} sp ON sp.id = s.sponsor")
    abstract fun sponsorInfo(): Flow<List<SponsorInfo>>
}
