package com.teldelor.demo.floorplan.expofp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Cancels the pending update and schedules a new one after a short delay.
fun ExpoFPViewModel.restartSourceJob(scope: CoroutineScope) {
    // Cancelling first means quick repeated calls end in a single updateSource run.
    sourceJob?.cancel()
    sourceJob = scope.launch {
        delay(25)
        updateSource()
    }
}
