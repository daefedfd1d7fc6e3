/*
 * Shows the days left before joining a room as a number, with a label drawn from a plurals
 * resource and a separate zero string.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

suspend fun SessionProfileActivity.showJoinRoomDay(day: Int) {
    binding.joinRoomDayValue.text = day.toString()
    binding.joinRoomDayText.text = resources.getQuantityStringZero(
        R.plurals.join_room_day,
        R.string.join_room_day_zero,
        day
    )
}
