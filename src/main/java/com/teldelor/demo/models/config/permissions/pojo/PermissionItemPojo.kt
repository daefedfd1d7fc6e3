/*
 * Holds one permission entry read by Gson: an id, a model and an integer bit mask. The mask is
 * unpacked into a PermissionValue with three boolean flags.
 */
package com.teldelor.demo.models.config.permissions.pojo

import com.teldelor.demo.models.config.permissions.PermissionModel
import com.teldelor.demo.models.config.permissions.PermissionValue
import com.google.gson.annotations.SerializedName

data class PermissionItemPojo(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("model")
    val model: PermissionModel? = null,
    @SerializedName("permission")
    val permissionsMask: Int = 0,
) {

    /**
     * The mask is decoded on first access and cached. The Transient marker keeps Gson from reading
     * or writing the lazy delegate field. For example, a mask of 5 (0b101) gives createMeetings
     * and viewProfile true and sendMessage false.
     */
    @delegate:Transient
    val permission by lazy {
        PermissionValue(
            createMeetingsEnable = (permissionsMask and CanCreateMeetingsByte) > 0,
            sendMessageEnable = (permissionsMask and CanSendMessageByte) > 0,
            viewProfileEnable = (permissionsMask and CanViewProfileByte) > 0,
        )
    }

    companion object {
        /**
         * Each flag is a distinct single bit, so masking with it and testing > 0 isolates that one
         * permission.
         */
        private const val CanViewProfileByte = 0b001
        private const val CanSendMessageByte = 0b010
        private const val CanCreateMeetingsByte = 0b100
    }
}
