/*
 * Shows the weeks left before joining a room as a number, with a label drawn from a plurals
 * resource and a zero string.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

suspend fun SessionProfileActivity.showJoinRoomWeek(week: Int) {
    binding.joinRoomWeekValue.text = week.toString()
    binding.joinRoomWeekText.text = resources.getQuantityStringZero(
        R.plurals.join_room_week,
        R.string.join_room_week_zero,
        week
    )
}
