package com.teldelor.demo.exhibitor.profile

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads exhibitor by account ID and shows its profile if the activity is still alive;
 * invokes onError if no exhibitor is found.
 */
suspend fun loadExhibitorByAccountIdAndShow(
    id: Long,
    weakActivity: WeakRef<Activity>,
    onError: (() -> Unit)?
) {
    // The lookup runs on the IO dispatcher. A missing repository is treated like a missing
    // exhibitor.
    val exhibitor = withContext(Dispatchers.IO) {
        AppDelegate.getInstance().dbRepository?.account(id)
    }
    if (exhibitor != null) {
        // The weak reference is read only after loading. If the activity is gone by then, nothing
        // is shown and onError is not called.
        val activity: Activity? by weakActivity
        activity?.let { ExhibitorProfileActivity.showExhibitorProfile(it, exhibitor) }
    } else {
        onError?.invoke()
    }
}
