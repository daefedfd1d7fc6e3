/*
 * Shows a paged list of products: all products, only favourites, or those of one exhibitor, as
 * chosen by the fragment arguments. The view model factory lambda reads those arguments and stores
 * isFavorite and exhibitor, so the lazy properties that depend on them must not be read before
 * viewModel is first accessed, or they keep the defaults false and null. Item taps, favourite
 * toggles and the view model's profile and not-found events all go through the view model and
 * FlagProductProfile. The adapter layout follows the view model's presentType.
 */
package com.teldelor.demo.feature.list.products

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.core.flags.FlagProductProfile
import com.teldelor.demo.feature.list.brands.BrandsPagedFragment
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.pojo.SponsorshipPojo
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.ProductPagedRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional
import com.google.android.material.snackbar.Snackbar

class ProductsPagedFragment : PagedExtendedFragment<ProductPagedDataModel, SortGroup.Products.ProductsSortType>() {

    companion object {
        /**
         * Argument keys are built from BrandsPagedFragment's simple name, so callers should pass
         * these constants rather than rebuilding the strings.
         */
        val TAG_ARGUMENT_EXHIBITOR = "${BrandsPagedFragment::class.java.simpleName}.exhibitor"
        val TAG_SHOW_PRODUCT_PROFILE_NAME = "${BrandsPagedFragment::class.java.simpleName}.show.product.profile.name"
        val TAG_SHOW_PRODUCT_PROFILE_ID = "${BrandsPagedFragment::class.java.simpleName}.show.product.profile.id"
        val TAG_SHOW_CONTENT = "${BrandsPagedFragment::class.java.simpleName}.show.product.content"
        val TAG_ARGUMENT_FAVORITE = "${BrandsPagedFragment::class.java.simpleName}.favorite"
        /**
         * Builds arguments that carry the deep link target under TAG_SHOW_CONTENT and mark the
         * fragment as opened from a deep link.
         */
        fun bundleForProductDeeplink(deepLink: DeepLinkTarget) = bundleOf(bundleTo(TAG_SHOW_CONTENT, deepLink), bundleTo(PagedExtendedFragment.TAG_FROM_DEEPLINK, true))
    }

    /**
     * Both fields are written only inside the viewModels factory lambda below.
     */
    private var isFavorite = false
    private var exhibitor: Long? = null

    override val viewModel by viewModels<ProductsPagedViewModel> {
        // favorite stays null when there are no arguments and is passed to the repository as is,
        // while isFavorite falls back to false.
        val favorite = arguments?.getBoolean(TAG_ARGUMENT_FAVORITE, false)
        isFavorite = favorite ?: false
        exhibitor = arguments?.getLongOptional(TAG_ARGUMENT_EXHIBITOR)

        ProductsPagedViewModel.Factory(
            arguments,
            AppDelegate.instance.dbRepository,
            ProductPagedRepositoryImpl(AppDelegate.instance.dbRoom, AppDelegate.instance.user?.accountId, exhibitor, favorite),
            AppDelegate.instance.filterRepository,
            FavouriteRepositoryImpl(AppDelegate.instance.updateRepository),
        )
    }

    override val emptyTitle = R.string.empty_products_title
    override val emptyText = R.string.empty_products_text
    override val emptyImg = R.drawable.empty_products_img
    override val searchQueryHint: CharSequence by lazy { getString(R.string.search_in_products_hint) }
    /**
     * An exhibitor wins over the favourite flag: arguments with both an exhibitor and favorite
     * true report "company_products".
     */
    override val timingAnalyticName: String by lazy { if (exhibitor != null) "company_products" else if (isFavorite) "product_favorite_list" else "product_list" }
    /**
     * The favourites list gets no sponsorship banner and, below, no top-list title.
     */
    override val bannerListType: SponsorshipPojo.ListType? by lazy { if (isFavorite) null else SponsorshipPojo.ListType.Products }
    override val viewTypeBtnVisibility = true
    override val topListTitle: CharSequence? by lazy { if (isFavorite) null else getString(R.string.items_sponsors_list_title) }
    override val counterFormat: String by lazy { getString(R.string.found_product_count) }

    /**
     * Sends search analytics before opening the profile, then rotates the banner image.
     */
    private fun onItemDetail(id: Long) {
        viewModel.sendSearchAnalytics()
        FlagProductProfile.showProductProfile(activity, id)
        rotateBannerImage()
    }

    override fun configLayoutManager(layoutManager: GridLayoutManager, maxSpans: Int) {
        // Example: with maxSpans 2 and the supplement visible, position 6 returns 2, while every
        // other position, and position 6 when it is hidden, takes one span.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The supplement item at position 6 takes the full row width when shown
            override fun getSpanSize(position: Int): Int = if (viewModel.supplementIsVisible.value && position == 6) maxSpans else 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event payload pairs a product id with a failure value that is handed to
        // FlagProductProfile.
        viewModel.showProductProfile.observe(viewLifecycleOwner) {
            it.infoOrNull?.let {
                FlagProductProfile.showProductProfile(activity, it.first, failure = it.second)
                rotateBannerImage()
            }
        }

        // A null event, an empty payload or false shows nothing; the OK action has an empty
        // handler, so it only dismisses the bar.
        viewModel.productNotFound.observe(viewLifecycleOwner) { event ->
            event?.infoOrNull?.let { notFound ->
                if (notFound) {
                    Snackbar.make(binding.root, getString(R.string.product_not_found), Snackbar.LENGTH_LONG)
                        .setAction(R.string.ok) { }
                        .setActionTextColor(Color.WHITE)
                        .show()
                }
            }
        }
    }

    /**
     * Any presentType other than Grid, TopList included, gets the List layout.
     */
    override fun createAdapter() = when (viewModel.presentType) {
        ListPresentType.Grid -> ProductsPagedViewAdapter(
            presetType = ListPresentType.Grid,
            request = { glideRequest(it) },
            itemClick = { onItemDetail(it.id) },
            changeFav = { viewModel.changeFavourite(it) },
        )
        else -> ProductsPagedViewAdapter(
            presetType = ListPresentType.List,
            request = { glideRequest(it) },
            itemClick = { onItemDetail(it.id) },
            changeFav = { viewModel.changeFavourite(it) },
        )
    }

    /**
     * The sponsored top list uses the TopList layout with the same click, image and favourite
     * handlers as the main list.
     */
    override fun createTopListAdapter() = ProductsPagedViewAdapter(
        presetType = ListPresentType.TopList,
        request = { glideRequest(it) },
        itemClick = { onItemDetail(it.id) },
        changeFav = { viewModel.changeFavourite(it) },
    )
}
