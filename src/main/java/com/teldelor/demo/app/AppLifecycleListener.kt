/*
 * Ties periodic event synchronization to lifecycle callbacks: it starts when the observed owner
 * pauses and stops when it resumes, with a Crashlytics log before each call.
 */
package com.teldelor.demo.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppLifecycleListener: DefaultLifecycleObserver {
    companion object {
        /**
         * Simple class name, used as the prefix of each Crashlytics log line.
         */
        private val TAG = AppLifecycleListener::class.java.simpleName
    }

    override fun onPause(owner: LifecycleOwner) {
        FirebaseCrashlytics.getInstance().log("$TAG-> SynchroManagerEvent.startPeriodic()")
        SynchroManagerEvent.startPeriodic()
    }

    override fun onResume(owner: LifecycleOwner) {
        FirebaseCrashlytics.getInstance().log("$TAG-> SynchroManagerEvent.stopPeriodic()")
        SynchroManagerEvent.stopPeriodic()
    }
}
