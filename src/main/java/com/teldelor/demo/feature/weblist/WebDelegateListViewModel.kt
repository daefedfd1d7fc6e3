/*
 * Holds the front-site URI and the URL and cookies of the last finished page for
 * WebDelegateListFragment. Because it outlives the fragment's view, the page position survives
 * view recreation. The Factory builds both URLs from AppDelegate's link parameters, so lastUrl
 * starts as the generated list link until the first page finishes.
 */
package com.teldelor.demo.feature.weblist

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilder

class WebDelegateListViewModel(

    val frontUri: Uri?,
    var lastUrl: String?

) : ViewModel() {

    /**
     * Raw cookie header string from CookieManager, null until a page finishes or the view is
     * destroyed.
     */
    var lastCookies: String? = null

    companion object {
        const val TAG = "WidgetFloorPlanViewModel"
    }

    class Factory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            val app = AppDelegate.instance

            val destination = OAuthLinkBuilder.WebDelegateList(app.linkParams).createLink()

            // A missing front URL gives a null frontUri.
            val front = app.linkParams.frontUrl?.let { Uri.parse(it) }

            // Only this class or one of its supertypes passes this check, and any other class
            // throws.
            if (modelClass.isAssignableFrom(WebDelegateListViewModel::class.java)) {
                return WebDelegateListViewModel(front, destination) as T

            } else {

                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}
