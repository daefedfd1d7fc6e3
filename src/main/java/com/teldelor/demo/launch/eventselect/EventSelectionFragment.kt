/*
 * Shows a list of events to choose from, with a toolbar search field that filters it. The screen's
 * own view model supplies the displayed list, the search text and a loading flag. The
 * activity-scoped LaunchViewModel receives the chosen event. onViewCreated binds the layout,
 * observes presented to create or refresh the adapter, and collects activity while the view is at
 * least STARTED; the search view is built in onCreateOptionsMenu and kept in a field until
 * onDestroyView.
 */
package com.teldelor.demo.launch.eventselect

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentEventSelectionBinding
import com.teldelor.demo.launch.LaunchViewModel
import com.teldelor.libraries.utils.extension.doOnApplyWindowInsets
import com.teldelor.libraries.utils.extension.setTintColor
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EventSelectionFragment : Fragment(R.layout.fragment_event_selection) {
    internal val viewModel: EventSelectViewModel by viewModels()

    internal val parentViewModel: LaunchViewModel by activityViewModels()

    /**
     * Null until the first non-null presented value installs an adapter. It reads binding, so it
     * is only usable after onViewCreated.
     */
    private val adapter: EventsListAdapter?
        get() = binding.eventsListView.adapter as? EventsListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuItem = menu.add(Menu.NONE, R.id.searchMenuItem, Menu.NONE, R.string.search)
        menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // The SearchView is kept across menu rebuilds, which happen on every invalidateOptionsMenu
        // call, so its listeners are attached only once.
        if (searchView == null) {
            val context = requireContext()
            val sView = SearchView(context)
            sView.maxWidth = Int.MAX_VALUE
            sView.setTintColor(ContextCompat.getColor(context, R.color.third_tint_color))
            searchView = sView
            sView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Every edit, including clearing the field, reaches search. Returning false leaves
                // the SearchView's default handling in place.
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.search(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            })

            // When a query is active, closing resets the search to empty and keeps the item
            // expanded. Returning false lets the SearchView finish its normal close.
            sView.setOnCloseListener {
                if (!viewModel.searchText.isNullOrEmpty()) {
                    viewModel.search("")
                    menuItem?.expandActionView()
                    searchView?.clearFocus()
                }

                false
            }
        }

        menuItem?.actionView = searchView
        // Restores the stored query after the menu is rebuilt, for example when the view is
        // recreated. The false argument avoids a submit; the text change still calls search with
        // the same text.
        if (!viewModel.searchText.isNullOrEmpty()) {
            searchView?.isIconified = false
            searchView?.setQuery(viewModel.searchText, false)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        searchView?.clearFocus()
        searchView = null
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.searchMenuItem)
        // Visibility follows the unfiltered list, so a search with no matches keeps the item
        // visible.
        item?.isVisible = !viewModel.eventListOriginal.isNullOrEmpty()
    }

    private var searchView: SearchView? = null
    lateinit var binding: FragmentEventSelectionBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEventSelectionBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.eventsListView.doOnApplyWindowInsets { v, windowInsets, padding ->
            val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top padding is set to 0. The bottom padding is padding.bottom plus the
            // system-bar inset.
            v.setPadding(inset.left, 0, inset.right, inset.bottom + padding.bottom)
            windowInsets
        }
        binding.backgroundImage.setImageResource(R.drawable.expo_selection_table_background)

        viewModel.presented.observe(viewLifecycleOwner) {
            // Each emission reruns onPrepareOptionsMenu, so the search item's visibility tracks
            // the data.
            activity?.invalidateOptionsMenu()

            if (it != null) {
                val listView = adapter
                // The first non-null list creates the adapter and binds its callbacks once; later
                // lists go through updateItems.
                if (listView == null) {
                    binding.eventsListView.adapter = EventsListAdapter(
                        it,
                        onEventSelect = { parentViewModel.didSelectEvent(it) },
                        onChangeExpandState = { viewModel.changeExpanded(it) }
                    )
                } else {
                    listView.updateItems(it)
                }

                // A null emission leaves the list and the empty text unchanged.
                binding.emptyText.isVisible = it.isEmpty()
            }
        }

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activity.onEach {
                    binding.progressBar.isVisible = it
                }.launchIn(this)
            }
        }
    }

    companion object {
        private const val TAG = "EventSelectionFragment"
        private const val PREF_EXPANDED_LIST = "events.expanded.list"
    }
}
