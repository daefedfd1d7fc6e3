/*
 * Shows one tab of a schedule calendar and takes its data from a view model shared with the parent
 * fragment. The tab argument picks which of three list flows to collect. When the view is created,
 * setupListView installs the layout helper and layout manager. Then each non-null list goes first
 * to the helper, then to an adapter made on the first list and updated on later ones, and last to
 * a scroll to the tab's pending index. Tapping an item opens a profile chosen by the item's model
 * type.
 */
package com.teldelor.demo.feature.list.schedule.content

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ScheduleCalendarFragmentBinding
import com.teldelor.demo.feature.core.flags.FlagMeetingProfile
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.feature.list.schedule.CalendarPagerViewModel
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleLayoutHelper
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleLayoutManager
import com.teldelor.demo.feature.list.schedule.content.presentmodel.BlockedTimePresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.EventPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.MeetingPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.SessionPresentModel
import com.teldelor.demo.feature.profile.schedule.blockedTime.BlockedTimeProfileActivity.Companion.showBlockedTimeProfileById
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.dpToPxFloat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ScheduleCalendarFragment :
    BaseColorableFragment(R.layout.schedule_calendar_fragment) {

    enum class CalendarTab {
        All, Diary, Optional
    }

    companion object {
        const val ARG_TAB_TYPE = "calendar.tab.type"
        val TAG = ScheduleCalendarFragment::class.java.simpleName
    }

    private lateinit var binding: ScheduleCalendarFragmentBinding
    /**
     * Scoped to the parent fragment, so sibling tabs share one instance and its flows.
     */
    private val parentViewModel: CalendarPagerViewModel by viewModels({ requireParentFragment() })

    /**
     * Null until the first list arrives; reading it before onViewCreated sets binding throws,
     * since binding is lateinit.
     */
    val adapter: CalendarViewAdapter? get() = binding.contentView.adapter as? CalendarViewAdapter

    /**
     * A missing or wrongly typed argument falls back to All. From TIRAMISU the typed
     * getSerializable overload is used, and earlier versions use the deprecated one with a safe
     * cast.
     */
    private val tabType : CalendarTab by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_TAB_TYPE, CalendarTab::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_TAB_TYPE) as? CalendarTab
            }
        } ?: CalendarTab.All
    }

    private lateinit var layoutHelper: ScheduleLayoutHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScheduleCalendarFragmentBinding.bind(view)
        // Must run before collection starts, because the collector uses the lateinit layoutHelper.
        setupListView()

        lifecycleScope.launch {
            // The block restarts each time the view lifecycle reaches CREATED, and launchIn(this)
            // ties the flow to that block, so collection is cancelled when the lifecycle drops
            // below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                Log.v(TAG, "tabType $tabType")
                val flow = when (tabType) {
                    CalendarTab.All -> parentViewModel.presentAllData
                    CalendarTab.Diary -> parentViewModel.presentDiaryData
                    CalendarTab.Optional -> parentViewModel.presentOptionalData
                }
                flow.onEach { newList->
                    if (newList == null) return@onEach
                    Log.v(TAG, "$tabType#present data ${newList.size}")
                    // The layout manager holds this same helper, so it gets the new items before
                    // the adapter changes.
                    layoutHelper.updateItems(newList)
                    val currentAdapter = adapter
                    if (currentAdapter == null) {
                        // The adapter gets the tab name and sends clicks to onItemSelect.
                        binding.contentView.adapter =  CalendarViewAdapter(newList, tabType.name){
                            onItemSelect(it)
                        }
                    } else {
                        currentAdapter.update(newList)
                    }
                    // The pending index is read after every list and not cleared here, so each
                    // update can scroll again.
                    val index = when(tabType) {
                        CalendarTab.All -> parentViewModel.pendingScrollIndexAll
                        CalendarTab.Diary -> parentViewModel.pendingScrollIndexDiary
                        CalendarTab.Optional -> parentViewModel.pendingScrollIndexOptional
                    }
                    // Scrolls only when infoOrNull is non-null and the layout manager is a
                    // ScheduleLayoutManager.
                    index?.infoOrNull?.let {
                        (binding.contentView.layoutManager as? ScheduleLayoutManager)?.scrollToPosition(it)
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Event and Session models both open the session profile, and models of other types do
     * nothing. The blocked-time branch is skipped when the fragment has no activity.
     */
    fun onItemSelect(it: CalendarPresentModel) {
        if(it is MeetingPresentModel){
            FlagMeetingProfile.showById(activity, it.id)
        } else if(it is BlockedTimePresentModel){
            activity?.let { fa->
                fa.showBlockedTimeProfileById(it.id)
            }
        } else if(it is EventPresentModel){
            FlagSessionProfile.showById(activity, it.id)
        } else if(it is SessionPresentModel){
            FlagSessionProfile.showById(activity, it.id)
        }
    }

    private fun setupListView() {
        // Two dp in pixels, as a float, passed to the helper.
        val dp2px = 2.dpToPxFloat
        layoutHelper = ScheduleLayoutHelper(dp2px)
        binding.contentView.layoutManager =
            ScheduleLayoutManager(layoutHelper,
                55.dpToPx, 16.dpToPx,
                tabType.name
                )
    }

}
