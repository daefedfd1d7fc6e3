package com.teldelor.demo.ui

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBindingProperty<T: ViewDataBinding>(
    private val resId: Int
) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    private fun createBinding(activity: Activity): T =
        DataBindingUtil.setContentView<T>(activity, resId)

    /**
     * The first read sets the content view and caches the binding. Later reads return the cache,
     * so setContentView runs only once.
     */
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: createBinding(thisRef).also { binding = it }
}
