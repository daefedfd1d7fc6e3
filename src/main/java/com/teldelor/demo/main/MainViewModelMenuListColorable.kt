/*
 * Turns the first list of a menu pair into display containers and gives each one a selected flag
 * and a badge count.
 */
package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuItemContainer
import com.teldelor.demo.models.menu.ApplicationMenuInterface
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import kotlin.jvm.internal.Ref

/**
 * menuToSelect takes precedence over cachedMenu when choosing the id to match. A null pair or a
 * null first list gives an empty list and leaves the flag unchanged.
 */
internal fun Pair<List<ApplicationMenuInterface>, List<ApplicationMenuInterface>>?.menuListColorable(
    menuToSelect: ApplicationMenuItemBase?,
    cachedMenu: ApplicationMenuItemBase?,
    menuSelectedInBaseList: Ref.BooleanRef,  colorTime: Long, model: MainViewModel
): List<MenuItemContainer> = this?.first?.map { menuInterface ->
    val isSelected = (menuInterface as? ApplicationMenuItemBase)?.id == (menuToSelect ?: cachedMenu)?.id
    // The flag is only ever set to true, so it tells the caller whether any item matched; for
    // example, false, true, false leaves it true.
    menuSelectedInBaseList.element = menuSelectedInBaseList.element || isSelected
    // The badge comes from the model's menuBadges, keyed by menu type, and defaults to 0.
    MenuItemContainer(
        menuInterface, colorTime, isSelected, (menuInterface as? ApplicationMenuItemBase)?.menuType?.let { type -> model.menuBadges[type] } ?: 0
    )
} ?: emptyList()
