package com.teldelor.demo.floorplan.mapsindoor

import android.net.Uri

/**
 * Parses a URL containing the `mapviewer` path and extracts navigation targets:
 * - stand – the target stand
 * - hall  – the target hall
 */
suspend fun FloorPlanMIViewModel.applyTargetsFromUrl(url: String) {
    val uri = Uri.parse(url)
    // Other URLs leave both targets unchanged; a missing parameter sets its target to null.
    if (uri.pathSegments.contains("mapviewer")) {
        targetStand = uri.getQueryParameter("stand")
        targetHall = uri.getQueryParameter("hall")
    }
}
