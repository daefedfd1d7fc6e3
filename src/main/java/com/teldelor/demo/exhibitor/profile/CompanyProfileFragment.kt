package com.teldelor.demo.exhibitor.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.PagedActivityExhibitorProfileBinding
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import kotlinx.coroutines.launch

/**
 * The menu's "my company" screen for a user who is an exhibitor: the profile of the exhibitor the
 * user's account belongs to, shown in its layout (fragment_profile_company) as the exhibitor
 * profile shows it, without the star. The navigation it offers is in
 * [CompanyProfileFragmentDirections].
 */
class CompanyProfileFragment : Fragment(R.layout.fragment_profile_company) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PagedActivityExhibitorProfileBinding.inflate(layoutInflater, view as ViewGroup, true)
        binding.starContainer.root.isVisible = false
        val exhibitorId = AppDelegate.instance.userAccountState.value?.account?.exhibitor ?: return
        val exhibitor = AppDelegate.instance.dbRepository?.exhibitor(exhibitorId) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                exhibitor.collect { ExhibitorProfilePagedActivity.showExhibitor(binding, it) }
            }
        }
    }
}
