/*
 * Room row of a meeting tag, an id with an optional name, filled by Room or from a MeetingTagPojo.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.MeetingTagPojo

@Keep
@Entity(tableName = MeetingTagEntity.TableName)
data class MeetingTagEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) {

    /**
     * Room ignores this constructor, which copies id and name unchanged.
     */
    @Ignore
    constructor(pojo: MeetingTagPojo) : this(
        pojo.id,
        pojo.name
    )

    companion object {
        const val TableName = "meeting_tags"
    }
}
