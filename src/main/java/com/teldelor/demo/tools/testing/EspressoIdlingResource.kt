/*
 * Wraps one shared counting idling resource in a singleton, so any code can raise or lower the
 * same count that Espresso reads through idlingResource.
 */
package com.teldelor.demo.tools.testing

import androidx.test.espresso.IdlingResource

object EspressoIdlingResource {
    private const val RESOURCE = "GLOBAL"
    private val mCountingIdlingResource = SimpleCountingIdlingResource(RESOURCE)

    fun increment() {
        "increment ${mCountingIdlingResource.count()}"
        mCountingIdlingResource.increment()
    }

    fun decrement() {
        "decrement ${mCountingIdlingResource.count()}"
        mCountingIdlingResource.decrement()
    }

    /**
     * Reports idle only while the shared count is zero.
     */
    val idlingResource: IdlingResource
        get() = mCountingIdlingResource
}
