/*
 * A bottom sheet for picking filters: it lists filter items that can be checked or expanded, shows
 * the current selection as a wrapping grid, shows an optional found-items counter, and on apply
 * posts the chosen list as a fragment result before dismissing. newInstance puts the object inputs
 * in plain fields and the strings and flags in arguments; the view model factory reads both the
 * first time the view model is needed. The view then observes the view model's LiveData and
 * collects its flows while started, and adapter callbacks send user actions back to it. A sheet
 * callback keeps the content height matched to the visible sheet and shows the app bar only when
 * fully expanded.
 */
package com.teldelor.demo.filterable.filterselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BottomSheetFiltersDialogBinding
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.repository.paged.CounterPagedRepository
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FiltersBottomDialog : BottomSheetDialogFragment(), FilterAdapter.FilterItemStateListener {

    private var data: List<FilterModel>? = null
    private var paramsCounter: PagingSourceParameters? = null
    private var countRepository: CounterPagedRepository? = null

    /**
     * Used with String.format and the counter's count, so it needs a placeholder matching that
     * value; it falls back to "%d" when the argument is absent.
     */
    private val counterFormat by lazy { arguments?.getString(ARGUMENT_COUNTER_FORMAT) ?: "%d" }

    // The initial data is handed to the view model once and then released
    private val viewModel: FilterViewModel by viewModels {
        // The factory runs only when the view model is first created, so the list is handed over
        // once and the fragment stops holding it.
        val data = data
        this.data = null
        FilterViewModel.FilterViewModelFactory(data, arguments, paramsCounter, countRepository)
    }

    /**
     * Lazy, so it must first be read once the dialog has its sheet view; the show listener is its
     * first use.
     */
    private val behavior by lazy {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { it as? FrameLayout }
            ?.let { BottomSheetBehavior.from(it) }
    }

    /**
     * Appended to RESULT_KEY so that different callers can listen for separate results.
     */
    private val salt by lazy { arguments?.getString(ARGUMENT_SALT) ?: "" }

    private lateinit var binding: BottomSheetFiltersDialogBinding

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Once the sheet moves above its resting point, it is switched to MATCH_PARENT (-1) so
            // it can grow to full screen.
            if (slideOffset > 0) {
                bottomSheet.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = -1 }
            }
            // The visible part of the sheet is its height minus its top offset: a 2000 px sheet
            // with top at 800 gives the content container 1200 px, which keeps its bottom (and the
            // buttons) on screen.
            val top = bottomSheet.run { height - top }
            binding.contentContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = top }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // The app bar shows only in the expanded state; every other state hides it.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.appBar.isVisible = false
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.appBar.isVisible = true
                }

                BottomSheetBehavior.STATE_DRAGGING -> {
                    binding.appBar.isVisible = false
                }

                BottomSheetBehavior.STATE_SETTLING -> {
                    binding.appBar.isVisible = false
                }

                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    binding.appBar.isVisible = false
                }

                BottomSheetBehavior.STATE_HIDDEN -> {
                    // A sheet swiped away closes the whole dialog.
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Either the close button shows alone, or clear and apply show together; the default shows
     * clear and apply.
     */
    private fun configureButtonsVisibility(visible: Boolean = false) {
        binding.closeBtn.isVisible = visible
        binding.clearBtn.isVisible = !visible
        binding.applyBtn.isVisible = !visible
    }

    /**
     * Read from the list views each time, so these are null until an adapter has been set.
     */
    private val adapter: FilterAdapter?
        get() = binding.listView.adapter as? FilterAdapter

    private val selectedAdapter: SelectedFiltersAdapter?
        get() = binding.selectedGridItemsView.adapter as? SelectedFiltersAdapter

    private fun initListeners() {
        binding.closeImageButton.setOnSingleClickListener {
            dialog?.dismiss()
        }
        binding.closeBtn.setOnSingleClickListener {
            dialog?.dismiss()
        }
        binding.clearBtn.setOnSingleClickListener {
            viewModel.clearSelection()
        }

        binding.applyBtn.setOnSingleClickListener {
            viewModel.onResult {
                onResult(it)
            }
        }

    }

    private fun onResult(items: List<FilterModel>) {
        // The listener key is RESULT_KEY plus the salt, and the list is stored under
        // RESULT_FILTER_LIST.
        setFragmentResult(RESULT_KEY + salt, bundleOf(bundleTo(RESULT_FILTER_LIST, ArrayList(items))))
        dialog?.dismiss()
    }

    private fun updateColors() {
        val brand = ColorManager.brand1
        binding.filtersTitle.setTextColor(ColorManager.textPrimary)
        binding.clearBtn.setTextColor(brand)
        binding.closeBtn.setTextColor(brand)
        binding.applyBtn.setTextColor(brand)
        binding.foundedItems.setTextColor(ColorManager.textSecondary)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetFiltersDialogBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe LiveData for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback so a later slide or state change does not touch the binding of a
        // destroyed view.
        behavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The behavior is set up on show because the sheet view exists only then. With nothing
        // checked, 4 items give a ratio of 0.45, 3 items give 0.4, and 0 to 2 items give 0.35; 5
        // or more items, or any checked item, give 0.5.
        dialog?.setOnShowListener {
            behavior?.let {
                // Short lists without any checked items open at a lower height
                it.setHalfExpandedRatio(
                    when {
                        viewModel.itemCount == 4 && viewModel.initialCheckedItems.isEmpty() && viewModel.checkedItems.isEmpty() -> 0.45f
                        viewModel.itemCount == 3 && viewModel.initialCheckedItems.isEmpty() && viewModel.checkedItems.isEmpty() -> 0.4f
                        viewModel.itemCount < 3 && viewModel.initialCheckedItems.isEmpty() && viewModel.checkedItems.isEmpty() -> 0.35f
                        else -> 0.5f
                    }
                )
                // The half-expanded state works only with fit-to-contents off; skipCollapsed sends
                // a downward swipe straight to hidden, which dismisses.
                it.isFitToContents = false
                it.skipCollapsed = true
                it.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                it.addBottomSheetCallback(bottomSheetCallback)
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        initListeners()
        updateColors()
        binding.listView.layoutManager = LinearLayoutManager(binding.listView.context, LinearLayoutManager.VERTICAL, false)
        // A null progress value counts as not in progress.
        viewModel.progress.observe(viewLifecycleOwner) { isProgress ->
            binding.progress.setHidden(isProgress != true)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The first non-null list creates the adapter, and later lists are pushed into that
            // same adapter.
            if (adapter == null) {
                binding.listView.adapter = FilterAdapter(it, this)
            } else {
                adapter?.updateItems(it)
            }
        }
        viewModel.buttonCloseVisible.observe(viewLifecycleOwner) {
            configureButtonsVisibility(it)
        }
        // repeatOnLifecycle cancels both collectors when the view stops and starts them again on
        // start; each is launched as a child of that block's scope.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedFilters
                    .onEach {
                        // The adapter is set further down in onViewCreated; collecting begins only
                        // once the view is started, so it is already in place.
                        selectedAdapter?.updateItems(it)
                        binding.selectedGridItemsView.isVisible = it.isNotEmpty()
                    }
                    .launchIn(this)
                viewModel.counterFlow
                    .onEach {
                        // A null counter hides the whole counter area; otherwise the spinner and
                        // the text swap places, using invisible rather than gone so the row keeps
                        // its size.
                        binding.foundContainer.isGone = it == null
                        if (it != null) {
                            binding.foundedProgressBar.isInvisible = !it.progress
                            binding.foundedItems.isInvisible = it.progress
                            binding.foundedItems.text = String.format(counterFormat, it.count)
                        }
                    }
                    .launchIn(this)
            }
        }

        // The transparent divider only adds spacing between the grid items.
        val divider = ResourcesCompat.getDrawable(view.context.resources, R.drawable.divider04dp_transparent, null)
        binding.selectedGridItemsView.run {
            addItemDecoration(FlexboxItemDecoration(context).also {
                it.setDrawable(divider)
                it.setOrientation(FlexboxItemDecoration.VERTICAL)
            })
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = FlexboxLayoutManager(context)
            // Tapping a selected item removes that filter through the view model.
            adapter = SelectedFiltersAdapter {
                viewModel.removeFilter(it)
            }
        }
    }

    /**
     * The adapter argument is not used; the toggle is handled entirely by the view model.
     */
    override fun toggleCheckItem(adapter: FilterAdapter, item: FilterModel.FilterPresentModel) {
        viewModel.toggleCheckItem(item)
    }

    override fun toggleExpandItem(adapter: FilterAdapter, item: FilterModel.FilterPresentModel) {
        viewModel.toggleExpandItem(item)
    }

    companion object {
        const val TAG = "FiltersBottomDialog"
        const val ARGUMENT_SINGLE_CHOICE_MODE = "single choice mode"
        const val ARGUMENT_SEARCH_TEXT = "search.text"
        const val ARGUMENT_COUNTER_FORMAT = "counter.format"
        const val ARGUMENT_SALT = "counter.salt"
        const val RESULT_FILTER_LIST = "result_filter_model"
        const val RESULT_KEY = "FiltersBottomDialog.result_key"

        /**
         * Objects that cannot go into a bundle are set as fields, while the flags and strings go
         * into arguments for the view model and the result key.
         */
        fun newInstance(
            data: List<FilterModel>?,
            searchText: String,
            paramsCounter: PagingSourceParameters?,
            countRepository: CounterPagedRepository?,
            counterFormat: String?,
            salt: String,
            singleChoice: Boolean = false,
        ): FiltersBottomDialog {
            return FiltersBottomDialog().apply {
                this.data = data
                this.paramsCounter = paramsCounter
                this.countRepository = countRepository
                arguments = bundleOf(
                    bundleTo(ARGUMENT_SINGLE_CHOICE_MODE, singleChoice),
                    bundleTo(ARGUMENT_SEARCH_TEXT, searchText),
                    bundleTo(ARGUMENT_COUNTER_FORMAT, counterFormat),
                    bundleTo(ARGUMENT_SALT, salt),
                )
            }
        }
    }
}
