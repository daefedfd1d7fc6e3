/*
 * Tracks pending work with an atomic counter and tells Espresso it is idle only while the counter
 * is zero.
 */
package com.teldelor.demo.tools.testing

import java.util.concurrent.atomic.AtomicInteger

import androidx.test.espresso.IdlingResource

class SimpleCountingIdlingResource(private val resourceName: String) : IdlingResource {
    private val counter = AtomicInteger(0)

    @Volatile
    private var resourceCallback: IdlingResource.ResourceCallback? = null

    fun count() = counter.get()

    fun decrement() {
        val counterVal = counter.decrementAndGet()
        // If the count goes below zero, for example 0 becoming -1, it is reset to 0, so an extra
        // decrement cannot cancel out a later increment.
        if (counterVal <= 0) counter.set(0)
    }

    override fun getName(): String = resourceName

    fun increment() {
        counter.getAndIncrement()
    }

    override fun isIdleNow(): Boolean = counter.get() == 0

    override fun registerIdleTransitionCallback(resourceCallback: IdlingResource.ResourceCallback) {}
}
