/*
 * Wraps a lambda as a LiveData Observer that passes each changed value, null included, to that
 * lambda.
 */
package com.teldelor.demo.launch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LaunchObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any observer that is also a FunctionAdapter counts as equal when it wraps the same function,
     * and hashCode comes from that same function, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
