/*
 * Function object that passes each Boolean it receives straight to setHidden on the profile
 * binding's expand button, keeping no state of its own.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.databinding.ActivityExhibitorProfileBinding
import com.teldelor.libraries.utils.extension.setHidden

/**
 * Hides or shows the expand button.
 */
class ExpandButtonVisibilityListener(
        private val binding: ActivityExhibitorProfileBinding
) : (Boolean) -> Unit {
    override fun invoke(hidden: Boolean) {
        binding.expandBtn.setHidden(hidden)
    }
}
