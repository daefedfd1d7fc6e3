package com.teldelor.demo.meeting.wizard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras from the given producer, falling back to the activity's defaults.
 */
class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.also {
            return it
        }
        // By default, return the CreationExtras of the owner Activity
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
