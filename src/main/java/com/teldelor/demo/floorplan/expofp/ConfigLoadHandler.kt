/*
 * Copies selected fields of a loaded Config, plus the current event's image bucket, into the view
 * model's configInfo as one ConfigInfo value.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel.ConfigInfo
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.ColorsConfig

fun ExpoFPViewModel.handleConfig(config: Config?) {
    // A null config leaves the existing configInfo unchanged.
    if (config != null) {
        val userPermissions = config.userPermissions
        val enableConnection = config.isEnableConnection
        val enableMessaging = config.isEnableMessaging
        // Falls back to an empty string when there is no event or it has no image bucket.
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showImagePlaceholders = config.showImagePlaceholders
        // The arguments are positional, so reordering them changes which config colour fills each
        // ColorsConfig slot.
        val colorsConfig = ColorsConfig(
            config.color4,
            config.color5,
            config.color1,
            config.color6
        )
        this.configInfo.value =
            ConfigInfo(
                userPermissions,
                enableConnection,
                enableMessaging,
                imageBucket,
                showImagePlaceholders,
                colorsConfig
            )
    }
}
