/*
 * Room row of a contact that points to its category by id and stores its timestamp as text. Rows
 * are built by Room or from a ContactPojo.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.ContactPojo

@Keep
@Entity(tableName = ContactEntity.TableName)
data class ContactEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val category: Long? = null,
    val timestamp: String? = null
) {

    /**
     * The timestamp column holds the string form of the pojo's value. The safe call keeps a null
     * timestamp null rather than storing the text "null".
     */
    @Ignore
    constructor(pojo: ContactPojo) : this(
        pojo.id,
        pojo.name,
        pojo.category,
        pojo.timestamp?.toString()
    )

    companion object {
        const val TableName = "contacts"
    }
}
