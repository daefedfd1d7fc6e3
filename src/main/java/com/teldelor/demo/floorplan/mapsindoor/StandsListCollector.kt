package com.teldelor.demo.floorplan.mapsindoor

/**
 * Collector of the stands list.
 * Stores the emitted list and refreshes the locations.
 */
suspend fun FloorPlanMIViewModel.standsListCollector(list: List<StandAccountsHelper>) {
    // The list is stored first so the refresh runs with the new standsList.
    standsList = list
    updateLocations()
}
