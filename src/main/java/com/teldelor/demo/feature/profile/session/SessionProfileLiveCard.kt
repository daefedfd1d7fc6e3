/*
 * Shows or hides the live card and starts the live image animation only when the card is shown.
 */
package com.teldelor.demo.feature.profile.session

import android.view.View
import android.view.animation.Animation

internal fun SessionProfileActivity.updateLiveCard(
    visible: Boolean,
    animation: Animation
) {
    binding.liveCard.visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) {
        binding.liveImage.startAnimation(animation)
    }
}
