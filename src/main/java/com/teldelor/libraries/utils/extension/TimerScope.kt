package com.teldelor.libraries.utils.extension

/**
 * Handed to each run of a timer's action; the action calls cancel to stop the timer after this run.
 */
class TimerScope {
    private var canceled = false

    fun cancel() {
        canceled = true
    }

    fun isCanceled(): Boolean = canceled
}
