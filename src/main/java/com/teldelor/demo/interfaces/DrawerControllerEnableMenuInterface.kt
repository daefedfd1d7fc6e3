package com.teldelor.demo.interfaces

/**
 * The screen holding the side menu: lists hide their options menu (search) while it is open.
 */
interface DrawerControllerEnableMenuInterface {
    fun hideOptionsMenu(): Boolean
}
