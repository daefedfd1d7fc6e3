/*
 * Fills a given Intent so that it selects the held menu item in MainActivity, with no flags set,
 * so the default activity stacking applies.
 */
package com.teldelor.demo.feature.profile.session

import android.content.Intent
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal class OpenBasketLaunchIntent(val menu: ApplicationMenuItemBase) : (Intent) -> Unit {
    override fun invoke(launchActivity: Intent) {
        launchActivity.action = "action.menu.select"
        launchActivity.putExtra(MainActivity.ARG_MENU, this.menu)
    }
}
