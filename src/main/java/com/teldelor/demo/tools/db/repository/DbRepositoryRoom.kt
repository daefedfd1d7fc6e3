package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.extension.isEnableMeeting
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.extension.isEnableViewProfile

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterChatsEnabled(
    permissions: List<PermissionItem>?,
    excluded: List<Long>,
) : List<T> {
    // An account id in excluded skips the permission check: with excluded [5], an item with
    // accountId 5 is always kept.
    return filter { excluded.contains(it.accountId) || it.isEnableSendMessage(permissions) }
}

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterMeetingEnabled(
    permissions: List<PermissionItem>?,
    excluded: List<Long>,
) : List<T> {
    // Same rule as filterChatsEnabled; contains on a List is linear, so cost grows with excluded
    // size times item count.
    return filter { excluded.contains(it.accountId) || it.isEnableMeeting(permissions) }
}

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterViewProfile(
    config: Config?,
    excluded: List<Long>,
) = filterViewProfile(config?.userPermissions, excluded)

/**
 * Applies client rules to simple list
 */
fun <T : PermissionParametersInterface> List<T>.filterViewProfile(
    permissions: List<PermissionItem>?,
    excluded: List<Long>,
) : List<T> {
    // An empty input gives an empty result, and the items that remain keep their original order.
    return filter { excluded.contains(it.accountId) || it.isEnableViewProfile(permissions) }
}
