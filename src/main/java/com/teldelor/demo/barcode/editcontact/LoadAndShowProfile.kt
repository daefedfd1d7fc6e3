/*
 * Loads an account by id on the IO dispatcher and opens its profile, marked as not from a scan.
 */
package com.teldelor.demo.barcode.editcontact

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAndShowProfile(id: Long, weakActivity: WeakRef<Activity>) {
    val account = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(id)
    }
    if (account != null) {
        // The weak reference is read only after the query returns, so an activity collected in the
        // meantime gets no navigation.
        val activity by weakActivity
        if (activity != null) {
            EditContactActivity.showProfile(
                context = activity,
                account = account,
                fromScan = false
            )
        }
    }
}
