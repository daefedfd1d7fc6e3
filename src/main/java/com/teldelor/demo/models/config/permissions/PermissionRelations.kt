package com.teldelor.demo.models.config.permissions

import com.teldelor.demo.models.config.permissions.pojo.PermissionModelTypePojo
import com.google.gson.annotations.SerializedName

/**
 * Grants of the event: the users that fromEntity describes get the permissions of to.
 */
data class PermissionRelations(
    @SerializedName("from")
    val fromEntity: PermissionModelTypePojo = PermissionModelTypePojo(),
    @SerializedName("to")
    val to: List<PermissionItem> = listOf(),
)
