/*
 * Backs the favorites schedule list by feeding the shared list base class with the current user's
 * favorite session days and, for each day, their favorite sessions and meetings from the
 * repository. Filters and tracks are turned off. Every account-state emission resets the track
 * count and calls update(). checkNotification() opens a meeting whose id the sliding view model
 * holds, after switching to that meeting's day.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class ScheduleFavoritesViewModel(slidingViewModel: ScheduleSlidingViewModel?) : ScheduleListViewModel<SessionSealed>(slidingViewModel) {
    /**
     * Starts at 1 and holds until the first account emission.
     */
    private val _tracksCount = MutableStateFlow(1)
    val tracksCount = _tracksCount.asStateFlow()

    private val _meetingToShow = MutableLiveData<SingleEventInfo<MeetingDbModel>>()
    val meetingToShow: LiveData<SingleEventInfo<MeetingDbModel>>
        get() = _meetingToShow

    init {
        viewModelScope.launch {
            AppDelegate.instance.userAccountState.onEach { account ->
                _tracksCount.value = if (account?.visitorCategory?.hideMeetings == true) 1 else 2
                update()
            }.launchIn(this)
        }
    }

    fun checkNotification() {
        if (slidingViewModel?.meetingIdFromNotification != null) {
            viewModelScope.launch {
                // Re-read inside the coroutine, so a value cleared in the meantime ends the
                // launch.
                val meetingId = slidingViewModel?.meetingIdFromNotification ?: return@launch
                val meetingToShow = withContext(contextIO) { repository?.meetingById(meetingId) }
                if (meetingToShow != null) {
                    // Cleared only after the meeting is found, so an id that finds no meeting
                    // stays for a later call.
                    slidingViewModel?.meetingIdFromNotification = null
                    // Truncation keeps the meeting's zone and drops the time, e.g. 14:30 becomes
                    // 00:00 that day.
                    slidingViewModel?.selectDate(meetingToShow.start.truncatedTo(ChronoUnit.DAYS))
                    _meetingToShow.value = SingleEventInfo(meetingToShow)
                }
            }
        }
    }

    override fun getFiltersList(callback: (FilterDataModel?) -> Unit) {
        // A null model tells the caller there is nothing to filter.
        callback(null)
    }

    /**
     * The filters are ignored, and with no repository the empty flow emits no days.
     */
    override fun sessionDays(filters: Map<Int, Set<FilterModel>>) = repository?.favoriteSessionDays(AppDelegate.instance.userId) ?: flow {  }

    override fun sessionsListFlowForDay(day: ZonedDateTime) = repository?.favoriteSessionMeetingsForDay(day) ?: flow {  }

    override suspend fun tracks(list: List<FilterItemWrapper<SessionSealed>>): List<SessionCategoryEntity>? = null

    class ViewModelFactory(fragment: Fragment) : ScheduleListViewModel.ViewModelFactory<SessionSealed>(fragment) {
        override fun initViewModel(parentViewModel: ScheduleSlidingViewModel?) = ScheduleFavoritesViewModel(parentViewModel)
    }
}
