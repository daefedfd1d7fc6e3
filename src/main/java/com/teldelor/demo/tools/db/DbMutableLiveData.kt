/*
 * Keeps this LiveData filled with loadData's result, posting it once at creation and again
 * whenever the content resolver reports a change at or below tableUri.
 */
package com.teldelor.demo.tools.db

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData

class DbMutableLiveData<T>(
        context: Context,
        tableUri: Uri,
        loadData: () -> T
) : MutableLiveData<T>() {

    private val observer = ForceLoadContentObserver {
        if (it) {
            postValue(loadData())
        }
    }
    init {
        postValue(loadData())
        context.contentResolver.registerContentObserver(
                tableUri,
                true,
                observer
        )
    }

    /**
     * Unregisters the observer, which otherwise keeps reloading data after the owner is gone.
     */
    fun closeObserver(context: Context) {
        context.contentResolver.unregisterContentObserver(observer)
    }
}
