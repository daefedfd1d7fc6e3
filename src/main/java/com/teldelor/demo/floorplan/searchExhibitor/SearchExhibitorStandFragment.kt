/*
 * Lists the exhibitors passed in, narrowed through SearchExhibitorMIViewModel as the query
 * changes. Typed text goes to updateSearchText, and filteredItems replaces the adapter's items and
 * toggles the empty text. A row shows the exhibitor's name and its stand titles. A tap posts the
 * exhibitor id on REQUEST_KEY and removes the fragment from its parent manager, which back also
 * does while the search is shown.
 */
package com.teldelor.demo.floorplan.searchExhibitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentFloorPlanExhibitorSearchBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

/**
 * The map-SDK plan's search, shown over the plan: the plan's exhibitors with their stands, narrowed by the
 * text typed. A tap hands the exhibitor back to the plan on [REQUEST_KEY], as the ExpoFP plan's search does,
 * and closes the search, as back does.
 */
class SearchExhibitorStandFragment : BaseColorableFragment(R.layout.fragment_floor_plan_exhibitor_search) {

    companion object {
        /**
         * The plan listens for results under this key on its child manager, so the two keys must
         * stay the same.
         */
        const val REQUEST_KEY = "floorplan.request.key"
        const val RESULT_KEY = "selected.exhibitor.result.key"
        private const val ARG_EXHIBITORS = "SearchExhibitorStandFragment.exhibitors"

        fun newInstance(items: List<Account>) = SearchExhibitorStandFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(ARG_EXHIBITORS, ArrayList(items)) }
        }
    }

    /**
     * The view model is built from the parcelled accounts; a missing list gives an empty search.
     */
    private val viewModel: SearchExhibitorMIViewModel by viewModels {
        SearchExhibitorMIViewModel.ViewModelFactory(
            BundleCompat.getParcelableArrayList(requireArguments(), ARG_EXHIBITORS, Account::class.java).orEmpty()
        )
    }

    /**
     * The adapter reads this list directly, so it must be replaced before the adapter is notified.
     */
    private var items: List<FilterItemWrapper<Account>> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFloorPlanExhibitorSearchBinding.bind(view)
        // Tied to the view's lifecycle, so back closes the search only while its view exists;
        // after that back works as usual.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
        binding.list.adapter = Adapter()
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to SearchView's default handling, since filtering
            // already follows each change.
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.updateSearchText(newText)
                return false
            }
        })
        viewModel.filteredItems.observe(viewLifecycleOwner) {
            items = it
            binding.emptyText.isVisible = it.isEmpty()
            // The whole list is replaced on each change, so everything is rebound.
            binding.list.adapter?.notifyDataSetChanged()
        }
    }

    private fun select(account: Account) {
        // An account with no exhibitorId sends no result, but the search still closes.
        account.exhibitorId?.let { setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY bundleTo it)) }
        close()
    }

    /**
     * Removed from parentFragmentManager, the plan's child manager, where the search was added.
     */
    private fun close() = parentFragmentManager.commit { remove(this@SearchExhibitorStandFragment) }

    /** A row per exhibitor: its name and its stands. */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val account = items[position].item
            // The exhibitor's title wins; the account's own title is used when the account has no
            // exhibitor.
            holder.itemView.findViewById<TextView>(android.R.id.text1)?.text = account.exhibitor?.title ?: account.title
            // The stand titles are joined with ", ", so stands A1 and B2 show as "A1, B2"; with no
            // stands the line stays blank.
            holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = account.stands?.joinToString { it.stand.title.orEmpty() }
            holder.itemView.setOnClickListener { select(account) }
        }
    }
}
