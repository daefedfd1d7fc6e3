/*
 * Caches locations fetched from QuadaRix in shared object state, loading them in the caller's
 * coroutine when absent and otherwise refreshing them on alternate calls without waiting.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.extension.extendedLog
import com.quadarix.core.MPLocation
import com.quadarix.core.QuadaRix
import com.quadarix.core.errors.QuadaRixException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MILocationCache {

    private var locations: List<MPLocation>? = null

    private var counter: Long = 0

    private suspend fun updateLocations() {
        return withContext(Dispatchers.IO) {
            // A QuadaRixException is only logged, so the previous list, or null on first load, is
            // kept.
            try {
                locations = QuadaRix.getLocations().toList()
            } catch (e: QuadaRixException) {
                e.extendedLog("MILocationCache")
            }
        }
    }

    suspend fun getLocationsList(): List<MPLocation>? {
        if (locations.isNullOrEmpty()) {
            // The caller waits here, whereas a background refresh on an even count returns the old
            // list at once.
            updateLocations()
        } else if (counter % 2L == 0L) {
            // Refresh the cached list in the background on every other call
            CoroutineScope(Dispatchers.IO).launch { updateLocations() }
        }
        // This counts every call, including blocking loads.
        counter++
        return locations
    }
}
