/*
 * Shifts each user-data progress report by a fixed start before setting the synchronization's
 * progress.
 */
package com.teldelor.demo.synchronization

private class SynchroniseUserDataProgress(private val synchronization: Synchronization, private val progressStart: Int) : Function1<Int, Unit>  {
    override fun invoke(progress: Int) {
        // For example, a start of 20 and a report of 5 set 25.
        synchronization.setProgressValue(progressStart + progress)
    }
}
