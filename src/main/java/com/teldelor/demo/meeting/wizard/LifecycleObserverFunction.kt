/*
 * Adapts a plain function into an Observer that passes each changed value straight to it.
 */
package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverFunction(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    /**
     * Equality and hash go by the wrapped function, so a new wrapper around the same function
     * equals an earlier one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
       this.function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
