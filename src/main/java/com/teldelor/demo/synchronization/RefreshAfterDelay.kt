/*
 * Waits half a second, then reloads request data, lead capture permission, pending session ratings
 * and recommendation data in written order.
 */
package com.teldelor.demo.synchronization

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.repository.BMRequestRepositoryImpl
import kotlinx.coroutines.delay

internal suspend fun Synchronization.refreshAfterDelay() {
    // Suspends for 500 milliseconds without blocking the thread.
    delay(500)
    BMRequestRepositoryImpl(db).fetchData()
    AppDelegate.getInstance().updateLeadCapturePermission()
    updateRepository.resendSessionRatings()
    AppDelegate.getInstance().recommendationManager.requestUpdateData()
}
