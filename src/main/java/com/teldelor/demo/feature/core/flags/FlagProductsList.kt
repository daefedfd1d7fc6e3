/*
 * Builds the products list fragments and the argument bundles that narrow the list to one
 * exhibitor or to a deep-linked product.
 */
package com.teldelor.demo.feature.core.flags

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.list.products.ProductsPagedFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The products list: all products, the user's favourites or one exhibitor's products.
 */
object FlagProductsList {
    fun getFragment(): Fragment? = ProductsPagedFragment()

    /**
     * The favourite flag goes into the fragment's own arguments, so this list shows only the
     * user's favourites.
     */
    fun getFragmentFavorites(): Fragment? = ProductsPagedFragment().apply {
        arguments = bundleOf(ProductsPagedFragment.TAG_ARGUMENT_FAVORITE bundleTo true)
    }

    /**
     * Only the bundle is returned; the caller attaches it to a products fragment.
     */
    fun bundleForExhibitor(exhibitorId: Long): Bundle =
        bundleOf(ProductsPagedFragment.TAG_ARGUMENT_EXHIBITOR bundleTo exhibitorId)

    fun bundleForProductDeeplink(deepLink: DeepLinkTarget): Bundle =
        ProductsPagedFragment.bundleForProductDeeplink(deepLink)
}
