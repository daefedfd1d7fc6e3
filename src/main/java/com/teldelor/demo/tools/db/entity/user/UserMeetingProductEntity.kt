/*
 * Links a meeting to a product id, each pair once, so one meeting can reference several products.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = UserMeetingProductEntity.TableName, primaryKeys = ["meeting", "product"])
data class UserMeetingProductEntity(
    val meeting: Long,
    val product: Long
) {
    companion object {
        const val TableName = "user_meeting_product"
    }
}
