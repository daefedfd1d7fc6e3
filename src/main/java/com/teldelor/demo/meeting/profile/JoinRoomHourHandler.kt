/*
 * Writes the hour count into the join-room card's value view and a matching quantity label into
 * its text view.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

class JoinRoomHourHandler(
    private val activity: MeetingProfileActivity
) : suspend (Int) -> Unit {
    override suspend fun invoke(hour: Int) {
        with(activity) {
            binding.joinRoomHourValue.text = hour.toString()
            // This writes to views, so it must run on the main thread even though it is a suspend
            // function.
            binding.joinRoomHourText.text =
                resources.getQuantityStringZero(
                    R.plurals.join_room_hour, R.string.join_room_hour_zero, hour
                )
        }
    }
}
