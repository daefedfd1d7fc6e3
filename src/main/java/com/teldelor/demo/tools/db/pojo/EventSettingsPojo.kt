package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.SessionVisibleItem

/**
 * The settings of one exhibitor event, as the sync feed sends them.
 */
@Keep
data class EventSettingsPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("allow_speakers") val isAllowSpeakers: Boolean? = null,
    @SerializedName("allow_moderators") val isAllowModerators: Boolean? = null,
    @SerializedName("allow_sponsors") val isAllowSponsors: Boolean? = null,
    @SerializedName("block_time_slot") val isBlockTimeSlot: Boolean? = null,
    @SerializedName("disable_remove_schedule") val isDisableRemoveSchedule: Boolean? = null,
    @SerializedName("visible_for") val visibleFor: List<SessionVisibleItem>? = null
)
