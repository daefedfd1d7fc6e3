package com.teldelor.demo.feature.core.flags

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.session.OnDemandSessionProfileActivity
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The on-demand profile of a session (or, failing that, of an exhibitor's event with that id), or
 * of an exhibitor's event alone.
 */
object FlagOnDemandProfile {
    fun showProfileById(activity: Activity?, id: Long) =
        OnDemandSessionProfileActivity.showOnDemandProfileById(activity, id)

    fun showProfileEventById(activity: Activity?, id: Long) {
        activity ?: return
        val weakActivity by activity.weak()
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val event = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.exhibitorEventById(id) } ?: return@launch
            OnDemandSessionProfileActivity.showOndemandProfile(weakActivity, event)
        }
    }
}
