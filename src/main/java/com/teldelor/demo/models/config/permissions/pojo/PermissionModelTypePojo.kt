package com.teldelor.demo.models.config.permissions.pojo

import com.teldelor.demo.models.config.permissions.PermissionModel
import td.c_2

/**
 * Every field has a default, so an empty object yields id 0 and null model.
 */
data class PermissionModelTypePojo(
    @c_2("id")
    val id: Long = 0L,
    @c_2("model")
    val model: PermissionModel? = null,
)
