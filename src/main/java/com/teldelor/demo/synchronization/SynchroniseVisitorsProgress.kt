/*
 * Shifts each visitor progress report by a fixed start before setting the synchronization's
 * progress.
 */
package com.teldelor.demo.synchronization

private class SynchroniseVisitorsProgress(private val synchronization: Synchronization, private val progressStart: Int) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // For example, a start of 60 and a report of 15 set 75.
        synchronization.setProgressValue(progressStart + progress)
    }
}
