/*
 * Pairs a menu item with the navigation data used to open it.
 */
package com.teldelor.demo.main.menu

import android.os.Bundle
import androidx.annotation.Keep
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

@Keep
data class MenuActionContainer(
    val menu: ApplicationMenuItemBase,
    val navData: NavigateData
) {
    /**
     * Derives the navigation data from the menu; a missing bundle becomes an empty Bundle.
     */
    constructor(menu: ApplicationMenuItemBase) : this(
        menu, NavigateData(
            menu.menuType?.navigationId,
            menu.menuType?.fragment,
            menu.bundle ?: Bundle()
        )
    )
}
