package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One value of a product's custom field ("custom_info" of the product feed); a field with several
 * values has one row each.
 */
@Keep
@Parcelize
@Entity(tableName = CustomFieldProductEntity.TableName)
data class CustomFieldProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val product: Long,
    val name: String,
    val title: String,
    val value: String,
) : Parcelable {
    companion object {
        const val TableName = "product_custom_field"
    }
}
