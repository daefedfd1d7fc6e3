/*
 * Activates the first count of the five star icons: count 3 lights stars 1 to 3, zero or less
 * lights none, and anything above five lights all five.
 */
package com.teldelor.demo.meeting.ratings.edit

internal suspend fun MeetingRatingActivity.applyStarRating(count: Int) {
    binding.starIcon1.isActivated = (count > 0)
    binding.starIcon2.isActivated = (count > 1)
    binding.starIcon3.isActivated = (count > 2)
    binding.starIcon4.isActivated = (count > 3)
    binding.starIcon5.isActivated = (count > 4)
}
