/*
 * Shows an exhibitor's company page: the view model's favourite object, collected while the
 * activity is started, fills the title, stands and description and sets the star. A separate
 * LiveData of download info opens a confirm dialog; when that dialog is confirmed, this activity,
 * acting as its InteractionListener, sends the deep link's download analytics. The companion holds
 * the keys for opening the screen and the showExhibitor helper.
 */
package com.teldelor.demo.feature.profile.exhibitor

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.PagedActivityExhibitorProfileBinding
import com.teldelor.demo.dialogs.DownloadConfirmDialog
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The company page of an exhibitor: its name, stands, description and favourite star; a linked file
 * from a deep link is offered for download.
 */
class ExhibitorProfilePagedActivity : BaseProfileActivity<Account>(), InteractionListener {

    override val timingAnalyticName: String
        get() = "profile_exhibitor"

    override val viewModel by profileViewModels<ExhibitorProfilePagedViewModel> {
        ExhibitorProfilePagedViewModel.ViewModelFactory(this)
    }

    private val binding by activityBinding<PagedActivityExhibitorProfileBinding>(R.layout.paged_activity_exhibitor_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.starContainer.starButton.setOnSingleClickListener { viewModel.changeFavorite() }
        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteObject.onEach { exhibitor ->
                    showExhibitor(binding, exhibitor)
                    binding.starContainer.starButtonGroup.changeState(exhibitor.isFavorite, exhibitor.progressUpdate)
                }.launchIn(this)
            }
        }
        // Only an event that carries info opens the dialog; it gets the exhibitor id read from
        // favoriteObject at that moment and the exhibitor analytic type.
        viewModel.downloadContentInfo.observe(this) { eventInfo ->
            eventInfo?.infoOrNull?.also { contentDetail ->
                DownloadConfirmDialog.create(contentDetail, viewModel.favoriteObject.value.id, AnalyticObjectType.Exhibitor.typeName)
                    .show(supportFragmentManager, TAG_FRAGMENT_DOWNLOAD)
            }
        }
    }

    override fun updateVisibleActionButtons(user: UserAccount?, config: Config?, excluded: List<Long>, item: Account?) {
        // No star for a guest or on the user's own company.
        binding.starContainer.root.isVisible = user != null && item?.exhibitorId != user.exhibitor?.id
    }

    override fun onConfirm(dialog: DialogFragment) {
        // Only the download dialog triggers analytics; other dialogs confirmed through this
        // listener are ignored.
        if (dialog is DownloadConfirmDialog) {
            // Nothing is sent when there is no deep link content or it carries no download
            // analytics data.
            viewModel.deepLinkContent?.analyticDataDownload?.also {
                AppDelegate.instance.analyticManager.sendAnalytics(it)
            }
        }
    }

    /**
     * A dismissed dialog needs no action.
     */
    override fun onDismiss(dialog: DialogFragment) {}

    companion object {
        val TAG: String = ExhibitorProfilePagedActivity::class.java.simpleName

        val TAG_EXHIBITOR = "$TAG.exhibitor"
        val TAG_FROM_PRODUCT = "$TAG.from.product"
        val TAG_FROM_BRAND = "$TAG.from.brand"
        val TAG_FROM_FLOORPLAN = "$TAG.from.floorplan"
        val TAG_FROM_CHAT = "$TAG.from.chat"
        val TAG_DEEPLINK_CONTENT = "$TAG.deeplink.content"
        /**
         * Tag under which the download dialog is shown in the fragment manager.
         */
        private val TAG_FRAGMENT_DOWNLOAD = "$TAG.fragment.download"

        /** The exhibitor's name, stands and description, here and on the menu's company profile. */
        fun showExhibitor(binding: PagedActivityExhibitorProfileBinding, exhibitor: Account) {
            // The company, not the account's title, is the page title.
            binding.title.setHtml(exhibitor.company)
            // Stands are joined with the default ", ", e.g. stands A and B give "A, B"; a stand
            // without a title adds an empty entry and a null list leaves the text null.
            binding.stands.text = exhibitor.stands?.joinToString { it.stand.title.orEmpty() }
            // The description comes from the nested exhibitor entity; a missing level at any point
            // gives null.
            binding.description.setHtml(exhibitor.exhibitor?.exhibitor?.description)
        }

        /**
         * Delegates to the flag helper; the activity may be null.
         */
        fun showExhibitorProfileByAccountId(activity: Activity?, accountId: Long) =
            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, accountId)
    }
}
