/*
 * Shows the hours left before joining a room as a number, with a label drawn from a plurals
 * resource and a zero string.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

suspend fun SessionProfileActivity.showJoinRoomHour(hour: Int) {
    binding.joinRoomHourValue.text = hour.toString()
    binding.joinRoomHourText.text = resources.getQuantityStringZero(
        R.plurals.join_room_hour,
        R.string.join_room_hour_zero,
        hour
    )
}
