/*
 * Fills a session profile screen from a database model. Base views and contacts are always set up.
 * Speakers, moderators and sponsors each get their section only when the model allows it, and are
 * hidden with GONE otherwise.
 */
package com.teldelor.demo.feature.profile.session

import android.os.Bundle
import android.view.View
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel

internal suspend fun SessionProfileActivity.fillSessionSections(
    model: SessionSealedDbModel,
    savedInstanceState: Bundle?
) {
    fillViews(model)
    // The saved state is passed on to each inflater.
    inflateContactsContainer(savedInstanceState)
    if (model.isAllowSpeakers) {
        inflateSpeakersContainer(savedInstanceState)
    } else {
        binding.speakersContainer.visibility = View.GONE
    }
    if (model.isAllowModerators) {
        inflateModeratorsContainer(savedInstanceState)
    } else {
        binding.moderatorsContainer.visibility = View.GONE
    }
    if (model.isAllowSponsors) {
        inflateSponsorsContainer(savedInstanceState)
    } else binding.sponsorsContainer.visibility = View.GONE
}
