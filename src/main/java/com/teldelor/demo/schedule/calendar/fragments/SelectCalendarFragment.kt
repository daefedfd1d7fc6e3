/*
 * Shows the calendars supplied by the activity-wide sync view model and starts exporting events to
 * whichever one the user taps. As the export runs, it watches the sync state, showing a loader and
 * then moving to the result screen with the chosen calendar and a success flag. Because the view
 * model belongs to the activity, the calendar list and sync state it holds outlive this fragment
 * and are shared with other fragments of that activity.
 */
package com.teldelor.demo.schedule.calendar.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.teldelor.demo.R
import com.teldelor.demo.core.fragment.BaseStateVMFragment
import com.teldelor.demo.databinding.FragmentSelectCalendarBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.schedule.calendar.CalendarType
import com.teldelor.demo.schedule.calendar.SyncCalendarsStates
import com.teldelor.demo.schedule.calendar.SyncToCalendarViewModel
import com.teldelor.demo.schedule.calendar.adapter.CalendarAdapter
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

class SelectCalendarFragment : BaseStateVMFragment<SyncToCalendarViewModel, FragmentSelectCalendarBinding, SyncCalendarsStates>() {

    /**
     * Scoped to the activity, so the calendar list and sync state set by other fragments there are
     * seen here.
     */
    override val viewModel: SyncToCalendarViewModel by activityViewModels()

    /**
     * Read from the list view each time, so it is null until the first calendar list arrives.
     */
    val adapter: CalendarAdapter?
        get() = binding.calendarList.adapter as? CalendarAdapter

    /**
     * The first list builds the adapter with its tap callback, and later lists only replace its
     * data. Each tapped calendar goes to exportEventsToCalendar.
     */
    private fun initAdapter(list: List<CalendarModel>){
        if(adapter == null){
            binding.calendarList.adapter = CalendarAdapter(list){
                viewModel.exportEventsToCalendar(it)
            }
        }else{
            adapter?.updateList(list)
        }
    }

    private fun initListeners() {

        binding.backBtn.setOnSingleClickListener {
            findNavController().popBackStack()
        }

    }

    private fun initObservers() {

        // Null lists are skipped, so the list view keeps its last non-null data.
        viewModel.calendarList.observeNotNull {
            initAdapter(it)
        }

    }

    override val layoutId: Int = R.layout.fragment_select_calendar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // Observers start only once the view exists because initAdapter writes into the binding.
        initObservers()
    }

    override fun updateColors() {
        super.updateColors()
        binding.selectCalendarTitle.setTextColor(ColorManager.color4)
        binding.selectCalendarSynchronize.setTextColor(ColorManager.color5)
        binding.loader.synchronizingTitle.setTextColor(ColorManager.color5)
    }

    /**
     * Loading and error states leave the screen as it is; the loader appears only while events are
     * being synchronized.
     */
    override fun onStateChanged(state: SyncCalendarsStates) {
       when(state){
           is SyncCalendarsStates.LoadingState,
           is SyncCalendarsStates.ErrorState -> {}
           is SyncCalendarsStates.SynchronizationEventsToGoogleCalendarState -> {
               binding.loader.root.visible()
           }
           is SyncCalendarsStates.SuccessSynchronizationEvents -> {
               binding.loader.root.gone()
               // Success hides the loader and hands the calendar from the state to the result
               // screen with isSuccess true.
               findNavController().navigate(SelectCalendarFragmentDirections.actionSelectCalendarFragmentToSyncCalendarResultFragment(state.calendar,true))
           }
           is SyncCalendarsStates.NoSuccessGoogleSynchronizationEvents -> {
               binding.loader.root.gone()
               // The result screen's failure branch shows only the failure view and doesn't read
               // the calendar's name, so a calendar of type NONE is sent with isSuccess false.
               findNavController().navigate(SelectCalendarFragmentDirections.actionSelectCalendarFragmentToSyncCalendarResultFragment(
                   CalendarModel("","", CalendarType.NONE, 0),false))
           }
       }
    }
}
