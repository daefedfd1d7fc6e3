/*
 * Runs the two server calls of calendar syncing and reports progress through the state events of
 * BaseStateViewModel. setAuthToken posts LoadingState and sends the token to the Google or Outlook
 * endpoint off the main thread; it then publishes the returned calendars to calendarList or posts
 * ErrorState. exportEventsToCalendar posts the exporting state and asks for an export to the
 * chosen calendar id. It stores the sync time on success and ends with a success or failure state.
 * Both run in viewModelScope and stop with the view model.
 */
package com.teldelor.demo.schedule.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.core.event.Event
import com.teldelor.demo.core.viewmodel.BaseStateViewModel
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Syncs the user's schedule to a Google or Outlook calendar: the server takes the token of the
 * signed-in calendar account, answers with its calendars, and exports the schedule to the one chosen.
 */
class SyncToCalendarViewModel : BaseStateViewModel<SyncCalendarsStates>() {

    private val _calendarList = MutableLiveData<List<CalendarModel>>()
    val calendarList: LiveData<List<CalendarModel>> = _calendarList

    /**
     * Looked up on every access rather than kept.
     */
    private val repository get() = ApiServiceRepository.apiAuthorizedRepository

    /**
     * Hands the token of the calendar account the user signed in to over to the server and lists
     * that account's calendars.
     */
    fun setAuthToken(type: CalendarType, token: String) {
        // Set directly with value, so setAuthToken must be called on the main thread.
        _state.value = Event(SyncCalendarsStates.LoadingState)
        val body = JsonObject().apply { addProperty("token", token) }
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Any type other than GOOGLE, NONE included, goes to the Outlook endpoint.
                if (type == CalendarType.GOOGLE) repository.setGoogleCalendarAuthToken(body)
                else repository.setOutlookCalendarAuthToken(body)
            }
            // Success posts no further state; the list itself is the answer, and it is empty when
            // the response has no calendars.
            if (result.status == Resource.Status.Success) {
                _calendarList.value = result.data?.calendars.orEmpty()
            } else {
                _state.value = Event(SyncCalendarsStates.ErrorState)
            }
        }
    }

    fun exportEventsToCalendar(calendar: CalendarModel) {
        _state.value = Event(SyncCalendarsStates.SynchronizationEventsToGoogleCalendarState)
        val body = JsonObject().apply { addProperty("calendarId", calendar.calendarId) }
        viewModelScope.launch {
            // The calendar's own type picks the endpoint and which last-sync time is stored.
            val isGoogle = calendar.calendarType == CalendarType.GOOGLE
            val result = withContext(Dispatchers.IO) {
                if (isGoogle) repository.exportEventsToGoogleCalendar(body)
                else repository.exportEventsToOutlookCalendar(body)
            }
            _state.value = Event(
                if (result.status == Resource.Status.Success) {
                    // The time is taken after the server confirmed the export, in epoch
                    // milliseconds.
                    val now = System.currentTimeMillis()
                    if (isGoogle) AppDelegate.instance.setLastGoogleCalendarTimeSync(now)
                    else AppDelegate.instance.setLastOutlookCalendarTimeSync(now)
                    SyncCalendarsStates.SuccessSynchronizationEvents(calendar)
                } else {
                    SyncCalendarsStates.NoSuccessGoogleSynchronizationEvents
                }
            )
        }
    }
}
