package com.teldelor.libraries.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the app's activities, so the app can tell whether any of them is visible (started) or in
 * the foreground (resumed). Registered once in the Application.
 */
class MyLifecycleHandler : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        ++started
    }

    override fun onActivityResumed(activity: Activity) {
        ++resumed
    }

    override fun onActivityPaused(activity: Activity) {
        ++paused
    }

    override fun onActivityStopped(activity: Activity) {
        ++stopped
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var resumed = 0
        private var paused = 0
        private var started = 0
        private var stopped = 0

        val isApplicationVisible: Boolean get() = started > stopped

        val isApplicationInForeground: Boolean get() = resumed > paused
    }
}
