package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.entity.helpers.FieldType
import kotlinx.parcelize.Parcelize

/**
 * One value of an account's custom field ("custom_info" of the visitors feed); a field with
 * several values has one row each.
 */
@Keep
@Parcelize
@Entity(tableName = CustomFieldEntity.TableName)
data class CustomFieldEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val account: Long,
    val name: String,
    val title: String? = null,
    val value: String? = null,
    val type: String? = null,
    val isSystem: Boolean = false,
) : Parcelable {

    /**
     * A checkbox field stores "1" or "true" when it is ticked.
     */
    val checkBoxValue: Boolean get() = value == "1" || value.equals("true", true)

    val fieldType: FieldType get() = FieldType.of(type, title ?: name)

    companion object {
        const val TableName = "account_custom_field"
    }
}
