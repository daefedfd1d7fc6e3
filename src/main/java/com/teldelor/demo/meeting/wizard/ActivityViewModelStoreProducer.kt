/*
 * Hands out the hosting activity's ViewModelStore, so view models obtained through it are shared
 * with the activity.
 */
package com.teldelor.demo.meeting.wizard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the fragment's activity.
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
