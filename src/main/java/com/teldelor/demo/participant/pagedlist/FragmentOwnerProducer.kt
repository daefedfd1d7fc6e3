/*
 * Producer that returns the same fragment it was built with on every call.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
