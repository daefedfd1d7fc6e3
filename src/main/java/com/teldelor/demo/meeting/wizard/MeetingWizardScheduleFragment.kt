/*
 * Shows a horizontal row of days and a four-column grid of start times for a meeting request, both
 * filled from the wizard's shared view model. A tapped day goes to updateMeetingDay and a tapped
 * time's start to updateTime, while observers redraw whatever daysList and timeList then hold.
 */
package com.teldelor.demo.meeting.wizard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMeetingWizardScheduleBinding
import com.teldelor.demo.meeting.wizard.adapter.DaysRecyclerViewAdapter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import kotlinx.coroutines.launch

/**
 * The wizard's second page: the free days, then the free start times of the chosen day.
 */
class MeetingWizardScheduleFragment : Fragment(R.layout.fragment_meeting_wizard_schedule) {

    /**
     * Scoped to the activity, so it outlives this fragment's view and is the same instance every
     * fragment of that activity gets through activityViewModels.
     */
    private val viewModel: MeetingWizardViewModel by activityViewModels()
    lateinit var binding: FragmentMeetingWizardScheduleBinding

    /**
     * Read through the binding on each use; the safe cast yields null for any other adapter, and
     * the updates below are then skipped.
     */
    private val daysAdapter get() = binding.daysGridView.adapter as? DaysRecyclerViewAdapter
    private val timesAdapter get() = binding.timesGridView.adapter as? TimesAdapter

    override fun onResume() {
        super.onResume()
        // Done on every resume, not once in onViewCreated, so the titles and this page's
        // validation are set again whenever it returns to the foreground.
        viewModel.setNextButtonTitle(R.string.meeting_wizard_request_meeting, R.string.next)
        viewModel.validatePage(MeetingWizardPage.Schedule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMeetingWizardScheduleBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.daysGridView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.daysGridView.adapter = DaysRecyclerViewAdapter(emptyList(), { viewModel.updateMeetingDay(it) })
        // Four start times per row.
        binding.timesGridView.layoutManager = GridLayoutManager(view.context, 4)
        binding.timesGridView.adapter = TimesAdapter { viewModel.updateTime(it.startTime) }

        viewModel.daysList.observe(viewLifecycleOwner) { days ->
            daysAdapter?.updateItems(days)
            binding.noDateToSelect.isVisible = days.isNullOrEmpty()
            // After each new days list, the row scrolls to the view model's focus index when it
            // has one.
            viewModel.focusDayIndex?.let { binding.daysGridView.scrollToPosition(it) }
        }
        viewModel.timeList.observe(viewLifecycleOwner) { times ->
            timesAdapter?.update(times.orEmpty())
            binding.timesListContainer.isVisible = !times.isNullOrEmpty()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on each return
            // to started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inProgressDates.collect { binding.progressBarDates.isVisible = it }
            }
        }
    }

    /**
     * The start times of the chosen day; only available ones can be tapped, the chosen one is
     * activated.
     */
    private class TimesAdapter(private val onSelect: (TimeContainerWizard) -> Unit) : RecyclerView.Adapter<TimesAdapter.ViewHolder>() {
        private var list: List<TimeContainerWizard> = emptyList()

        class ViewHolder(val time: TextView) : RecyclerView.ViewHolder(time)

        /**
         * Replaces the whole list and redraws every row.
         */
        fun update(list: List<TimeContainerWizard>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context)).apply {
            time.setOnClickListener {
                // The list is read at tap time, so a tap after update picks from the new list;
                // NO_POSITION taps are ignored.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onSelect(list[it]) }
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.time.text = item.startTime.toString()
            holder.time.isEnabled = item.available
            holder.time.isActivated = item.isPressed
        }
    }
}
