/*
 * Delegate that inflates an activity's data-binding layout through DataBindingUtil.setContentView
 * on the first read and caches the binding for later reads. activityBinding builds the delegate
 * for use with "by", and mutableLiveDataOf is shorthand for an empty MutableLiveData.
 */
package com.teldelor.demo.ui

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBindingProperty<T: ViewDataBinding>(
    private val resId: Int
) : ReadOnlyProperty<Activity, T> {
    /**
     * Null until the first getValue, after which the same binding is returned.
     */
    private var binding: T? = null

    private fun createBinding(activity: Activity): T =
        DataBindingUtil.setContentView<T>(activity, resId)

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: createBinding(thisRef).also { binding = it }
}

fun <T: ViewDataBinding> FragmentActivity.activityBinding(@LayoutRes resId: Int) =
    ActivityBindingProperty<T>(resId)

fun <T> ViewModel.mutableLiveDataOf() = MutableLiveData<T>()
