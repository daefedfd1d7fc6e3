package com.teldelor.demo.feature.list.core

import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.DelegateListConfig
import com.teldelor.demo.models.config.permissions.PermissionItem

/**
 * The part of the event config that the paged lists and their queries read.
 */
data class PagedAppConfig(
    val colors: ColorsConfig,
    val enableConnection: Boolean,
    val showImagePlaceholders: Boolean,
    val userPermissions: List<PermissionItem>?,
    val isEnableGDPR: Boolean,
    val delegateListConfig: DelegateListConfig?
) {
    companion object {
        /**
         * Before the event config is loaded, the lists read the config's defaults.
         */
        fun fromConfig(config: Config?): PagedAppConfig = (config ?: Config()).let {
            PagedAppConfig(
                it.colorsConfig,
                it.isEnableConnection,
                it.showImagePlaceholders,
                it.userPermissions,
                it.isEnableGDPR,
                it.delegateListConfig
            )
        }
    }
}
