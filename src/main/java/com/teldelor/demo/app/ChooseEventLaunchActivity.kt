/*
 * Configures a given Intent in place, setting task flags and a true choose-event extra.
 */
package com.teldelor.demo.app

import android.content.Intent

import com.teldelor.demo.launch.LaunchActivity

object ChooseEventLaunchActivity : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            // Assignment replaces any flags set earlier.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(LaunchActivity.TAG_CHOOSE_EVENT, true)
        }
    }
}
