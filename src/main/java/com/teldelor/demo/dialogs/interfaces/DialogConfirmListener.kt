package com.teldelor.demo.dialogs.interfaces

/**
 * Interface is used to handle only positive dialog click
 */
interface DialogConfirmListener {
    /**
     * Called on positive dialog click
     */
    fun onConfirm()
}
