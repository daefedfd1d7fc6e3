/*
 * Holds the permission flags of one exhibitor event, copied unchanged from its feed settings
 * object. Every flag is nullable and null is kept as null, so a reader must decide what a missing
 * flag means; e.g. comparing with == true treats it as false.
 */
package com.teldelor.demo.tools.db.entity.exhibitorevent

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.EventSettingsPojo
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * The settings of one exhibitor event; id is the event's id.
 */
@Keep
@Parcelize
@Entity(tableName = ExhibitoreventSettingsEntity.TableName)
data class ExhibitoreventSettingsEntity(
    @PrimaryKey val id: Long,
    val isAllowSpeakers: Boolean? = null,
    val isAllowModerators: Boolean? = null,
    val isAllowSponsors: Boolean? = null,
    val isBlockTimeSlot: Boolean? = null,
    val isDisableRemoveSchedule: Boolean? = null
) : Parcelable {

    /**
     * Room ignores this constructor; no defaults are applied to the flags.
     */
    @Ignore
    constructor(pojo: EventSettingsPojo) : this(
        pojo.id,
        pojo.isAllowSpeakers,
        pojo.isAllowModerators,
        pojo.isAllowSponsors,
        pojo.isBlockTimeSlot,
        pojo.isDisableRemoveSchedule
    )

    companion object {
        const val TableName = "exhibitorevent_settings"
    }
}

val ExhibitoreventSettingsEntity.Companion.CREATOR: Parcelable.Creator<ExhibitoreventSettingsEntity> get() = parcelableCreator()
