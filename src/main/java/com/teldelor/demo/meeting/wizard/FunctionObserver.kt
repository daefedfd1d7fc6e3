package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.Observer

/**
 * Observer that forwards every change to the wrapped function.
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
