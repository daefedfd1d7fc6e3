package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo

/**
 * One banner image of a sponsor for one list, with the sponsor's web link.
 */
@Keep
data class SponsorInfo(
    val sponsor: Long,
    val sponsorLink: String?,
    val listType: SponsorshipPojo.ListType,
    val imageType: SponsorshipPojo.ImageType,
    val imageLink: String,
)
