/*
 * Shows a compact paged list of products for one exhibitor. createForExhibitor puts the exhibitor
 * id and an item limit into the fragment arguments. The view model factory reads the id back to
 * build a product repository and a favourite repository. The adapter sends row taps to the product
 * profile screen and favourite toggles to the view model.
 */
package com.teldelor.demo.feature.list.products

import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagProductProfile
import com.teldelor.demo.feature.list.brands.BrandsPagedFragment
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedLiteFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.ProductPagedRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional

class ProductsPagedLiteFragment : PagedLiteFragment<ProductPagedDataModel, SortGroup.Products.ProductsSortType>() {

    companion object {
        private val TAG = BrandsPagedFragment::class.java.simpleName
        private val TAG_ARGUMENT_EXHIBITOR = "$TAG.exhibitor"

        /**
         * Build the fragment through this function so the exhibitor id and limit are already in
         * the arguments when the view model factory reads them.
         */
        fun createForExhibitor(id: Long, limit: Int) = ProductsPagedLiteFragment().apply {
            arguments = bundleOf(
                TAG_ARGUMENT_EXHIBITOR bundleTo id,
                TAG_LIMIT_ITEMS bundleTo limit
            )
        }
    }

    /**
     * This lambda runs only when the view model is first created, so the arguments must be set by
     * then; the repository gets the current account id, which may be null, and isFavorite false.
     */
    override val viewModel by viewModels<ProductsPagedViewModelLite>{
        val exhibitorId = arguments?.getLongOptional(TAG_ARGUMENT_EXHIBITOR)
        ProductsPagedViewModelLite.Factory(
            ProductPagedRepositoryImpl(
                db = AppDelegate.instance.dbRoom,
                exhibitorId =  exhibitorId,
                userId = AppDelegate.instance.user?.accountId,
                isFavorite = false),
            FavouriteRepositoryImpl(repository = AppDelegate.instance.updateRepository))
    }

    /**
     * Opens the product profile for the tapped item's id from the host activity.
     */
    private fun onItemDetail(id: Long){
        FlagProductProfile.showProductProfile(activity, id)
    }

    override fun createAdapter() = ProductsPagedViewAdapter(
        presetType = ListPresentType.List,
        request = { item -> glideRequest(item) },
        itemClick = { model -> onItemDetail(model.id) },
        changeFav = { model -> viewModel.changeFavourite(model) }
    )

}
