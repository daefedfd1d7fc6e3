/*
 * Shows the minutes left before joining a room as a number, with a label drawn from a plurals
 * resource and a separate zero string.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

suspend fun SessionProfileActivity.showJoinRoomMinute(minute: Int) {
    binding.joinRoomMinuteValue.text = minute.toString()
    binding.joinRoomMinuteText.text = resources.getQuantityStringZero(
        R.plurals.join_room_minute,
        R.string.join_room_minute_zero,
        minute
    )
}
