/*
 * Receives loaded events for the launch view model: on success it stores them, refreshes the
 * current event, preloads images and starts the flow; on error it posts ErrorLoadingEvents.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.R
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.networking.ErrorCodes

class LoadEventsCallback(private val viewModel: LaunchViewModel) :
    (List<Event?>?, ErrorCodes?) -> Unit {

    override fun invoke(events: List<Event?>?, code: ErrorCodes?) {
        // Null entries are dropped; a null list with a null code does nothing.
        val eventList = events?.filterNotNull()
        if (eventList != null) {
            viewModel.apply {
                appDelegate.eventsList = eventList
                // If the current event is still in the new list, the delegate is updated from that
                // fresh copy.
                event?.let { event ->
                    val updateEvent = eventList.find { event.id == it.id }
                    updateEvent?.let { it -> appDelegate.updateEventFrom(it) }
                }
                preloadEventsImages(eventList)
                startFlow()
            }
        } else if (code != null) {
            "loadEvents()# eventsResult error: $code"
            viewModel._action.value =
                SingleEventInfo(
                    LaunchViewModel.Action.ErrorLoadingEvents(
                        messageStringId = R.string.some_went_wrong_click,
                        messageString = null
                    )
                )
        }
    }
}
