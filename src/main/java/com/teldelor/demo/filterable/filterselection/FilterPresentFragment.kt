/*
 * Shows a filter list in a RecyclerView backed by FilterViewModel and, on confirm, sets the
 * activity's result to the checked items and finishes it. newInstance keeps the list in a plain
 * field, not in arguments, so only this fragment instance holds it; the view model factory takes
 * it on first use and clears the field. Check and expand taps from the adapter go straight to the
 * view model, whose items LiveData then refreshes the adapter. The single-choice flag travels in
 * arguments, which the factory also receives.
 */
package com.teldelor.demo.filterable.filterselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentFilterPresenterBinding

/**
 * The filter tree on a full screen: check and expand filters, then confirm to hand the checked
 * ones back to the activity as its result.
 */
class FilterPresentFragment : Fragment(R.layout.fragment_filter_presenter), FilterPresentInteraction,
    FilterAdapter.FilterItemStateListener {

    // The list is handed to the view model once and then released
    private var data: List<FilterModel>? = null

    /**
     * The factory lambda runs on the first read of viewModel in this fragment instance, so the
     * list is handed over once. A fragment the system recreates with its no-argument constructor
     * has no list here, and the factory then gets null.
     */
    private val viewModel: FilterViewModel by viewModels {
        // Copy the field into a local before clearing it, so the factory still receives the list.
        val data = data
        this.data = null
        FilterViewModel.FilterViewModelFactory(data, arguments, null, null)
    }

    private lateinit var binding: FragmentFilterPresenterBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFilterPresenterBinding.bind(view)
        binding.handler = this
        binding.listView.layoutManager = LinearLayoutManager(view.context)
        // Only true shows the bar; false or null hides it.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // The first emission creates the adapter with this fragment as its listener; later
        // emissions reuse that adapter and only pass it the new list.
        viewModel.items.observe(viewLifecycleOwner) {
            val adapter = binding.listView.adapter as? FilterAdapter
            if (adapter == null) {
                binding.listView.adapter = FilterAdapter(it, this)
            } else {
                adapter.updateItems(it)
            }
        }
    }

    /**
     * The view model hands the checked items to the callback. If the fragment is no longer
     * attached, activity is null and nothing is set. The items are copied into an ArrayList
     * because putParcelableArrayListExtra takes that type.
     */
    override fun onConfirm(view: View) {
        viewModel.onResult { items ->
            activity?.run {
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(RESULT_FILTER_LIST, ArrayList(items)))
                finish()
            }
        }
    }

    /**
     * The adapter argument is not needed; the view model owns the check state and publishes the
     * updated items.
     */
    override fun toggleCheckItem(adapter: FilterAdapter, model: FilterModel.FilterPresentModel) {
        viewModel.toggleCheckItem(model)
    }

    override fun toggleExpandItem(adapter: FilterAdapter, model: FilterModel.FilterPresentModel) {
        viewModel.toggleExpandItem(model)
    }

    companion object {
        /**
         * Shares the bottom dialog's key, so FilterPresentContract.parseResult reads this screen's
         * result under the same name.
         */
        const val RESULT_FILTER_LIST = FiltersBottomDialog.RESULT_FILTER_LIST

        /**
         * The list goes into a field, so it is never parceled. Only the single-choice flag goes
         * into arguments, under the dialog's key.
         */
        fun newInstance(data: List<FilterModel>?, singleChoice: Boolean) = FilterPresentFragment().apply {
            this.data = data
            arguments = bundleOf(FiltersBottomDialog.ARGUMENT_SINGLE_CHOICE_MODE to singleChoice)
        }
    }
}
