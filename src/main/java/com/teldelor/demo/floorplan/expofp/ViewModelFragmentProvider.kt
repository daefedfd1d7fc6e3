/*
 * Always hands back the fragment passed to its constructor, unchanged.
 */
package com.teldelor.demo.floorplan.expofp

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val viewModelsFragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
