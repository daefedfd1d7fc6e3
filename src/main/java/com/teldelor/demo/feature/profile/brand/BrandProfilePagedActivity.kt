/*
 * Shows a brand's page on top of BaseProfileActivity: the view model's favourite object sets the
 * title and the star, and a separate exhibitor LiveData fills the description. The flow is
 * collected only while the activity is at least started and is collected again on each return to
 * that state; the LiveData observer follows the activity lifecycle by itself. Star taps are passed
 * to the view model, and the guest rule for the star lives in updateVisibleActionButtons.
 */
package com.teldelor.demo.feature.profile.brand

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PagedActivityBrandProfileBinding
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.profileViewModels
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.setOnSingleClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A brand's page: its name, the exhibitor that shows it, and the favourite star.
 */
class BrandProfilePagedActivity : BaseProfileActivity<BrandDbModel>() {

    override val timingAnalyticName: String
        get() = "profile_brand"

    override val viewModel by profileViewModels<BrandProfilePagedViewModel> {
        BrandProfilePagedViewModel.ViewModelFactory(this)
    }

    private val binding by activityBinding<PagedActivityBrandProfileBinding>(R.layout.paged_activity_brand_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.starContainer.starButton.setOnSingleClickListener { viewModel.changeFavorite() }
        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again on the next start, so
            // views are not touched while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteObject.onEach { brand ->
                    binding.title.setHtml(brand.brand.name)
                    // The star group gets both the favourite flag and the progress state of the
                    // brand.
                    binding.starContainer.starButtonGroup.changeState(brand.isFavorite, brand.progressUpdate)
                }.launchIn(this)
            }
        }
        // The exhibitor's name (the account's own title is its person's name).
        viewModel.exhibitor.observe(this) { binding.description.setHtml(it?.exhibitor?.title) }
    }

    override fun updateVisibleActionButtons(user: UserAccount?, config: Config?, excluded: List<Long>, item: BrandDbModel?) {
        // No star for a guest.
        binding.starContainer.root.isVisible = user != null
    }

    companion object {
        /**
         * Keys are prefixed with the class's simple name so that they differ from other screens'
         * keys.
         */
        val TAG: String = BrandProfilePagedActivity::class.java.simpleName

        val TAG_BRAND = "$TAG.brand"
        val TAG_FROM_PRODUCT = "$TAG.from.product"
        val TAG_FROM_EXHIBITOR = "$TAG.from.exhibitor"
    }
}
