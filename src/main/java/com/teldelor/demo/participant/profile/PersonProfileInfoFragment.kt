/*
 * Shows a participant's profile info page. The person that the activity-scoped
 * PersonProfileV2ViewModel publishes is copied into this fragment's own
 * PersonProfileInfoViewModel. That view model's derived flows (about text, website, categories,
 * expand state and sessions flag) are then rendered into the inflated layout binding. All
 * collection runs only while the view is at least STARTED.
 */
package com.teldelor.demo.participant.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PersonProfileInfoLayoutBinding
import kotlinx.coroutines.launch

/**
 * The info page of a participant's profile, fed with the person the profile activity loads.
 */
class PersonProfileInfoFragment : Fragment() {

    companion object {
        val TAG: String = PersonProfileInfoFragment::class.java.simpleName
        val TAG_FRAGMENT_SESSIONS = "$TAG.sessions"
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: PersonProfileInfoLayoutBinding
    internal lateinit var inflater: LayoutInflater
    internal val viewModel: PersonProfileInfoViewModel by viewModels()
    /**
     * Scoped to the host activity, so it is the same instance the activity's own view model
     * delegate returns.
     */
    private val profileViewModel: PersonProfileV2ViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.inflater = inflater
        binding = PersonProfileInfoLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button may be absent from the layout, hence the safe call; a tap flips the interest
        // block only between Collapsed and Expanded.
        binding.interestCategories.categoriesContainer.expandButton?.setOnClickListener {
            viewModel.toggleExpandedStateInterest()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors start each time the view reaches STARTED and are cancelled when it drops
            // below, so no UI is touched while stopped or after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow is active, so every flow needs its
                // own launch; this one feeds each account into the page's view model.
                launch { profileViewModel.favoriteObject.collect { viewModel.updatePerson(it) } }
                launch { viewModel.aboutInfo.collect { showAboutInfo(it) } }
                launch { viewModel.webInfo.collect { showWebInfo(it) } }
                launch { viewModel.ownCategories.collect { showOwnCategories(it) } }
                launch { viewModel.interestCategories.collect { showInterestCategories(it) } }
                launch { viewModel.interestCategoriesExpandedState.collect { applyTagsExpandState(it) } }
                launch { viewModel.showSessions.collect { showSessionsList(it) } }
            }
        }
    }
}

/** The title of a profile text block. */
internal val View.titleView: TextView? get() = findViewById(R.id.title_view)
