package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.ColorsConfig

/**
 * One floor-plan search entry: a stand's exhibitor or session with its logo and colours.
 */
data class PresentItem(
    val model: StandContainer,
    val image: ImageInfo,
    val colors: ColorsConfig
) {
    /** Sessions have no account, so they sort before the exhibitors. */
    val accountId: Long? = (model as? PermissionParametersInterface)?.accountId

    val displayName: String = model.title
}
