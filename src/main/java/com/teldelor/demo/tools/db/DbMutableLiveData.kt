package com.teldelor.demo.tools.db

import android.content.Context
import android.net.Uri
import androidx.lifecycle.i0_2

class DbMutableLiveData<T>(
        context: Context,
        tableUri: Uri,
        loadData: () -> T
) : i0_2<T>() {

    private val observer = ForceLoadContentObserver {
        if (it) {
            postValue(loadData())
        }
    }
    init {
        // Loads once at construction; afterwards every change under tableUri, descendants
        // included, reloads through observer.
        postValue(loadData())
        context.contentResolver.registerContentObserver(
                tableUri,
                true,
                observer
        )
    }

    fun closeObserver(context: Context) {
        context.contentResolver.unregisterContentObserver(observer)
    }
}
