/*
 * Handles a link whose segments are in info: when the first segment is "show" in any letter case
 * and the second parses as a Long, it opens that brand profile on the main thread, then reports
 * the outcome through the callback.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.demo.tools.extension.logD
import android.app.Activity
import com.teldelor.demo.feature.core.flags.FlagBrandProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BrandHandler(private val info: List<String>) : LocalLinkFabric() {
    override fun action(
        activity: Activity?,
        callback: (continueOnWebBrowser: Boolean, displayProgress: Boolean) -> Unit
    ) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            TAG.logD { "info: $info" }
            // Example: ["SHOW","42"] opens brand 42 and yields true, while ["show","x"] or an
            // empty list yields null, which is reported as false; the second callback argument is
            // always true.
            val res = info?.firstOrNull()?.lowercase()?.takeIf { it == "show" }?.let {
                info?.drop(1)?.firstOrNull()?.toLongOrNull()?.let { brandId ->
                    TAG.logD { "openBrand($brandId)" }
                    FlagBrandProfile.showBrandProfile(activity, brandId)
                    true
                }
            }
            callback(res ?: false, true)
        }
    }

    companion object {
        private val TAG = BrandHandler::class.java.simpleName
    }
}
