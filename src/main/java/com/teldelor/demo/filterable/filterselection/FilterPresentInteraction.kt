package com.teldelor.demo.filterable.filterselection

import android.view.View

/**
 * The filter screen's confirm button.
 */
interface FilterPresentInteraction {
    fun onConfirm(view: View)
}
