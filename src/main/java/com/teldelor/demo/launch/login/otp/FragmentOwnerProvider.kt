package com.teldelor.demo.launch.login.otp

import androidx.fragment.app.Fragment

/**
 * Provides the fragment itself as the view model owner
 */
class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always the fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
