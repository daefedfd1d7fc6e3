/*
 * Gson-mapped pairing of an id with a PermissionModel; both default to empty when absent from the
 * JSON.
 */
package com.teldelor.demo.models.config.permissions.pojo

import com.teldelor.demo.models.config.permissions.PermissionModel
import com.google.gson.annotations.SerializedName

data class PermissionModelTypePojo(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("model")
    val model: PermissionModel? = null,
)
