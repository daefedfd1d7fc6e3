/*
 * Shows the info expand control while the section is collapsed and hides it while the section is
 * expanded.
 */
package com.teldelor.demo.feature.profile.session

import android.view.View
import com.teldelor.demo.databinding.FeatureActivitySessionProfileBinding

internal class SessionProfileExpandCallback(
    private val binding: FeatureActivitySessionProfileBinding
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        binding.infoExpand.visibility = if (!expanded) View.VISIBLE else View.GONE
    }
}
