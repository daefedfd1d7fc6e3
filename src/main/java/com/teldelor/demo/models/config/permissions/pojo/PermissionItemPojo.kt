package com.teldelor.demo.models.config.permissions.pojo

import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.models.config.permissions.PermissionValue
import td.c_2

/**
 * permissionsMask packs three flags; e.g. 5 (0b101) grants profile viewing and meeting creation,
 * not messaging.
 */
data class PermissionItemPojo(
    @c_2("id")
    val id: Long = 0L,
    @c_2("model")
    val model: PermissionModel? = null,
    @c_2("permission")
    val permissionsMask: Int = 0,
) {

    /**
     * Transient keeps the cached delegate out of serialization; flags are derived on first access.
     */
    @delegate:Transient
    val permission by lazy {
        PermissionValue(
            canCreateMeetings = (permissionsMask and CanCreateMeetingsByte) > 0,
            canSendMessage = (permissionsMask and CanSendMessageByte) > 0,
            canViewProfile = (permissionsMask and CanViewProfileByte) > 0,
        )
    }

    companion object {
        private const val CanViewProfileByte = 0b001
        private const val CanSendMessageByte = 0b010
        private const val CanCreateMeetingsByte = 0b100
    }
}
