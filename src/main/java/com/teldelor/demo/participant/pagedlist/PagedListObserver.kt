/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same lambda count as one observer.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PagedListObserver<T>(private val function: (T) -> kotlin.Unit) : Observer<T>, FunctionAdapter {
    override operator fun equals(other: Any?): Boolean =
        when {
            // Only an object that is both an Observer and a FunctionAdapter can be compared by
            // delegate; anything else is unequal.
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: T) {
        return function.invoke(value)
    }
}
