package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

/**
 * Returns the position of the first menu item whose id equals the container's menu id, or -1 when
 * no item matches.
 */
internal fun MainViewModel.selectedMenuItemIndex(menuContainer: MenuActionContainer?): Int {
    return _menuItems.value.indexOfFirst { item ->
        (item.menu as? ApplicationMenuItemBase)?.id == menuContainer?.menu?.id
    }
}
