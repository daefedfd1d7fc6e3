/*
 * Shows one speaker or moderator profile, drawn from the favoriteObject flow of
 * SpeakerProfilePagedViewModel while the activity is at least started. The star button asks the
 * view model to toggle the favourite. The next value of the flow then redraws the title, the
 * description and the star group together. updateVisibleActionButtons, the BaseProfileActivity
 * hook, decides only whether the star container is visible.
 */
package com.teldelor.demo.feature.profile.session

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PagedActivitySpeakerBinding
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A speaker's or moderator's page: name, position and company, and the favourite star.
 */
class SpeakerProfilePagedActivity : BaseProfileActivity<Account>() {

    /**
     * Reads asModerator from the view model, so the view model is created on first access if it
     * does not exist yet.
     */
    override val timingAnalyticName: String
        get() = if (viewModel.asModerator) "profile_moderator" else "profile_speaker"

    override val viewModel by profileViewModels<SpeakerProfilePagedViewModel> {
        SpeakerProfilePagedViewModel.Factory(this)
    }

    private val binding by activityBinding<PagedActivitySpeakerBinding>(R.layout.paged_activity_speaker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.starContainer.starButton.setOnSingleClickListener { viewModel.changeFavorite() }
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity stops and starts it again
            // on every start, so views are not updated while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteObject.onEach { speaker ->
                    binding.title.setHtml(speaker.title)
                    // Position and company are joined with ", ", and null or blank parts are
                    // dropped. Position "CTO" with company "" gives "CTO"; with both missing the
                    // description is an empty string.
                    binding.description.setHtml(listOfNotNull(speaker.account.position, speaker.company).filter { it.isNotBlank() }.joinToString(", "))
                    // The star shows both the favourite state and whether a favourite change is
                    // still in progress.
                    binding.starContainer.starButtonGroup.changeState(speaker.isFavorite, speaker.progressUpdate)
                }.launchIn(this)
            }
        }
    }

    /**
     * A signed-in user also sees the star when item is null, because a null id never equals
     * user.id.
     */
    override fun updateVisibleActionButtons(user: UserAccount?, config: Config?, excluded: List<Long>, item: Account?) {
        // No star for a guest or on the user's own profile.
        binding.starContainer.root.isVisible = user != null && item?.id != user.id
    }

    companion object {
        val TAG: String = SpeakerProfilePagedActivity::class.java.simpleName

        /**
         * Each key is prefixed with the simple class name, for example
         * "SpeakerProfilePagedActivity.speaker".
         */
        val KEY_SPEAKER = "$TAG.speaker"
        val KEY_SESSION = "$TAG.session"
        val KEY_AS_MODERATOR = "$TAG.as.moderator"
    }
}
