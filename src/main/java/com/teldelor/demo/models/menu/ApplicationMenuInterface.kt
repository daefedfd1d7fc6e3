package com.teldelor.demo.models.menu

/**
 * An entry of the app menu: a section or an item.
 */
interface ApplicationMenuInterface {
    val id: Int
    val title: String?
    var isHidden: Boolean
}
