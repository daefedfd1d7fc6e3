/*
 * Builds the sectioned event list for an event selection screen and keeps it current as the search
 * text and the set of expanded communities change. At start-up, init reads the saved expanded ids,
 * takes the app's filtered events and then calls update. update filters the events by title off
 * the main thread, passes them to prepareList and publishes the result through presented. Expanded
 * community ids live in expandedList and are saved as JSON after each toggle.
 */
package com.teldelor.demo.launch.eventselect

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.EventContainer
import com.teldelor.demo.models.EventItem
import com.teldelor.demo.models.EventTitle
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.set
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.grandcentrix.tray.AppPreferences

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventSelectViewModel() : ViewModel() {
    companion object {
        private const val PREF_EXPANDED_LIST = "events.expanded"
    }

    private val prefs = AppPreferences(EPApplication.epApp)
    /**
     * Sorts by end, with ties broken by start; callers reverse it so the latest-ending event comes
     * first, e.g. events ending at 20 and 10 are listed as 20 then 10.
     */
    private val comparator = compareBy<Event> { it.end }.thenBy { it.start }

    /**
     * Holds the source events after the start-up filters; it stays null until init has loaded
     * them, and update does nothing while it is null.
     */
    var eventListOriginal: List<Event>? = null
        private set

    private val _presented = MutableLiveData<List<EventItem>>()
    val presented: LiveData<List<EventItem>>
        get() = _presented

    /**
     * True while a search-triggered rebuild is running.
     */
    private val _activity = MutableStateFlow(false)
    val activity: StateFlow<Boolean> = _activity.asStateFlow()

    var searchText: String? = null
    /**
     * Ids of expanded community events; update reads them and updateExpandedList saves them.
     */
    private val expandedList = HashSet<Long>()

    private val controlled = ControlledRunner<List<EventItem>>()

    /**
     * Wraps each event in a container without children, latest end first.
     */
    private fun asListPair(list: List<Event>): List<EventItem> {
        if (list.isEmpty()) return listOf()
        return list.sortedWith(comparator)
            .reversed()
            .map { EventContainer(it, null) }
    }

    @Suppress("SameParameterValue")
    @VisibleForTesting
    internal fun prepareList(
        sourceList: List<Event>,
        expanded: List<Long>
    ): List<EventItem> {
        if (sourceList.isEmpty()) {
            return listOf()
        }

        // Maps each community event to the non-community events whose relatedEvents contain its
        // id.
        val community = HashMap<Event, List<Event>>() // community : session1-2-3
        val sorted = sourceList.sortedWith(comparator).reversed().toMutableList()
        sorted.filter { it.community }.forEach { event -> // handling communities
            community[event] = sorted.filter { !it.community && it.relatedEvents?.contains(event.id) == true }
        }

        // The current UTC time, compared with each event's end to split current events from past
        // ones.
        val now = ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZoneOffset.UTC)

        // -- Extra step | moving internal events to community field --//
        sorted.removeAll(community.values.flatten() - community.keys)

        // -- Filter out actual and past events -- //
        val actual = sorted.filter { (it.end?.compareTo(now) ?: -1) >= 0 }
        // An event with a null end is in neither list, because it defaults to -1 for actual and 0
        // for past.
        val past = sorted.filter { (it.end?.compareTo(now) ?: 0) < 0 }
        val list = mutableListOf<EventItem>()

        // Sections come in this order: communities, then current and upcoming, then past, and each
        // titled section is added only when it has entries.
        if (community.isNotEmpty()) {
            list.add(EventTitle(EPApplication.epApp.getString(R.string.communities)))
            community.entries.sortedWith(
                compareBy<Map.Entry<Event, List<Event>>> { it.key.end }.thenBy { it.key.start }
            )
                .reversed()
                .forEach {
                    val events = it.value.sortedWith(comparator).reversed()
                    // Expansion comes from the id list, so a community stays expanded across
                    // rebuilds.
                    list.add(EventContainer(it.key, events, expanded.contains(it.key.id)))
            }
        }

        if (actual.isNotEmpty()) {
            list.add(EventTitle(EPApplication.epApp.getString(R.string.current_and_upcoming_events)))
            list.addAll(asListPair(actual))
        }
        if (past.isNotEmpty()) {
            list.add(EventTitle(EPApplication.epApp.getString(R.string.past_events)))
            list.addAll(asListPair(past))
        }
        return list
    }

    private suspend fun update() {
        val originList = eventListOriginal ?: return
        // The ids are copied before the work moves to the Default dispatcher, so a later toggle
        // does not change this run.
        val expandedIds = expandedList.toList()
        val fullList = controlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                var list: List<Event> = CopyOnWriteArrayList(originList)
                val expanded = CopyOnWriteArrayList(expandedIds)
                // A null or empty search text leaves the list unfiltered; otherwise only titles
                // containing the text, ignoring case, are kept, and events with a null title are
                // dropped.
                searchText?.takeIf { it.isNotEmpty() }?.let { text ->
                    list = list.filter { it.title?.contains(text, ignoreCase = true) == true }
                }
                prepareList(list, expanded)
            }
        }
        // Assigned back on viewModelScope's main dispatcher.
        _presented.value = fullList
    }

    private fun updateExpandedList() {
        // Takes a snapshot before switching to IO, so the background write never reads the set
        // while it changes.
        val list = expandedList.toList()
        viewModelScope.launch(Dispatchers.IO) {
            prefs[PREF_EXPANDED_LIST] = Gson().toJson(list)
        }
    }

    fun changeExpanded(event: Event) {
        viewModelScope.launch {
            // Toggles the id, then saves it and rebuilds the list.
            if (expandedList.contains(event.id)) {
                expandedList.remove(event.id)
            } else {
                expandedList.add(event.id)
            }
            updateExpandedList()
            update()
        }
    }

    fun search(text: String) {
        // Repeating the same text triggers no rebuild and leaves the activity flag unchanged.
        if (text != searchText) {
            viewModelScope.launch {
                _activity.value = true
                searchText = text
                try {
                    update()
                } finally {
                    _activity.value = false
                }
            }
        }
    }

    init {
        AppDelegate.getInstance().analyticManager.sendTimingAnalytic("event_list")
        viewModelScope.launch {
            // The saved ids are read on IO; unreadable JSON or an out-of-memory error while
            // parsing gives null, which falls back to expanding every community.
            val prev = withContext(Dispatchers.IO) {
                prefs.getString(PREF_EXPANDED_LIST, null)?.let {
                    try {
                        Gson().fromJson<List<Long>>(it, object : TypeToken<List<Long>>() {}.type)
                    } catch (ex: Exception) {
                        null
                    } catch (ex: OutOfMemoryError) {
                        null
                    }
                }
            }

            // events tagged "demoapp" are hidden from the list
            eventListOriginal = AppDelegate.getInstance().eventsListFiltered
                ?.filter { it.start != null && it.end != null }
                ?.filter { it.tags?.any { it.title == "demoapp" } != true }

            // without a saved state all communities start expanded
            withContext(Dispatchers.Default) {
                expandedList.addAll(prev ?: eventListOriginal.orEmpty().filter { it.community }.map { it.id })
            }

            // Runs only after the events and expanded ids are set, so the first list already
            // reflects both.
            update()
        }
    }
}
