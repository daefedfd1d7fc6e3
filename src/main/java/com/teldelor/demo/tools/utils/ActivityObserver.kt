/*
 * Runs the given update once, on the owner's ON_CREATE event, then stops observing.
 */
package com.teldelor.demo.tools.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ActivityObserver(private val update: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // The observer detaches itself before update runs, so later events never call update
        // again.
        owner.lifecycle.removeObserver(this)
        update()
    }

}
