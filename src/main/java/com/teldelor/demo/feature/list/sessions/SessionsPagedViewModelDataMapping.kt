/*
 * Prepares a paged session for display. The item is updated with search, permission, image and
 * schedule-action state, then wrapped in PagedPresentModel.Content together with the connection
 * flag and colors.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged

internal fun SessionsPagedViewModel.dataMapping(
    paged: SessionPaged,
    searchText: String,
    colors: ColorsConfig,
    showLocation: Boolean,
    permissions: List<PermissionItem>,
    excludedList: List<Long>,
    trackVisibilityPermission: Boolean,
    imageBucket: String,
    showPlaceholder: Boolean,
    userAccount: UserAccount?,
    enableConnection: Boolean
): PagedPresentModel {
    paged.updateSearch(searchText, colors, showLocation)
    paged.updatePermissions(permissions, excludedList, trackVisibilityPermission)
    paged.updateImageInfo(imageBucket, showPlaceholder)
    // kinds is a comma-separated string that becomes trimmed entries, e.g. "a, b" gives [a, b].
    // Without a userAccount every argument is null.
    paged.updateScheduleActionState(userAccount?.id, userAccount?.account?.category, userAccount?.kinds?.split(",")?.map { it.trim() }, userAccount?.account?.exhibitorRole)

    // the title message is built but not written anywhere
    "title: ${(paged as? ExhibitoreventPagedDataModel)?.titlePresent}"

    // The same paged instance is passed on, with the updates applied above.
    return PagedPresentModel.Content(paged, enableConnection, colors)
}
