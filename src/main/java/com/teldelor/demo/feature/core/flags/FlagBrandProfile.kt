/*
 * Opens the brand profile for a brand id. The activity is held through the weak delegate while the
 * brand is read from the database on the IO dispatcher. The result is then handled on the main
 * dispatcher, where the profile activity is started.
 */
package com.teldelor.demo.feature.core.flags

import android.app.Activity
import android.content.Intent
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.brand.BrandProfilePagedActivity
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The brand profile of a stored brand; nothing opens when no brand has the id or the activity is
 * gone by then.
 */
object FlagBrandProfile {
    fun showBrandProfile(activity: Activity?, id: Long) {
        activity ?: return
        val weakActivity by activity.weak()
        // The scope is made for this call only and nothing here cancels it, so the lookup can
        // finish after the caller has gone.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // A missing repository and an unknown id both give null, and either one ends the
            // coroutine.
            val brand = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.brandById(id) } ?: return@launch
            // The weak delegate is read only after the lookup; if it is null by then, nothing
            // starts.
            weakActivity?.let {
                it.startActivity(
                    Intent(it, BrandProfilePagedActivity::class.java)
                        .putExtra("is_hierarchy", true)
                        .putExtra(BrandProfilePagedActivity.TAG_BRAND, brand)
                )
            }
        }
    }
}
