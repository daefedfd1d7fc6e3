/*
 * Loads the members an exhibitor's host may pick from, and sets hostAccount from the repository
 * when the lookup succeeds. Otherwise hostAccount keeps its earlier value.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlin.jvm.internal.Ref

internal fun MeetingWizardViewModel.loadHostAccounts(
    exhibitorId: Long,
    initialHost: Account,
    permissions: List<PermissionItem>,
    excluded: List<Long>,
    hostHasMembers: Ref.BooleanRef
): List<Account>? {
    repository?.exhibitorAccountById(exhibitorId)?.let { hostAccount = it }
    val members = requestMembers(exhibitorId, initialHost, permissions, excluded)
    // A null member list and an empty one both count as no members.
    hostHasMembers.element = !(members.isNullOrEmpty())
    return members
}
