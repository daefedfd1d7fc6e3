package com.teldelor.demo.models.config.permissions.pojo

import td.c_2

/**
 * Both fields may be null; callers must handle an absent target list.
 */
data class PermissionRelationsPojo(
    @c_2("from")
    val fromEntity: PermissionModelTypePojo? = null,
    @c_2("to")
    val to: List<PermissionItemPojo>? = null,
)
