package com.teldelor.demo.feature.profile.session.dialogs

/**
 * The screen that hands a basket checkout on to the basket menu.
 */
interface SessionBasketHandler {
    fun onCheckout(dialog: SessionBasketDialogFragment)
}
