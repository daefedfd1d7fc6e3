/*
 * Content observer whose callbacks run on the main looper and pass true to action for every
 * change, including changes this observer itself caused.
 */
package com.teldelor.demo.tools.db

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper

class ForceLoadContentObserver (
        private val action: (selfChange: Boolean) -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun deliverSelfNotifications(): Boolean {
        return true
    }

    // Every change is reported as a forced reload
    override fun onChange(selfChange: Boolean) {
        action(true)
    }
}
