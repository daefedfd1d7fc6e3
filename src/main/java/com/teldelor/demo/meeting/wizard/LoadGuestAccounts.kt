/*
 * Loads the members an exhibitor's guest may pick from, and sets guestAccount from the repository
 * when the lookup succeeds. Otherwise guestAccount keeps its earlier value.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlin.jvm.internal.Ref

internal fun MeetingWizardViewModel.loadGuestAccounts(
    exhibitorId: Long,
    initialGuest: Account,
    permissions: List<PermissionItem>,
    excluded: List<Long>,
    guestHasMembers: Ref.BooleanRef
): List<Account>? {
    repository?.exhibitorAccountById(exhibitorId)?.let { guestAccount = it }
    val members = requestMembers(exhibitorId, initialGuest, permissions, excluded)
    // A null member list and an empty one both count as no members.
    guestHasMembers.element = !(members.isNullOrEmpty())
    return members
}
