package com.teldelor.demo.feature.list.sessions.model

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.repository.filterViewProfile

internal fun List<AccountLiteDbModel>.filterByPermissions(
    permissions: List<PermissionItem>?,
    excluded: List<Long>,
    bucket: String,
    placeholder: Boolean
) = filterViewProfile(permissions, excluded).map {
    // Sets fields on each element kept by the filter and returns that same element, not a copy.
    it.imageBucket = bucket
    it.showPlaceholder = placeholder
    it
}
