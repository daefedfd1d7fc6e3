/*
 * Writes the week count into the join-room card's value view and a matching quantity label into
 * its text view.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.getQuantityStringZero

class JoinRoomWeekHandler(
    private val activity: MeetingProfileActivity
) : suspend (Int) -> Unit {
    override suspend fun invoke(week: Int) {
        with(activity) {
            binding.joinRoomWeekValue.text = week.toString()
            // The plural and a separate zero string are both passed, so a count of 0 can get its
            // own label.
            binding.joinRoomWeekText.text =
                resources.getQuantityStringZero(
                    R.plurals.join_room_week, R.string.join_room_week_zero, week
                )
        }
    }
}
