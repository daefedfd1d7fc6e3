/*
 * Base of a schedule page: subclasses give the session-day timestamps and a flow of items per day,
 * and this class derives the list of days, the selected day's items and their tracks. Init starts
 * watching the pager's selected day and the days flow, which also resets selectedDay. Setting
 * selectedDay swaps the day collection, whose items are wrapped, passed through sourceList and
 * published by update. Setting searchText reruns the search.
 */
package com.teldelor.demo.schedule.data

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * One page of the schedule: the days that have items, the items of the day the pager selected,
 * searched and sorted, and the tracks (categories) they fall in.
 */
abstract class ScheduleListViewModel<T : SessionSealed>(
    val slidingViewModel: ScheduleSlidingViewModel?
) : ViewModel() {

    /**
     * Read on each access; subclasses may override it, and it is null when the app has no database
     * repository.
     */
    open val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "${throwable.localizedMessage}")
    }
    val contextDefault = Dispatchers.Default + errorHandler
    val contextIO = Dispatchers.IO + errorHandler

    // A new query searches the day's items again.
    var searchText: String? = null
        set(value) {
            // Each assignment launches its own searchUpdate; an earlier one still running is not
            // cancelled.
            field = value
            viewModelScope.launch { searchUpdate() }
        }
    var sourceItems: List<FilterItemWrapper<T>> = listOf()
    /**
     * Midnights in the event's time zone, sorted and distinct; null until sessionDays first emits.
     */
    var daysSource: List<ZonedDateTime>? = null
    var selectedDay: ZonedDateTime? = null
        set(value) {
            // Every non-null assignment, even of the same day, restarts the day's collection; null
            // only stores the value.
            field = value
            value?.let { loadDay(it) }
        }
    private var dayJob: Job? = null

    val sortingSelectorAscending: Comparator<FilterItemWrapper<T>> =
        SpecialThenByTitle(SpecialThenByStart(SpecialCompareByParameter()))

    private val _items = MutableStateFlow<List<FilterItemWrapper<T>>?>(null)
    val items: StateFlow<List<FilterItemWrapper<T>>?> = _items.asStateFlow()
    private val _tracksList = MutableStateFlow<List<SessionCategoryEntity>>(listOf())
    val tracksList: StateFlow<List<SessionCategoryEntity>> = _tracksList.asStateFlow()

    open fun getFiltersList(callback: (FilterDataModel?) -> Unit) { }
    /**
     * Timestamps in seconds, converted in init with the event's zone.
     */
    abstract fun sessionDays(filters: Map<Int, Set<FilterModel>>): Flow<List<Long>>
    abstract fun sessionsListFlowForDay(day: ZonedDateTime): Flow<List<T?>>

    /**
     * The categories of the given items, in their order, each once.
     */
    open suspend fun tracks(list: List<FilterItemWrapper<T>>): List<SessionCategoryEntity>? =
        list.mapNotNull { it.item.category }.distinct()

    /**
     * Placed after the properties it uses, since Kotlin runs initialisers in order. sessionDays is
     * called here during base construction, before any subclass initialiser has run.
     */
    init {
        observeSlidingSelectedDay(viewModelScope)
        // The schedule pages have no filter selection of their own.
        sessionDays(mapOf()).onEach { days ->
            val zoneId = AppDelegate.instance.eventZoneId
            // For example, sessions at 09:00 and 14:00 of one event day both truncate to that
            // day's midnight, and distinct keeps a single entry.
            daysSource = days.map { it.secondsToZonedDateTime(zoneId).truncatedTo(ChronoUnit.DAYS) }.distinct().sorted()
            // The selected day moves to the nearest day that has items.
            selectedDay = nearestDayOf(selectedDay ?: daysSource?.firstOrNull() ?: return@onEach)
        }.launchIn(viewModelScope)
    }

    private fun loadDay(day: ZonedDateTime) {
        // Cancelling first keeps a previous day's flow from overwriting sourceItems after the
        // switch.
        dayJob?.cancel()
        dayJob = sessionsListFlowForDay(day).onEach { list ->
            sourceItems = sourceList(
                list.filterNotNull().map { FilterItemWrapper(it) },
                AppDelegate.instance.userAccountState.value?.account,
                AppDelegate.instance.colorTimeSignature.value
            )
            // Every emission for the day, such as a changed session, recomputes the shown items
            // and tracks.
            update()
        }.launchIn(viewModelScope)
    }

    /**
     * Case-insensitive substring match on the title, so keynote matches Opening Keynote; a null
     * text matches no item.
     */
    fun searchText(item: FilterItemWrapper<T>, text: String?): Boolean =
        text != null && item.item.title.contains(text, ignoreCase = true)

    suspend fun search(text: String?, source: List<FilterItemWrapper<T>>) =
        withContext(contextDefault) { filterBySearch(text, source) }

    suspend fun update() {
        val result = updateResult()
        // Tracks are set before items, so an observer of items finds tracksList already holding
        // the same result's tracks.
        _tracksList.value = tracksOf(result).orEmpty()
        _items.value = result
    }

    abstract class ViewModelFactory<T : SessionSealed>(private var fragment: Fragment?) : ViewModelProvider.Factory {
        abstract fun initViewModel(parentViewModel: ScheduleSlidingViewModel?): ScheduleListViewModel<T>

        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The pages live in the schedule pager, whose view model they share.
            val parent = fragment?.parentFragment?.let { ViewModelProvider(it)[ScheduleSlidingViewModel::class.java] }
            // Dropping the fragment keeps the factory from holding on to it.
            fragment = null
            val result = initViewModel(parent)
            if (modelClass.isAssignableFrom(result::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return result as VM
            }
            // Reached when the built view model is not of the requested class.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    companion object {
        private const val TAG = "ScheduleListViewModel"
    }
}
