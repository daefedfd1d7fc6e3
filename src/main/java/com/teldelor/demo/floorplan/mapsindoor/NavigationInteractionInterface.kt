package com.teldelor.demo.floorplan.mapsindoor

/**
 * A fragment shown in the floor plan's bottom sheet that follows the sheet's state.
 */
interface NavigationInteractionInterface {
    fun updateState(state: BottomSheetState)
}
