/*
 * Holds one tag row with a name and image; Room ignores the feed constructor, which copies the
 * three fields as they are.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.TagPojo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Entity(tableName = TagEntity.TableName)
data class TagEntity(
    @PrimaryKey val id: Long,
    val name: String? = null,
    val image: String? = null
) : Parcelable {

    @Ignore
    constructor(pojo: TagPojo) : this(
        pojo.id,
        pojo.name,
        pojo.image
    )

    companion object {
        const val TableName = "tags"
    }
}
