package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

/**
 * How the schedule opens by default.
 */
enum class ScheduleViewType {
    @SerializedName("list") List,
}
