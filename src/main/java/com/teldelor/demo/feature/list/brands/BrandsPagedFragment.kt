/*
 * Fragment for the paged, searchable brand list. Most of the list, search and empty-state
 * behaviour comes from PagedExtendedFragment; this class supplies the brand view model, resources,
 * analytics name and adapter. A brand profile opens in two ways: a row tap through onItemDetail,
 * or a showBrandProfile emission from the view model. Both open the profile and then rotate the
 * banner image.
 */
package com.teldelor.demo.feature.list.brands

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagBrandProfile
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.BrandPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl

class BrandsPagedFragment : PagedExtendedFragment<BrandPagedDataModel, SortGroup.Brands.BrandsSortType>() {

    companion object {
        private val TAG = BrandsPagedFragment::class.java.simpleName
        /**
         * Built from the class's simple name, so it reads "BrandsPagedFragment.show.brand".
         */
        val TAG_SHOW_BRAND_PROFILE = "$TAG.show.brand"
    }

    /**
     * The factory runs only when the view model is first created for this fragment. Its
     * repositories come from the AppDelegate singleton, and the account id is null when there is
     * no user.
     */
    override val viewModel by viewModels<BrandsPagedViewModel> {
        BrandsPagedViewModel.Factory(
            arguments,
            AppDelegate.getInstance().dbRepository,
            BrandPagedRepositoryImpl(AppDelegate.getInstance().dbRoom, AppDelegate.getInstance().user?.accountId, null),
            AppDelegate.getInstance().filterRepository,
            FavouriteRepositoryImpl(AppDelegate.getInstance().updateRepository)
        )
    }

    override val emptyTitle: Int = R.string.empty_brands_title
    override val emptyText: Int = R.string.empty_brands_text
    override val emptyImg: Int = R.drawable.empty_brands_img
    /**
     * Lazy because getString needs an attached context; the value is read on first access and then
     * kept.
     */
    override val searchQueryHint: CharSequence by lazy { getString(R.string.search_in_brands_hint) }
    override val timingAnalyticName = "product_list"
    override val bannerListType = SponsorshipPojo.ListType.Products
    override val counterFormat by lazy { getString(R.string.found_brand_count) }
    /**
     * A tap opens the profile by the brand's id, and favourite toggles go to the view model.
     */
    override fun createAdapter(): BrandPagedViewAdapter = BrandPagedViewAdapter(
        glideRequest = this::glideRequest,
        onItemSelect = { product -> onItemDetail(product.id) },
        onChangeFavourite = { viewModel.changeFavourite(it) },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base view setup is done. Observers use viewLifecycleOwner, so
        // they stop when the view is destroyed.
        initObservers()
    }

    private fun initObservers() {
        viewModel.showBrandProfile.observe(viewLifecycleOwner) {
            // An emission without info is ignored and opens nothing.
            val brand = it.infoOrNull ?: return@observe
            FlagBrandProfile.showBrandProfile(activity, brand.id)
            rotateBannerImage()
        }
    }

    /**
     * Sends search analytics before leaving the list, then opens the profile and rotates the
     * banner.
     */
    fun onItemDetail(id: Long) {
        viewModel.sendSearchAnalytics()
        FlagBrandProfile.showBrandProfile(activity, id)
        rotateBannerImage()
    }
}
