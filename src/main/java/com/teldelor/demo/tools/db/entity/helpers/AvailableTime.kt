package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep

/**
 * A free time span of a meeting, in epoch seconds.
 */
@Keep
data class AvailableTime(
    val from: Long,
    val to: Long,
)
