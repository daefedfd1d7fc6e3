/*
 * Shows a full-height bottom sheet of filter items and returns the user's choice to whoever opened
 * it. The adapter's expand and check callbacks forward to the view model, and the view model's
 * presentData flow feeds the updated list back into the adapter. Two further flows switch the
 * footer buttons between close and apply, and show or hide select-all. Apply sends the view
 * model's resultList as a fragment result under RESULT_KEY joined with the salt, while every other
 * close path only dismisses.
 */
package com.teldelor.demo.feature.list.schedule.filters

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ScheduleFiltersFragmentBinding
import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.helper.MarginGroupCellDecoration
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ScheduleFiltersFragment : BottomSheetDialogFragment(R.layout.schedule_filters_fragment) {

    private lateinit var binding: ScheduleFiltersFragmentBinding

    /**
     * The factory gets the whole arguments bundle, so the list stored under ARG_LIST reaches the
     * view model only this way. A missing title falls back to an empty string.
     */
    internal val viewModel by viewModels<ScheduleFiltersViewModel> {
        val bundle = arguments
        val appDelegate = AppDelegate.getInstance()
        val requiredTitle = arguments?.getString(ARG_REQUIRED_TITLE) ?: ""
        val optionalTitle = arguments?.getString(ARG_OPTIONAL_TITLE) ?: ""
        ScheduleFiltersViewModel.Factory(bundle, appDelegate, requiredTitle, optionalTitle)
    }

    /**
     * Appended to RESULT_KEY so a caller can tell instances apart: with salt "2" the result key is
     * "ScheduleFiltersFragment.result_key2", and the caller must listen on that exact string.
     */
    private val salt by lazy {
        arguments?.getString(ARG_SALT) ?: ""
    }

    /**
     * Lazy, so it is first resolved inside the show listener, once the dialog has its sheet
     * container. As a side effect it stretches that container to MATCH_PARENT height. It is null
     * when there is no dialog or no matching FrameLayout.
     */
    private val behavior by lazy {
        dialog?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { it as? FrameLayout }
            ?.let {
                val lp: ViewGroup.MarginLayoutParams =
                    it.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = lp

                BottomSheetBehavior.from(it)
            }
    }

    /**
     * Without save, nothing is published, so the caller sees no result at all, not even an empty
     * list.
     */
    private fun close(save: Boolean = false) {
        if (save) {
            val resultBundle = bundleOf(
                RESULT_FILTER_LIST.bundleTo(ArrayList(viewModel.resultList))
            )
            // The result is set before the dismiss, so it is already queued when the dialog goes
            // away.
            setFragmentResult("$RESULT_KEY$salt", resultBundle)
        }
        dialog?.dismiss()
    }

    private fun configureViewListeners() {
        binding.buttonClose.setOnSingleClickListener {
            close()
        }

        binding.buttonSelectAll.setOnSingleClickListener {
            viewModel.selectAll()
        }

        binding.buttonApply.setOnSingleClickListener {
            close(true)
        }

        binding.closeImageButton.setOnSingleClickListener {
            close()
        }
    }

    /**
     * Returns null when the list has no adapter or holds a different type. Callers therefore skip
     * updates instead of crashing.
     */
    internal fun getAdapter(): ScheduleFiltersAdapter? =
        binding.listView.adapter as? ScheduleFiltersAdapter

    private fun setupListView() {
        binding.listView.apply {
            // The divider drawable is tinted but never attached to the list.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal)
                ?.setTint(ContextCompat.getColor(requireContext(), R.color.border_line))
            // Adds an 8 dp bottom inset per cell and a 12 dp bottom margin, both converted to
            // pixels.
            addItemDecoration(
                MarginGroupCellDecoration(
                    Rect(0, 0, 0, 8.dpToPx),
                    topMargin = 0,
                    bottomMargin = 12.dpToPx
                )
            )
            // Toggles are not applied to the adapter directly. They go to the view model, and the
            // visible change arrives back through presentData.
            adapter = ScheduleFiltersAdapter(
                onToggleExpand = { viewModel.toggleExpand(it) },
                onToggleCheck = { viewModel.toggleChecked(it) }
            )
        }
        // Collection runs only while the view is at least STARTED. It is cancelled below that and
        // restarted afterwards, which re-delivers the current data.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.presentData
                    .onEach {
                        getAdapter()?.updateItems(it)
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * When selecting, the close container is hidden and the apply container shown. Otherwise the
     * reverse, and a hidden container is set to GONE either way.
     */
    internal fun updateButtonsVisibility(isSelecting: Boolean) {
        binding.buttonCloseContainer.isVisible = !isSelecting
        binding.buttonApplyContainer.isGone = !isSelecting
    }

    /**
     * Colors are read from ColorManager once, at view creation. The title and close icon use the
     * primary text color, and all three buttons use the secondary one.
     */
    private fun updateColors() {
        val color = ColorManager.textSecondary
        val titleColor = ColorManager.textPrimary
        binding.filtersTitleTop.setTextColor(titleColor)
        binding.closeImageButton.iconTint = ColorStateList.valueOf(titleColor)

        binding.buttonClose.setTextColor(color)
        binding.buttonSelectAll.setTextColor(color)
        binding.buttonApply.setTextColor(color)
    }

    internal fun updateSelectAllVisibility(isVisible: Boolean) {
        binding.buttonSelectAllContainer.isVisible = isVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ScheduleFiltersFragmentBinding.bind(view)

        (dialog as? BottomSheetDialog)?.setOnShowListener {
            behavior?.apply {
                peekHeight = 0
                skipCollapsed = true
                isDraggable = false
                state = 3
            }
        }
        configureViewListeners()
        updateColors()
        setupListView()

        // changedState drives the close/apply swap, and selectButtonsVisibility drives the
        // select-all container. Both stop below STARTED.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.changedState.onEach { updateButtonsVisibility(it) }.launchIn(this)
                viewModel.selectButtonsVisibility.onEach { updateSelectAllVisibility(it) }.launchIn(this)
            }
        }
    }

    companion object {

        /**
         * Bundle keys shared by create() and the readers above. ARG_LIST is read only through the
         * bundle handed to the view model factory.
         */
        const val ARG_REQUIRED_TITLE: String = "filters.title.required"
        const val ARG_OPTIONAL_TITLE: String = "filters.title.optional"
        const val ARG_LIST: String = "filters.list"
        const val ARG_SALT: String = "counter.salt"

        const val RESULT_KEY: String = "ScheduleFiltersFragment.result_key"
        const val RESULT_FILTER_LIST: String = "result_filter_model"

        const val TAG: String = "ScheduleFiltersFragment"

        /**
         * Copies the list into an ArrayList for the bundle, so later changes to the caller's list
         * do not reach the fragment.
         */
        fun create(
            list: List<FilterItem>,
            requiredTitle: String,
            optionalTitle: String,
            salt: String = ""
        ): ScheduleFiltersFragment {
            val fragment = ScheduleFiltersFragment()
            fragment.arguments = bundleOf(
                ARG_LIST.bundleTo(ArrayList(list)),
                ARG_SALT.bundleTo(salt),
                ARG_REQUIRED_TITLE.bundleTo(requiredTitle),
                ARG_OPTIONAL_TITLE.bundleTo(optionalTitle),
            )
            return fragment
        }

    }
}
