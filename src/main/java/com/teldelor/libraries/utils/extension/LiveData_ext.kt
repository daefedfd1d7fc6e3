/*
 * Helpers that expose a MutableLiveData as read-only and observe a LiveData for one value.
 */
package com.teldelor.libraries.utils.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}

fun <T> LiveData<T>.observeOnce(observer: (t: T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            // Unregisters before invoking, so only the first value delivered reaches the callback.
            removeObserver(this)
            observer(value)
        }
    })
}
