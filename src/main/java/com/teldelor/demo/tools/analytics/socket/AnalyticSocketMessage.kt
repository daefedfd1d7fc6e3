package com.teldelor.demo.tools.analytics.socket

import androidx.annotation.Keep
import com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity
import com.google.gson.annotations.SerializedName

/**
 * A timing row as sent over the websocket.
 */
@Keep
data class AnalyticSocketMessage(
    @SerializedName("data")
    val data: AnalyticTimingEntity,
    @SerializedName("app")
    val appId: Int,
)
