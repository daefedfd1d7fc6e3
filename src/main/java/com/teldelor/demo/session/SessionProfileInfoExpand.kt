/*
 * Observer callback that drives the hidden state of the info expand control.
 */
package com.teldelor.demo.session

import com.teldelor.demo.databinding.ActivitySessionProfileBinding
import com.teldelor.libraries.utils.extension.setHidden

internal class SessionProfileInfoExpand(private val binding: ActivitySessionProfileBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // The flag goes to setHidden unchanged, so true hides the control and false shows it.
        binding.infoExpand.setHidden(visible)
    }
}
