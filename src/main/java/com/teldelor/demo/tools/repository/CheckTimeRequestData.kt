/*
 * Bundles host and guest ids, a duration, an optional zone id and a location; @Keep keeps it
 * through code shrinking.
 */
package com.teldelor.demo.tools.repository

import androidx.annotation.Keep

@Keep
data class CheckTimeRequestData(
        val hosts: List<Long>,
        val guests: List<Long>,
        val duration: Int,
        val zoneId: Long?,
        val location: String
)
