package com.teldelor.demo.models.menu

/**
 * The bottom navigation entry that opens the side (hamburger) menu.
 */
object ApplicationMenuSystemHamburger : ApplicationMenuInterface {
    override val id: Int = -100
    override val title: String? = null
    override var isHidden: Boolean = false
}
