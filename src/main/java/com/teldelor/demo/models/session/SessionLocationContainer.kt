package com.teldelor.demo.models.session

/**
 * Where a session takes place, as shown in lists.
 */
data class SessionLocationContainer(
    val sector: String?,
    val hall: String?,
    val isOnline: Boolean,
    val isHybrid: Boolean,
)
