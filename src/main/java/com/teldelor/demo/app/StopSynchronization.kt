/*
 * Stops periodic synchronization work and reports the outcome through a callback. When a stop
 * operation is returned, its state is collected in the receiver scope, and success is reported on
 * the main thread. Otherwise false is reported at once.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.extension.log
import androidx.lifecycle.asFlow
import androidx.work.Operation
import com.teldelor.demo.synchronization.SynchroManagerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CoroutineScope.stopSynchronization(callback: (Boolean) -> Unit) {
    // The collecting job cancels itself once the stop operation has succeeded
    var job: Job? = null
    job = SynchroManagerEvent.stopPeriodic()?.let {
        it.asFlow().onEach { state ->
            "AppDelegate. operation: $state".log()

            if (state is Operation.State.SUCCESS) {
                MainScope().launch {
                    callback(true)
                }
                job?.cancel()
            }
        }.launchIn(this)
    }
    // A failed operation state never calls the callback.
    if (job == null) {
        callback(false)
    }
}
