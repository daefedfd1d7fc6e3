/*
 * Picks the first non-WebView menu item from one list of a menu pair and wraps it in an action
 * container.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuType

/**
 * Entries that are not ApplicationMenuItemBase are skipped. A null list, or one holding only
 * WebView items, gives null.
 */
internal fun List<ApplicationMenuInterface>?.menuActionContainerOf(): MenuActionContainer? = this?.filterIsInstance<ApplicationMenuItemBase>()?.firstOrNull { itemBase -> itemBase.menuType != ApplicationMenuType.WebView }?.let { base -> MenuActionContainer(base) }
/**
 * The two variants differ only in which list of the pair they read.
 */
internal fun Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?.menuActionFromSecond() = this?.second.menuActionContainerOf()
internal fun Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?.menuActionFromFirst() = this?.first.menuActionContainerOf()
