/*
 * Wraps a click listener so that clicks arriving within intervalMs of an accepted one are dropped.
 * An AtomicBoolean gate closes on each accepted click, and a delayed post on the clicked view
 * opens it again.
 */
package com.teldelor.libraries.utils.extension

import android.view.View

import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
        private val clickListener: View.OnClickListener,
        private val intervalMs: Long = interval
): View.OnClickListener {
    companion object {
        /**
         * Read only as the constructor default, so changing it affects only listeners created
         * afterwards.
         */
        var interval: Long = 750
    }

    private var canClick: AtomicBoolean = AtomicBoolean(true)

    override fun onClick(view: View?) {
        if (canClick.getAndSet(false)) view?.let {
            view.postDelayed({ canClick.set(true) }, intervalMs)
            clickListener.onClick(view)
        }
    }
}
