package com.teldelor.demo.main

import com.teldelor.demo.main.menu.MenuActionContainer
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal fun MainViewModel.matchNavBarMenuItem(menuContainer: MenuActionContainer?): Int? {
    // Returns the container's menu id only when some nav bar item has that id, otherwise null;
    // items that are not ApplicationMenuItemBase never match.
    return menuContainer?.menu?.id?.takeIf { id ->
        _navBarMenuItems.value.any { item ->
            (item.menu as? ApplicationMenuItemBase)?.id == id
        }
    }
}
