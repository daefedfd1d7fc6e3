/*
 * Holds a calendar date and its selection flag, unselected by default.
 */
package com.teldelor.demo.meeting.wizard.container

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class DayContainer(
    val date: LocalDate,
    val selected: Boolean = false
)
