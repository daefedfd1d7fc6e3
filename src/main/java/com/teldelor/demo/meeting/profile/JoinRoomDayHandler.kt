/*
 * Shows the day count on the join-room card: the raw number goes in the value view and a
 * quantity-based label goes in the text view.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

class JoinRoomDayHandler(
    private val activity: MeetingProfileActivity
) : suspend (Int) -> Unit {
    override suspend fun invoke(day: Int) {
        with(activity) {
            binding.joinRoomDayValue.text = day.toString()
            // The helper gets both the plural and a separate zero string, so a count of 0 can have
            // its own wording.
            binding.joinRoomDayText.text =
                resources.getQuantityStringZero(
                    R.plurals.join_room_day, R.string.join_room_day_zero, day
                )
        }
    }
}
