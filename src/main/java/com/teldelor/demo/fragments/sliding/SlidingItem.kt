/*
 * Describes one page of a sliding pager: its fragment class or factory lambda, arguments bundle,
 * analytics page and element id. The title comes from a string resource through the application
 * context on first read unless one was given.
 */
package com.teldelor.demo.fragments.sliding

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.analytics.AnalyticPage

@Keep
data class SlidingItem(private var _title: String?,
                       val fragmentClass: Class<*>?,
                       val bundle: Bundle? = null,
                       val page: AnalyticPage,
                       val elementId: Int = 0,
                       private val titleRes: Int = 0,
                       val fragmentInstantiate: (() -> Fragment?)? = null){

    /**
     * Secondary constructor takes a non-null fragment class and leaves the bundle and factory
     * lambda null.
     */
    constructor(title: String? = null, fragmentClass: Class<*>, page: AnalyticPage, titleRes: Int = 0)
            : this(title, fragmentClass, page = page, titleRes = titleRes, elementId = 0) {
    }

    // Lazily resolved from titleRes when no explicit title was given
    val title: String?
    get() {
        // After a successful lookup the string is stored in _title, so later reads skip the
        // resource call.
        if (_title == null) {
            try {
                _title = EPApplication.epApp.getString(titleRes)
            } catch (exc: Resources.NotFoundException) {
                // On a missing resource _title stays null, so every later read retries the lookup
                // and logs again.
                Log.e(TAG, "getTitle: $titleRes", exc)
            }
        }
        return _title
    }

    companion object {
        private val TAG = SlidingItem::class.java.simpleName
    }

}
