package com.teldelor.demo.tools.db.entity.exhibitorevent

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.teldelor.demo.tools.db.entity.SessionVisibleItem
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * One row links a exhibitorevent with a visible; the pair is the key, so writing a link twice keeps one row.
 */
@Keep
@Parcelize
@Entity(tableName = RelationExhibitoreventVisibleForEntity.TableName, primaryKeys = ["exhibitorevent", "visible"])
data class RelationExhibitoreventVisibleForEntity(
    val exhibitorevent: Long,
    val visible: SessionVisibleItem
) : Parcelable {
    companion object {
        const val TableName = "relation_exhibitorevent_visible_for"
    }
}

val RelationExhibitoreventVisibleForEntity.Companion.CREATOR: Parcelable.Creator<RelationExhibitoreventVisibleForEntity> get() = parcelableCreator()
