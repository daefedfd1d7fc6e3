/*
 * Permission checks that decide whether the user described by a PermissionParametersInterface may
 * create meetings, send messages or view profiles. Each public check passes if any permission item
 * both enables that feature and matches the user through the private type matcher. A null or empty
 * list yields false.
 */
package com.teldelor.demo.tools.extension

import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.permissions.PermissionModel

/**
 * A Role item matches when its id is among the user's roles. Null roles count as no match.
 * NotLoggedUser items match every user, so their flags apply whatever the user's roles or
 * categories.
 */
private fun PermissionParametersInterface.checkPermissionType(type: PermissionItem) = when(type.model) {
    PermissionModel.Role -> this.roles?.any { it == type.id } ?: false
    PermissionModel.AccountCategories -> this.accountCategory == type.id
    PermissionModel.ExhibitorCategories -> this.exhibitorCategory == type.id
    PermissionModel.NotLoggedUser -> true
}

fun PermissionParametersInterface.isEnableMeeting(permissions: List<PermissionItem>?): Boolean {
    return permissions?.any {
        it.permissions.createMeetingsEnable && this.checkPermissionType(it)
    } ?: false
}

fun PermissionParametersInterface.isEnableSendMessage(permissions: List<PermissionItem>?): Boolean {
    return permissions?.any {
        it.permissions.sendMessageEnable && this.checkPermissionType(it)
    } ?: false
}

fun PermissionParametersInterface.isEnableViewProfile(permissions: List<PermissionItem>?): Boolean {
    return permissions?.any {
        it.permissions.viewProfileEnable && this.checkPermissionType(it)
    } ?: false
}
