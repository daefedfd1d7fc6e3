/*
 * Shows or hides the countdown container; hidden means GONE, so it takes no layout space.
 */
package com.teldelor.demo.feature.profile.session

import android.view.View

internal suspend fun SessionProfileActivity.updateCountdownVisibility(
        visible: Boolean
) = with(binding) {
    countdownContainer.visibility = if (visible) View.VISIBLE else View.GONE
}
