/*
 * Enables search only when value is true and the search list it observes is non-empty.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.libraries.utils.extension.observeOnce

internal fun ExpoFPViewModel.applyUpdateEnable(value: Boolean) {
    itemsForSearch.observeOnce {
        _enableSearch.value = value && it.isNotEmpty()
    }
}
