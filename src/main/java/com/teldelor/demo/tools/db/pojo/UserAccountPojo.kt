package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep

/**
 * The user's own visitor record as the server sends it; the names are the server's field names.
 */
@Keep
data class UserAccountPojo(
    val id: Long = 0L,
    val gender: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val company: String? = null,
    val country: String? = null,
    val city: String? = null,
    val address: String? = null,
    val position: String? = null,
    val bar_code: String? = null,
    val exhibitor: Long? = null,
    val admin: Long? = null,
    val badge_id: Long? = null,
    val email: String? = null,
    val phone: String? = null,
    val website: String? = null,
    val ext_barcode: String? = null,
    val category: Long? = null,
    val message: String? = null,
    val gdpr: Boolean = true,
    val nationality: String? = null,
)
