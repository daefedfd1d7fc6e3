/*
 * Turns the join-room card and its button on or off together from one availability flag. A
 * disabled card also stops taking clicks.
 */
package com.teldelor.demo.meeting.profile

class JoinRoomEnabledHandler(private val activity: MeetingProfileActivity) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(availableRoom: Boolean) {
        with(activity) {
            binding.joinRoomCard.isEnabled = availableRoom
            binding.joinRoomCard.isClickable = availableRoom
            binding.joinRoomButton.isEnabled = availableRoom
        }
    }
}
