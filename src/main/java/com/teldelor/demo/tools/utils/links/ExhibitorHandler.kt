/*
 * Opens a profile from an exhibitor link's segments. A single segment is taken as an exhibitor
 * slug. Longer lists open a product profile when the second segment is "product" in any letter
 * case and a third segment exists. The callback gets true when a profile opened, and its second
 * argument is always true.
 */
package com.teldelor.demo.tools.utils.links

import com.teldelor.demo.tools.extension.logD
import android.app.Activity
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagProductProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ExhibitorHandler(private val info: List<String>) : LocalLinkFabric() {
    override fun action(
        activity: Activity?,
        callback: (continueOnWebBrowser: Boolean, displayProgress: Boolean) -> Unit
    ) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            TAG.logD { "info: $info" }
            // Example: ["s1"] opens slug s1, and ["s1","Product","p7"] opens product p7 with the
            // first segment unused. ["s1","other"], ["s1","product"] and an empty list all yield
            // false.
            val res = if (info.size > 1) {
                info?.drop(1)?.firstOrNull()?.lowercase()?.takeIf { it == "product" }?.let {
                    info?.drop(1)?.drop(1)?.firstOrNull()?.let { productId ->
                        TAG.logD { "openProduct($productId)" }
                        FlagProductProfile.showProductProfile(activity, productId)
                        true
                    }
                }
            } else {
                info?.firstOrNull()?.let {
                    TAG.logD { "openExhibitorProfile($it)" }
                    FlagExhibitorProfile.showExhibitorProfileBySlug(activity, it)
                    true
                }
            }

            callback(res ?: false, true)
        }
    }

    companion object {
        private val TAG = ExhibitorHandler::class.java.simpleName
    }
}
