/*
 * Shows a paged brand list, optionally limited to one exhibitor and an item count, by building its
 * view model from the fragment arguments. createForExhibitor writes the arguments that the lazily
 * created view model later reads, and the adapter sends item taps to the brand profile or to the
 * favourite toggle.
 */
package com.teldelor.demo.feature.list.brands

import androidx.fragment.app.viewModels
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagBrandProfile
import com.teldelor.demo.feature.list.core.PagedLiteFragment
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.BrandPagedRepositoryImpl
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepositoryImpl
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional

class BrandsPagedFragmentLite : PagedLiteFragment<BrandPagedDataModel, SortGroup.Brands.BrandsSortType>()
{
    companion object {
        private val TAG = BrandsPagedFragment::class.java.simpleName
        /**
         * Argument key for the exhibitor id; createForExhibitor writes it and the viewModel
         * factory reads it back, so both must use this same key.
         */
        private val TAG_ARGUMENT_EXHIBITOR = TAG + ".exhibitor"

        /**
         * Both values go into the arguments bundle, which Android keeps across fragment
         * recreation, so they are still there when the viewModel is first used.
         */
        fun createForExhibitor(id: Long, limit: Int): BrandsPagedFragmentLite {
            return BrandsPagedFragmentLite().apply {
                arguments = bundleOf(
                    bundleTo(TAG_ARGUMENT_EXHIBITOR, id),
                    bundleTo(TAG_LIMIT_ITEMS, limit)
                )
            }
        }
    }

    override val viewModel: BrandsPagedViewModelLite by viewModels {
        // This runs only on the first access to viewModel, so the arguments must be set before
        // then.
        val exhibitorId = arguments?.getLongOptional(TAG_ARGUMENT_EXHIBITOR)

        // The repository uses the database, the signed-in user's account id (null when no one is
        // signed in) and the exhibitor id.
        BrandsPagedViewModelLite.Factory(
            BrandPagedRepositoryImpl(
                AppDelegate.instance.dbRoom,
                AppDelegate.instance.user?.accountId,
                exhibitorId
            ),
            FavouriteRepositoryImpl(AppDelegate.instance.updateRepository))
    }

    /**
     * Opens the brand profile for the tapped item's id, using the fragment's current activity.
     */
    private fun onItemDetail(id: Long){
        FlagBrandProfile.showBrandProfile(activity, id)
    }

    override fun createAdapter(): BrandPagedViewAdapter {
        // Callbacks in order: image request, open brand profile, toggle favourite through the
        // viewModel.
        return BrandPagedViewAdapter({ item -> glideRequest(item) },{ item -> onItemDetail(item.id) },{ item -> viewModel.changeFavourite(item)})
    }
}
