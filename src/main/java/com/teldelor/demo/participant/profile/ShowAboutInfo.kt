/*
 * Shows or hides the about section, then fills its title and its text, rendered as HTML, from the
 * given info.
 */
package com.teldelor.demo.participant.profile

import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.tools.extension.setHtml

internal suspend fun PersonProfileInfoFragment.showAboutInfo(info: String?) {
    with(binding.about) {
        container.isVisible = info != null
        // A null or false speaker-or-moderator result falls back to the about-me title.
        container.titleView?.setText(if (viewModel.isSpeakerOrModerator() == true) R.string.information
        else R.string.about_me)
        text.setHtml(info)
    }
}
