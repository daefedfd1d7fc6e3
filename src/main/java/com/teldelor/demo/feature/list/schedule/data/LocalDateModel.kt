package com.teldelor.demo.feature.list.schedule.data

import java.time.LocalDate

/**
 * A day of the date strip; hasData marks a day with a shown activity.
 */
data class LocalDateModel(
    val date: LocalDate,
    val hasData: Boolean,
)
