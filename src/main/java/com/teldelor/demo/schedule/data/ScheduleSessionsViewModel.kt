/*
 * Supplies the schedule list with on-demand sessions: day dates and per-day session flows come
 * from the repository, filtered to the current user's account id and kinds. On creation it looks
 * up an invited session id from the parent view model, marks that session favorite and publishes
 * it through inviteSession. Both flows are empty when the repository is null.
 */
package com.teldelor.demo.schedule.data

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionOnlineType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class ScheduleSessionsViewModel(
    parentViewModel: ScheduleSlidingViewModel?
): ScheduleListViewModel<SessionDbModel>(parentViewModel) {

    /**
     * Stays null until an invited session is found; it is set from viewModelScope, which runs on
     * the main thread.
     */
    private val _inviteSession = MutableLiveData<SingleEventInfo<SessionDbModel>?>()
    val inviteSession: LiveData<SingleEventInfo<SessionDbModel>?> = _inviteSession

    init {
        viewModelScope.launch {
            // With no parent or no invite id, the coroutine ends and nothing is published.
            val inviteSessionId = parentViewModel?.inviteSessionId ?: return@launch

            // The lookup runs on the IO dispatcher, and a null repository or unknown id ends the
            // coroutine.
            val sessionModel = withContext(Dispatchers.IO) {
                repository?.sessionByUId(inviteSessionId)
            } ?: return@launch

            // An invited session is added to the user's favorites
            if (!sessionModel.isFavorite) {
                // Inside this branch the argument is always true, and the completion callback is
                // ignored.
                sessionModel.changeFavorite(!sessionModel.isFavorite, AppDelegate.instance.updateRepository) { _, _, _ -> }
            }

            _inviteSession.value = SingleEventInfo(sessionModel)
        }
    }

    override fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>> {
        return repository?.sessionDates(
            filters,
            null,
            AppDelegate.instance.user?.let { user -> user.accountId to user.account?.kinds },
            listOf(SessionOnlineType.OnDemand),
            null
        )
            ?: flow { }
    }

    override fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<SessionDbModel>> {
        // Truncation keeps the zone of day, so 15:30 becomes 00:00 of that date and the end is the
        // next 00:00, both passed as epoch seconds.
        val startOfTheDay = day.truncatedTo(ChronoUnit.DAYS)
        val endOfTheDay = startOfTheDay.plusDays(1)

        return repository?.sessionsByDay(
            startOfTheDay.toInstant().epochSecond,
            endOfTheDay.toInstant().epochSecond,
            null,
            null,
            AppDelegate.instance.user?.let { user -> user.accountId to user.account?.kinds },
            SessionOnlineType.OnDemand,
            null
        )
            ?: flow { }
    }

    /**
     * Lets the base factory build this subclass for the given parent view model.
     */
    class ViewModelFactory(fragment: Fragment?): ScheduleListViewModel.ViewModelFactory<SessionDbModel>(fragment) {
        override fun initViewModel(parentViewModel: ScheduleSlidingViewModel?): ScheduleSessionsViewModel =
            ScheduleSessionsViewModel(parentViewModel)
    }
}
