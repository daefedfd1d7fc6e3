/*
 * Fills a given Intent so that it selects the held menu item in MainActivity.
 */
package com.teldelor.demo.feature.profile.session

import android.content.Intent
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal class CheckoutLaunchIntent(val menu: ApplicationMenuItemBase): (Intent)  -> Unit {
    override fun invoke(launchActivity: Intent) {
        launchActivity.action = "action.menu.select"
        // Clears activities above an existing target instance and reuses that instance instead of
        // creating another.
        launchActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        launchActivity.putExtra(MainActivity.ARG_MENU, this.menu)
    }
}
