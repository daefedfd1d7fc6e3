/*
 * Deferral helpers for a RecyclerView: one waits for its item animations to end, the other for the
 * next layout pass.
 */
package com.teldelor.libraries.utils.extension

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.executeAfterAllAnimationsAreFinished(callback: RecyclerView.() -> Unit): Boolean {
    return post(object : Runnable {
        override fun run() {
            // While animating, the animator calls back when it finishes and the runnable posts
            // itself again to recheck; once idle, callback runs.
            if (isAnimating) itemAnimator?.isRunning { post(this) }
            else callback()
        }
    })
}

fun RecyclerView.runWhenReady(action: () -> Unit) {
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Runs only on the first global layout, then unregisters itself.
            action()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}
