/*
 * Links one source entity ("from") to the list of permission items ("to") that it holds.
 */
package com.teldelor.demo.models.config.permissions.pojo

import com.google.gson.annotations.SerializedName

data class PermissionRelationsPojo(
    @SerializedName("from")
    val fromEntity: PermissionModelTypePojo? = null,
    @SerializedName("to")
    val to: List<PermissionItemPojo>? = null,
)
