/*
 * Under the caller's lock, copies the model's selected ids, removes or appends one id by the flag,
 * then stores the copy.
 */
package com.teldelor.demo.meeting.wizard

internal object SelectedProductsUpdater {
    fun update(lock: Any, model: MeetingWizardViewModel, selected: Boolean, id: Long) {
        synchronized(lock) {
            val list = model.selectedProducts.toMutableList()
            if (selected) {
                list.remove(id)
            } else {
                // Appending does not check for an existing entry, so repeated calls add
                // duplicates.
                list.add(id)
            }
            model.selectedProducts = list
        }
    }
}
