/*
 * Flags saying which countdown units to hide.
 */
package com.teldelor.demo.profile

data class CountdownTimerContainer(
    val hideWeek: Boolean = true,
    val hideDay: Boolean = true,
    val hideHour: Boolean = true,
    val hideMinute: Boolean = true
) {

    /**
     * Example: week=0, day=2, hour=5 hides only weeks; minutes always show.
     */
    constructor(week: Int, day: Int, hour: Int) : this(
        week <= 0,
        week <= 0 && day <= 0,
        week <= 0 && day <= 0 && hour <= 0,
        false
    )
}
