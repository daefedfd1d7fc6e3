/*
 * Disables the root container and shows the progress bar while loading; enables it and hides the
 * bar otherwise.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.view.View

internal suspend fun MeetingRatingActivity.applyLoadingState(isLoading: Boolean) {
    binding.containerRoot.isEnabled = !isLoading
    binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
}
