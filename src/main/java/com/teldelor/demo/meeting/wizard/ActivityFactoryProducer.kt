/*
 * Hands out the hosting activity's default ViewModelProvider.Factory, looked up again on each
 * call.
 */
package com.teldelor.demo.meeting.wizard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModelProvider.Factory of the fragment's activity.
 */
class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
