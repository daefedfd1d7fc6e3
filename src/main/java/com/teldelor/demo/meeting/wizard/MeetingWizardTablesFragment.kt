/*
 * Shows the meeting wizard's table-choice step as a grid, sending taps to the activity-scoped
 * MeetingWizardViewModel and showing its state. onViewCreated binds the layout and sets up the
 * grid. It then observes tablesList to create or refresh the adapter, and collects actionState to
 * show an error dialog when a required field is missing. Each onResume sets the next-button title
 * and asks the view model to validate this page. updateColors reads binding, so it must run only
 * after onViewCreated has assigned it.
 */
package com.teldelor.demo.meeting.wizard

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMeetingWizardTablesBinding
import com.teldelor.demo.dialogs.InfoDialogFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.meeting.wizard.adapter.MeetingWizardTableAdapter
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.helper.GridSpaceItemDecoration
import com.teldelor.libraries.utils.extension.dpToPx
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MeetingWizardTablesFragment : BaseColorableFragment(R.layout.fragment_meeting_wizard_tables) {
    companion object {
        private val TAG = MeetingWizardTablesFragment::class.java.simpleName

        private val TAG_FRAGMENT_ERROR = "${TAG}.fragment.error"
    }

    private val viewModel by activityViewModels<MeetingWizardViewModel>()
    lateinit var binding: FragmentMeetingWizardTablesBinding

    /**
     * Stays null until the first non-null list arrives, because the adapter is attached only in
     * the tablesList observer; the as? cast yields null instead of throwing.
     */
    private val adapter get() = binding.tableListView.adapter as? MeetingWizardTableAdapter

    private fun showRequiredError(field: MeetingActionContainer.Fields) {
        // Only the Table field maps to a message; any other field gives null and no dialog
        // appears.
        val messageId: Int? = when (field) {
            MeetingActionContainer.Fields.Table -> R.string.meeting_wizard_required_table
            else -> null
        }

        messageId?.let {
            InfoDialogFragment.newInstance(
                null, getString(it), null, getString(R.string.ok), null, true
            ).show(childFragmentManager, TAG_FRAGMENT_ERROR)
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.setNextButtonTitle(R.string.meeting_wizard_request_meeting)
        viewModel.validatePage(MeetingWizardPage.Table)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMeetingWizardTablesBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.tableListView.apply {
            // Landscape gives a 4-column grid, any other orientation gives 2.
            val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                4
            } else {
                2
            }

            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)

            addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount,
                    1,
                    16.dpToPx,
                    16.dpToPx, 16.dpToPx, 4.dpToPx
                )
            )
        }

        viewModel.tablesList.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the grid keeps its last content.
            it ?: return@observe
            // The first non-null list builds the adapter; later lists go through update on that
            // same adapter. Inside the click lambda, it is the clicked entry and shadows the list.
            adapter?.update(it) ?: run {
                binding.tableListView.adapter = MeetingWizardTableAdapter(it, {
                    viewModel.onTableSelect(it.item)
                })
            }
        }

        lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED and is cancelled
            // when it falls below, so no collector outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                viewModel.actionState.onEach { state ->
                    if (state is MeetingActionContainer.FieldsRequired) {
                        // Only the first missing field gets a dialog; an empty list shows nothing.
                        val fields = state.list.firstOrNull() ?: return@onEach
                        showRequiredError(fields)
                    }
                }.launchIn(this)
            }
        }
    }

    override fun updateColors() {
        super.updateColors()

        binding.title.setTextColor(ColorManager.textPrimary)
        binding.subTitle.setTextColor(ColorManager.textPrimary)
    }
}
