/*
 * Opens the session profile. When given an id, it finds the session in a coroutine on the main
 * dispatcher and reaches the activity through a WeakRef. When given a loaded session, it opens the
 * profile at once.
 */
package com.teldelor.demo.feature.core.flags

import android.app.Activity
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.feature.profile.session.showSessionProfile
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The session profile, for a session or an exhibitor's event, or for the id of either.
 */
object FlagSessionProfile {
    fun showById(activity: Activity?, id: Long) {
        activity ?: return
        // Only the WeakRef is passed into the coroutine, not the activity itself.
        val weakActivity = WeakRef<Activity>(activity)
        // The lookup is done by showSessionProfile, in a new scope that nothing here cancels.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch { showSessionProfile(id, weakActivity) }
    }

    fun showProfile(activity: Activity?, sessionInfo: SessionDbModel) {
        // A null activity opens nothing.
        activity?.let { SessionProfileActivity.sessionProfile(it, sessionInfo) }
    }
}
