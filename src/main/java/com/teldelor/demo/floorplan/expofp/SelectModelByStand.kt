/*
 * Selects the models for a named stand, or keeps the name until stand info exists.
 */
package com.teldelor.demo.floorplan.expofp

suspend fun ExpoFPViewModel.selectModelByStand(name: String?) {
    if (name != null) {
        if (standInfoList.isEmpty()) {
            // Kept for later, since no stands are loaded yet.
            pendingBooth = name
            return
        }

        handleSelectedBooth(name, modelsListForStand(name))
    }
}
