@file:JvmName("ActivityBindingPropertyKt")

package com.teldelor.demo.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Use with 'by'; the layout becomes the content view on first access.
 */
fun <T: ViewDataBinding> FragmentActivity.activityBinding(@LayoutRes resId: Int) =
    ActivityBindingProperty<T>(resId)

fun <T> ViewModel.mutableLiveDataOf() = MutableLiveData<T>()
