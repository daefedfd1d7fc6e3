/*
 * Loads a session by id from the app's database repository and, if it is found, opens its profile
 * screen from the activity in the weak reference.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionProfileShow(private val id: Long, private val weakActivity: WeakRef<Activity>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lookup runs on the IO dispatcher; a null repository or a missing row yields null,
        // and then nothing opens.
        val session = withContext(Dispatchers.IO) {
            AppDelegate.instance.dbRepository?.sessionById(id)
        }
        session?.let {
            // If the activity has been collected while the lookup ran, the weak reference returns
            // null and the profile is not opened.
            weakActivity.get()?.let { activity ->
                SessionProfileActivity.sessionProfile(activity, session)
            }
        }
    }
}
