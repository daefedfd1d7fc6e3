package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo

/**
 * One banner image of a sponsor: one row per sponsor, list and image type.
 */
@Keep
@Entity(tableName = SponsorshipEntity.TableName, primaryKeys = ["sponsor", "listType", "imageType"])
data class SponsorshipEntity(
    val sponsor: Long,
    val listType: SponsorshipPojo.ListType,
    val imageType: SponsorshipPojo.ImageType,
    val image: String
) {
    companion object {
        const val TableName = "sponsorship"
    }
}
