/*
 * Stores session tags in their own table, separate from tags. Its feed constructor takes the same
 * TagPojo as TagEntity but keeps only id and name, so any image is dropped; ExhibitoreventDAO
 * writes these rows as event tags.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.TagPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * A tag of sessions and exhibitor events.
 */
@Keep
@Parcelize
@Entity(tableName = TagSessionEntity.TableName)
data class TagSessionEntity(
    @PrimaryKey val id: Long,
    val name: String? = null
) : Parcelable {

    @Ignore
    constructor(pojo: TagPojo) : this(pojo.id, pojo.name)

    companion object {
        const val TableName = "session_tags"
    }
}

val TagSessionEntity.Companion.CREATOR: Parcelable.Creator<TagSessionEntity> get() = parcelableCreator()
