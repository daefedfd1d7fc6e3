/*
 * Prepares a paged session for display by updating its permission, image and schedule-action state
 * in place. It then wraps the session in a content model with the connection flag and colours.
 */
package com.teldelor.demo.feature.list.sessions.lite

import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged

internal fun dataMapping(
    item: SessionPaged,
    permissions: List<PermissionItem>,
    excludedList: List<Long>,
    trackVisibilityPermission: Boolean,
    imageBucket: String,
    showPlaceholder: Boolean,
    userAccount: UserAccount?,
    enableConnection: Boolean,
    colors: ColorsConfig,
): PagedPresentModel {
    item.updatePermissions(
        permissions,
        excludedList,
        trackVisibilityPermission,
    )

    item.updateImageInfo(imageBucket, showPlaceholder)

    item.updateScheduleActionState(
        userAccount?.id,
        userAccount?.account?.category,
        userAccount?.kinds?.split(",")?.map { it.trim() },
        userAccount?.account?.exhibitorRole,
    )

    return PagedPresentModel.Content(
        item = item,
        favoritePermission = enableConnection,
        colors = colors,
    )
}
