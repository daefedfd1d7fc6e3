/*
 * Resolves a link path to a menu item and opens it through MainActivity. The lookup runs on
 * Dispatchers.Default and returns ResultData with a visible or a hidden item. Back on the main
 * thread, a page bundle is built from the second segment and the anchor. The menu opens if it is
 * visible, or if it is hidden and enableHandleLinkHiddenMenu is set. The first callback argument
 * is true only when the menu opened, and the second is always false.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.BasePagerFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomPageHandler(private val path: List<String>, private val anchor: String?) : LocalLinkFabric() {
    override fun action(
        activity: Activity?,
        callback: (continueOnWebBrowser: Boolean, displayProgress: Boolean) -> Unit
    ) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val menu = withContext(Dispatchers.Default) {
                path.firstOrNull()?.let { first ->
                    if (first == "login") {
                        val app = AppDelegate.instance
                        // For "login", the login menu is offered only while no user is set;
                        // otherwise both fields are null and nothing opens.
                        ResultData(app.config?.appMenuLogin?.takeIf { app.user == null }, null)
                    } else {
                        // A first segment that is neither "login" nor numeric gives a null result,
                        // which is reported as false.
                        first.toIntOrNull()?.let { menuId ->
                            val instance = AppDelegate.instance
                            val menuItem = instance.availableMenuList
                                ?.firstOrNull { it.id == menuId }
                            // Menu items not in the available list are looked up as hidden ones
                            val menuHidden = if (menuItem == null) {
                                instance.config?.getMenuByIdFromMainSection(menuId)
                            } else { null }

                            ResultData(menuItem, menuHidden)
                        }
                    }
                }
            }
            val result = menu?.let {
                val targetMenu = it.menu ?: it.menuHidden
                val item = if (targetMenu != null) {
                    val id = path.getOrNull(1)?.toIntOrNull()
                    // Example: path ["12","3"] gives page id 3, and a missing or non-numeric
                    // second segment passes a null id; the timestamp is added only if a bundle
                    // comes back.
                    BasePagerFragment.bundleForOpenPage(id, anchor)?.apply {
                        putLong("timestamp", System.currentTimeMillis())
                    }
                } else { null }.let { bundle -> targetMenu to bundle }
                (it.menu != null || it.menuHidden != null &&
                        AppDelegate.instance.commonSettings.enableHandleLinkHiddenMenu)
                    .also { open ->
                        if (open) {
                            // Because && binds before ||, a visible item opens whatever the
                            // setting is, and the setting gates only hidden items.
                            MainActivity.openMenu(activity, item.first, null, item.second)
                        }
                    }
            }

            callback(result ?: false, false)
        }
    }

    companion object {
        private val TAG = CustomPageHandler::class.java.simpleName
    }

    /**
     * For a numeric id at most one field is non-null, since the hidden lookup runs only when the
     * visible one finds nothing.
     */
    data class ResultData(
        val menu: ApplicationMenuItemBase?,
        val menuHidden: ApplicationMenuItemBase?
    )
}
