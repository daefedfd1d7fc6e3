package com.teldelor.demo.exhibitor.profile

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer].
 *
 * Two adapters are equal when they wrap equal functions.
 */
class ObserverFunctionAdapter(private val function: Function1<Any?, Any?>) :
    Observer<Any?>, FunctionAdapter {

    /**
     * Called when the observed data is changed.
     * 
     * @param t The new data from the observed entity
     */
    override fun onChanged(t: Any?) {
        // The function's result is discarded; only its side effect matters.
        function.invoke(t)
    }

    /**
     * Compares this object with another for equality.
     * 
     * @param other The object to compare with
     * @return Boolean indicating equality
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can be equal, not just this class, as long
        // as both wrap equal functions.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Gets the underlying function delegate.
     * 
     * @return The Function1 used for delegation
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Calculates the hash code based on the function delegate.
     * 
     * @return Integer hash code for the observer
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
