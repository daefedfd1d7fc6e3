/*
 * Sets an Intent's flags to start a fresh task, replacing any flags already set.
 */
package com.teldelor.demo.app

import android.content.Intent

object ResetTaskFlags : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
