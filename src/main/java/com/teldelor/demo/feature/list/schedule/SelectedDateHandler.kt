/*
 * Reacts to a new selected date. The countdown timer runs only when that date is today in the
 * event zone, and each pending-scroll flag that is still unset is set.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate

class SelectedDateHandler(
    private val model: CalendarPagerViewModel
) {
    suspend operator fun invoke(date: LocalDate?) {
        // A null date changes neither the timer nor the flags.
        date ?: return
        val today = LocalDate.now(model.eventZoneId)
        when (date) {
            today -> model.launchCountDownTimer()
            else -> model.cancelCountDownTimer()
        }

        // Only null flags become true, so a flag already set to false stays false.
        if (model.pendingScrollTimeAll == null) {
            model.pendingScrollTimeAll = true
        }
        if (model.pendingScrollTimeDiary == null) {
            model.pendingScrollTimeDiary = true
        }
        if (model.pendingScrollTimeOptional == null) {
            model.pendingScrollTimeOptional = true
        }
    }
}
