/*
 * The exhibitor profile screen on top of BaseProfileActivity. Its view model is the paged
 * exhibitor profile's, made by that model's factory from this activity, and its layout is bound
 * through activityBinding. onCreate wires the tag and matchmaking expand buttons to the view
 * model. While the screen is started it runs an ExhibitorProfileFlowsCollector, which calls back
 * into the public members here. The top-level functions at the end wrap activity calls as suspend
 * collectors for such flows.
 */
package com.teldelor.demo.exhibitor.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedViewModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.ui.activityBinding
import kotlinx.coroutines.launch

/**
 * Exhibitor profile screen: its tags, matchmaking custom fields and categories are bound by
 * [ExhibitorProfileFlowsCollector]. The extras are the paged profile's, read by its view model factory.
 */
class ExhibitorProfileActivity : BaseProfileActivity<Account>() {

    /**
     * The screen name reported for timing analytics.
     */
    override val timingAnalyticName: String
        get() = "profile_exhibitor"

    /**
     * The factory gets this activity, so it reads the extras written under the TAG_ constants
     * below.
     */
    public override val viewModel by profileViewModels<ExhibitorProfilePagedViewModel> {
        ExhibitorProfilePagedViewModel.ViewModelFactory(this)
    }

    val binding by activityBinding<ActivityExhibitorProfileBinding>(R.layout.activity_exhibitor_profile)

    val closeChar = "\u2212"
    val expandChar = "+"

    /**
     * Null while the list has no adapter or a different one.
     */
    val customFieldsAdapter: CustomBlockAdapter?
        get() = binding.customFieldsList.adapter as? CustomBlockAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tagsExpandBtn.setOnClickListener { viewModel.updateTagsExpand() }
        binding.expandMatchmakingBtn.setOnClickListener { viewModel.updateMatchmakingInfoExpand() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels the collection when the screen drops below STARTED and
                // starts a new collector on each return to STARTED.
                ExhibitorProfileFlowsCollector(this@ExhibitorProfileActivity).collect(this)
            }
        }
    }

    fun fillExhibitorViews(exhibitor: Account?, showPlaceholderIfNoImage: Boolean) {
        // The image area shows when a placeholder is wanted or the exhibitor has a non-empty
        // imageBucket. For example, false with a null exhibitor or an empty bucket hides it.
        binding.imageWrap.isVisible = showPlaceholderIfNoImage || !exhibitor?.imageBucket.isNullOrEmpty()
    }

    fun openLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Left empty, so this screen changes no action buttons.
     */
    override fun updateVisibleActionButtons(user: UserAccount?, config: Config?, excluded: List<Long>, item: Account?) {}

    companion object {
        /**
         * The same keys as the paged profile, so intents built for either screen carry the extras
         * the shared view model factory reads.
         */
        val TAG_EXHIBITOR = ExhibitorProfilePagedActivity.TAG_EXHIBITOR
        val TAG_FROM_PRODUCT = ExhibitorProfilePagedActivity.TAG_FROM_PRODUCT
        val TAG_FROM_BRAND = ExhibitorProfilePagedActivity.TAG_FROM_BRAND
        val TAG_FROM_CHAT = ExhibitorProfilePagedActivity.TAG_FROM_CHAT
        val TAG_DEEPLINK_CONTENT = ExhibitorProfilePagedActivity.TAG_DEEPLINK_CONTENT

        fun showExhibitorProfile(activity: Activity, exhibitor: Account) {
            val intent = Intent(activity, ExhibitorProfileActivity::class.java)
            // Fills the intent from ExhibitorProfileIntentExtras, built with the exhibitor and
            // null or false for the other four values.
            ExhibitorProfileIntentExtras(exhibitor, null, null, false, null).invoke(intent)
            activity.startActivity(intent)
        }
    }
}

/**
 * Forwards each emitted account, including null, to the activity.
 */
fun favoriteObjectCollector(activity: ExhibitorProfileActivity): suspend (Account?) -> Unit =
    { activity.fillExhibitorViewsWithPlaceholders(it) }

/**
 * Forwards each emitted expand state to the activity.
 */
fun tagsExpandedCollector(activity: ExhibitorProfileActivity): suspend (TagsExpandState) -> Unit =
    { activity.updateTagsExpandState(it) }
