/*
 * Builds a parcelable exhibitor that can own child exhibitors for an expandable list. The
 * secondary constructor fills the parent's fields from a database helper row. It turns each child
 * row into an ExhibitorModel placed at the parent's stand, with a logo image built from the
 * config's image bucket and placeholder flag. Because the class is immutable, isExpanded changes
 * only through copy().
 */
package com.teldelor.demo.floorplan.expofp.model

import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel
import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.ExhibitorChildren
import com.teldelor.demo.tools.db.entity.helpers.StandExhibitorHelper
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExhibitorParentModel(
    val id: Long,
    val accountId: Long?,
    override val title: String?,
    val location: String?,
    override val standId: Long,
    override val standTitle: String?,
    override val imageInfo: ImageInfo,
    override val colors: ColorsConfig,
    val children: List<ExhibitorModel>,
    val isParent: Boolean,
    val parentExhibitorId: Long?,
    val isExpanded: Boolean = false
): ModelInterface {
    /**
     * isParent and parentExhibitorId come from the exhibitor record nested two levels inside the
     * helper, and isExpanded keeps its default of false.
     */
    constructor(
        model: StandExhibitorHelper,
        cfg: ExpoFPViewModel.ConfigInfo,
        children: List<ExhibitorChildren>,
        image: ImageInfo,
    ): this(
        model.exhibitorId,
        model.accountId,
        model.title,
        model.exhibitor.location,
        model.stand.id,
        model.stand.title,
        image,
        cfg.colors,
        // children share the parent's stand
        children.map {
            // An empty children list maps to an empty list, so a parent without children still
            // builds.
            ExhibitorModel(
                it.exhibitor.id,
                it.accountId,
                it.title,
                it.exhibitor.location,
                model.stand.id,
                model.stand.title,
                ImageInfo(it.exhibitor.logo, cfg.imageBucket, cfg.showPlaceholder),
                cfg.colors
            )
        },
        model.exhibitor.exhibitor.isParent,
        model.exhibitor.exhibitor.parentExhibitor,
    )
}
