package com.teldelor.demo.main

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagExhibitorEvents
import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.models.menu.WebViewMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class MainViewModel : ViewModel() {

    /**
     * Picks the menu item to open, its arguments and the list states; a null requestMenu in the
     * result means nothing opens in-app.
     */
    private suspend fun updateMenuResult(
        menu: Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?,
        requestMenu: ApplicationMenuItemBase?,
        deepLinkMenu: ApplicationMenuItemBase?,
        requestBundle: Bundle?,
        getExternalMenu: (suspend (List<ApplicationMenuInterface>) -> MenuActionContainer?),
        colorableTime: Long,
    ): UpdateMenuContainer {
        val selectedMenuId = selectedMenuItem?.menu
        val allMenuList = menu?.first.orEmpty() + menu?.second.orEmpty()

        // Priority is explicit request, then deep link, then the current selection; an item
        // missing from both menu lists is dropped.
        var requestMenu = requestMenu ?: deepLinkMenu ?: selectedMenuItem?.menu
        if (allMenuList.none { it is ApplicationMenuItemBase && requestMenu?.id == it.id }) {
            requestMenu = null
        }

        // The caller's bundle wins over the item's own bundle; the empty Bundle is filled later on
        // fallback.
        val resultBundle = requestBundle ?: requestMenu?.bundle ?: Bundle()

        var selectedWebViewMenu: WebViewMenuItem? = null
        if (requestMenu?.menuType == ApplicationMenuType.WebView &&
            (requestMenu as? WebViewMenuItem)?.webView == true
        ) {
            // web view items open on top of the currently selected menu
            selectedWebViewMenu = requestMenu as WebViewMenuItem
            // A web view item is returned separately, and the selected item stays the target.
            requestMenu = selectedMenuId
        }

        if (requestMenu == null) {
            // Fallbacks run in order: caller-supplied external menu, then
            // getFirstSubMenuItemOrNull, then the same with true.
            val navData =
                getExternalMenu(allMenuList) ?:
                withContext(contextDefault) {
                    getFirstSubMenuItemOrNull(menu)
                } ?:
                withContext(contextDefault) {
                    getFirstSubMenuItemOrNull(menu, true)
                }
            // Keys from the fallback bundle overwrite equal keys already in resultBundle.
            navData?.navData?.bundle?.let { resultBundle.putAll(it) }
            requestMenu = navData?.menu
        }

        // @ExternalScannerApp
        when (requestMenu?.menuType) {
            // Redirects only when the external lead scanner flag is true and the user's URL is
            // non-empty.
            ApplicationMenuType.UserScannedBadges,
            ApplicationMenuType.ExhibitorScannedBadges,
            ApplicationMenuType.ScannedBadges -> {
                AppDelegate.instance.event?.n200Config?.let {
                    if (it.isExternalLeadScanner == true) {
                        AppDelegate.instance.user?.externalScannerUrl?.let {
                            if (it.isNotEmpty()) {
                                requestMenu = null
                                _externalLink.value = SingleEventInfo(it)
                            }
                        }
                    }
                }
            }
            ApplicationMenuType.ExhibitorEventsList -> {
                FlagExhibitorEvents.getUrl(AppDelegate.instance.linkParams)?.let {
                    requestMenu = null
                    _externalLink.value = SingleEventInfo(it)
                }
            }
            // Always redirects, unlike ExhibitorEventsList, which redirects only when a URL is
            // returned.
            ApplicationMenuType.MyExhibitorEvents -> {
                val url = FlagExhibitorEvents.getMyUrl(AppDelegate.instance.linkParams)
                requestMenu = null
                _externalLink.value = SingleEventInfo(url)
            }
            // @ExternalFloorPlan
            ApplicationMenuType.Floorplan -> {
                AppDelegate.instance.config?.floorPlanConfig?.externalFloorPlan?.let { externalFloorPlan ->
                    val url = externalFloorPlan.url
                    if (externalFloorPlan.isExternalFloorPlanEnabled == true && url?.isNotEmpty() == true) {
                        requestMenu = null
                        _externalLink.value = SingleEventInfo(url)
                    }
                }
            }
            else -> {}
        }
        // Set inside menuListColorable; read below to colour the hamburger entry.
        val isColored = Ref.BooleanRef()
        val menuSortedListColored = withContext(contextDefault) {
            menuListColorable(menu, requestMenu, selectedMenuId, isColored, colorableTime)
        }

        val newMenuSeparatedList = withContext(Dispatchers.Default) {
            menu?.second?.filterIsInstance<ApplicationMenuItemBase>()
                ?.sortedWith(menuItemComparator())
                ?.map {
                    MenuItemContainer(
                        it,
                        colorableTime,
                        it.id == (requestMenu?.id ?: selectedMenuId?.id),
                        it.menuType?.let { type -> menuBadges[type] } ?: 0
                    )
                }.orEmpty().toMutableList()
        }

        // The hamburger entry is always appended last, after sorting.
        newMenuSeparatedList.add(
            MenuItemContainer(
                menu = ApplicationMenuSystemHamburger,
                colorableTime,
                isColored.element
            )
        )

        return UpdateMenuContainer(
            menuSortedListColored,
            newMenuSeparatedList,
            allMenuList,
            requestMenu,
            resultBundle,
            selectedWebViewMenu
        )
    }

}
