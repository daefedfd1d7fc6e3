/*
 * Shows a fixed layout, inflated by the Fragment constructor, and attaches a data binding to it
 * once the view exists.
 */
package com.teldelor.demo.launch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentLaunchStartEmptyBinding

class LaunchStartEmptyFragment : Fragment(R.layout.fragment_launch_start_empty) {
    private lateinit var binding: FragmentLaunchStartEmptyBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLaunchStartEmptyBinding.bind(view)
        // View lifecycle, so bindings stop updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
