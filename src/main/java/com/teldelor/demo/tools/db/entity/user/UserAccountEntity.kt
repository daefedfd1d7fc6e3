/*
 * Defines the Room row for a user account, stored in the user_visitor table, and builds one from a
 * UserAccountPojo by copying the pojo's fields.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.UserAccountPojo

/**
 * Each column has a default, so an entity can be made with only some fields; gdpr defaults to
 * true, and signature defaults to the current time in milliseconds as text.
 */
@Keep
@Entity(tableName = UserAccountEntity.TableName)
data class UserAccountEntity(
    @PrimaryKey val id: Long = 0L,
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
    val signature: String = System.currentTimeMillis().toString()
) {

    @Ignore
    constructor(pojo: UserAccountPojo) : this(
        pojo.id,
        pojo.gender,
        pojo.first_name,
        pojo.last_name,
        pojo.company,
        pojo.country,
        pojo.city,
        pojo.address,
        pojo.position,
        pojo.bar_code,
        pojo.exhibitor,
        pojo.admin,
        pojo.badge_id,
        pojo.email,
        pojo.phone,
        pojo.website,
        pojo.ext_barcode,
        pojo.category,
        pojo.message,
        pojo.gdpr,
        pojo.nationality
    )

    companion object {
        // The @Entity annotation reads this constant, so the table name is set in one place.
        const val TableName = "user_visitor"
    }
}
