/*
 * Holds one exhibitor event in the same shape as a session row but in its own table and without
 * the session extras; start and end have no defaults, so every row is built with explicit times.
 */
package com.teldelor.demo.tools.db.entity.exhibitorevent

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.Converters.Companion.toZonedDateTime
import com.teldelor.demo.tools.db.pojo.SessionPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import java.time.ZonedDateTime

/**
 * An exhibitor event: a session held by an exhibitor, sent in the session format.
 */
@Keep
@Parcelize
@Entity(tableName = ExhibitoreventEntity.TableName)
data class ExhibitoreventEntity(
    @PrimaryKey val id: Long,
    val title: String? = null,
    val description: String? = null,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
    val language: String? = null,
    val price: Double? = null,
    val logo: String? = null,
    val category: Long? = null,
    val room: Long? = null,
    val isOnline: Boolean = false,
    val isHybrid: Boolean = false,
    val visibleAll: Boolean = true
) : Parcelable {

    /**
     * A missing start becomes 0L converted; a missing end falls back to start, so an event with
     * only a start gets zero length, e.g. start 1000 and no end gives end 1000. An unparsable
     * price becomes null.
     */
    @Ignore
    constructor(pojo: SessionPojo) : this(
        pojo.id,
        pojo.title,
        pojo.description,
        (pojo.start ?: 0L).toZonedDateTime(),
        (pojo.end ?: pojo.start ?: 0L).toZonedDateTime(),
        pojo.language,
        pojo.price?.toDoubleOrNull(),
        pojo.logo,
        pojo.category,
        pojo.room,
        pojo.isOnline ?: false,
        pojo.isHybrid ?: false,
        pojo.visibleAll ?: true
    )

    companion object {
        const val TableName = "exhibitorevents"
    }
}

val ExhibitoreventEntity.Companion.CREATOR: Parcelable.Creator<ExhibitoreventEntity> get() = parcelableCreator()
