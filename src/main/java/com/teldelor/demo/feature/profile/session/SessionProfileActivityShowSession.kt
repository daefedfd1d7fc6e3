/*
 * Looks up a record by id on the IO dispatcher and opens the session profile for it. It tries a
 * session first and falls back to an exhibitor event only when no session matches.
 */
package com.teldelor.demo.feature.profile.session

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showSessionProfile(id: Long, weakActivity: WeakRef<Activity>) {
    // The activity is read through the weak delegate after each lookup, so if it is gone nothing
    // opens.
    val activityRef by weakActivity

    withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.sessionById(id)
    }?.let {
        activityRef?.let { activity ->
            SessionProfileActivity.sessionProfile(activity, it)
        }
        return
    }

    // No session with this id: fall back to an exhibitor event
    withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.exhibitorEventById(id)
    }?.let {
        activityRef?.let { activity ->
            SessionProfileActivity.sessionProfile(activity, it)
        }
    }
}
