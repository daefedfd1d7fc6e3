/*
 * Hosts the paged participants list and connects its adapter to the view model. The view model is
 * created as not embedded and with no prefilters. Its presented paging data is submitted to the
 * adapter, while further collectors update the button states, the supplement bar and the
 * favourites for as long as the view exists. Row actions come back through onAction, which opens
 * the meeting wizard or the chat-disabled error, and a plain detail tap does nothing here.
 */
package com.teldelor.demo.participant.pagedlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentPagedListBinding
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.utils.DetailAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The participants list as pages, with search, sort and filter buttons over it.
 */
class PersonPagedListFragment : Fragment() {

    lateinit var binding: FragmentPagedListBinding
    val viewModel: PersonPagedListViewModel by viewModels { PersonPagedListViewModel.Factory(false, null) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPagedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PersonPagedListAdapter { action -> onAction(action) }
        // withLoadStateFooter returns a combined adapter that shows the load state after the last
        // row; this combined adapter, not the paging adapter itself, is what the list view gets.
        binding.contentListView.adapter = adapter.withLoadStateFooter(PersonPagedListStateAdapter())
        // A new EmptyListLoadStateListener is built for each load state change and invoked
        // straight away.
        adapter.addLoadStateListener { EmptyListLoadStateListener(adapter, this).invoke(it) }
        binding.sortingButton.setOnClickListener { viewModel.onSorting() }
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and a new one starts on the next onViewCreated.
        viewModel.presentedPagingData.onEach { PagingDataSubmitter(adapter, this)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch { collectButtonStates(this@PersonPagedListFragment) }
        viewLifecycleOwner.lifecycleScope.launch { collectSupplementAndFavorites(this@PersonPagedListFragment, adapter) }
    }

    private fun onAction(action: DetailAction<AccountPagedModel>) {
        when (action) {
            is DetailAction.Meeting -> requireActivity().startMeetingWizard(action.item.account) {
                showError(R.string.error_open_meeting_disable, action.item.account.title)
            }
            is DetailAction.Message -> ChatDisabledErrorAction(this, action).invoke()
            is DetailAction.ItemDetail -> Unit
        }
    }

    /**
     * message is a string resource with one format argument; a null title is formatted as an empty
     * string.
     */
    fun showError(message: Int, title: String?) {
        Toast.makeText(requireContext(), getString(message, title.orEmpty()), Toast.LENGTH_LONG).show()
    }

    fun showEmptyList(show: Boolean) {
        binding.emptyListContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun checkSupplementActionbarVisible(empty: Boolean) {
        binding.supplementAppBar.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
