package com.teldelor.demo.floorplan.expofp.model

import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.models.config.ColorsConfig
import kotlinx.parcelize.Parcelize

/**
 * A stand with nobody listed at it: only its title is known.
 */
@Parcelize
data class BoothModel(
    override val standTitle: String?,
    override val title: String? = standTitle,
    override val standId: Long = 0L,
    override val colors: ColorsConfig = ColorsConfig(),
    override val imageInfo: ImageInfo = ImageInfo(null, null, false)
) : ModelInterface
