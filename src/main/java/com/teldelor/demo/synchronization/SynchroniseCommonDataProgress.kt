/*
 * Shifts each progress report by a fixed start before setting the synchronization's progress.
 */
package com.teldelor.demo.synchronization

private class SynchroniseCommonDataProgress(private val synchronization: Synchronization, private val progressStart: Int) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // For example, a start of 40 and a report of 10 set 50.
        synchronization.setProgressValue(progressStart + progress)
    }
}
