/*
 * Room row of a contact category, an id with an optional name, filled by Room or from a
 * ContactCategoryPojo.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.ContactCategoryPojo

@Keep
@Entity(tableName = ContactCategoryEntity.TableName)
data class ContactCategoryEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) {

    /**
     * Room ignores this constructor, which copies id and name from the pojo unchanged.
     */
    @Ignore
    constructor(pojo: ContactCategoryPojo) : this(
        pojo.id,
        pojo.name
    )

    companion object {
        const val TableName = "contact_category"
    }
}
