/*
 * Holds one exhibitor and its stand as a parcelable value for the floor plan. The secondary
 * constructor flattens a database helper row into these fields, takes the image info ready-made
 * and copies only the colors from the config.
 */
package com.teldelor.demo.floorplan.expofp.model

import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel
import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.StandExhibitorHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExhibitorModel(
    val id: Long,
    val accountId: Long?,
    override val title: String?,
    val location: String?,
    override val standId: Long,
    override val standTitle: String?,
    override val imageInfo: ImageInfo,
    override val colors: ColorsConfig
): ModelInterface {
    /**
     * Location comes from the nested exhibitor, and stand id and title from the nested stand.
     */
    constructor(
        model: StandExhibitorHelper,
        cfg: ExpoFPViewModel.ConfigInfo,
        image: ImageInfo,
    ): this(
        model.exhibitorId,
        model.accountId,
        model.title,
        model.exhibitor.location,
        model.stand.id,
        model.stand.title,
        image,
        cfg.colors
    )
}
