package com.teldelor.demo.floorplan.mapsindoor

/**
 * State of the floor plan's bottom sheet, as handed to the fragment shown in it.
 */
enum class BottomSheetState { Expanded, Collapsed }
