/*
 * postValue lets callers be off the main thread; newEvent wraps the value in Event first.
 */
package com.teldelor.demo.tools.extension

import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.core.event.Event

fun <T> MutableLiveData<T>.newValue(newValue: T) {
    postValue(newValue)
}

fun <T> MutableLiveData<Event<T>>.newEvent(newEvent: T) {
    postValue(Event(newEvent))
}
