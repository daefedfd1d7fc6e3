/*
 * Drives a paged list of sessions limited to one selected event day, along with the strip of
 * selectable days. On each user account emission it clears the selection, rebuilds the days from
 * the repository's session start times (epoch seconds) as event-zone dates, selects a day, and
 * restarts a job that invalidates the paging source whenever the app config, the scanned list or
 * the selected day emits. The pagingSource getter builds a new query from the selected day's
 * bounds whenever the current source is missing or invalid. User actions launch coroutines that
 * hand off to the base class's action methods.
 */
package com.teldelor.demo.feature.list.sessions.lite

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedBaseViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.feature.list.sessions.SessionListPresentType
import com.teldelor.demo.feature.list.sessions.SessionPresentType
import com.teldelor.demo.feature.list.sessions.updateDaysListPresence
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SelectContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime

class SessionsPagedLiteViewModel(
    internal val pagedRepo: SessionPagedRepository,
    internal val updateRepository: RepositoryUpdate?,
    favouriteRepository: FavouriteRepository,
    val sessionPresentType: SessionPresentType,
) : PagedBaseViewModel<SessionPaged, SortGroup.Sessions.SessionsSortType>(
    AppDelegate.instance,
    favouriteRepository
) {

    /**
     * Collects the session start-time stream for the current account; it is cancelled and replaced
     * on every account emission so only one days stream feeds daysSource.
     */
    internal var sessionDaysJob: Job? = null
    /**
     * The merged invalidation collector; the scanned-list observer checks isActive on it, so
     * scanned ids that arrive before this job starts are stored but trigger no invalidation.
     */
    internal var sessionDataSourceJob: Job? = null
    private var sessionForMeetingDbModel: SessionPaged? = null

    /**
     * Latest scanned account ids; dataMapping copies it once per PagingData so every row sees the
     * same list.
     */
    internal var scannedList = listOf<Long>()

    override var pagingSource: PagingSource<Int, SessionPaged>? = null
        get() {
            // A new source is queried only when none exists or Paging has invalidated the old one.
            // With no selected day both bounds are null, so the range becomes Long.MIN_VALUE to
            // Long.MAX_VALUE and no day filter applies.
            if (field == null || field?.invalid == true) {
                val start = getStartDay()
                val end = getEndDay()
                val category = appDelegate.user?.category
                // Kinds are split on commas and trimmed, so "a, b" becomes ["a", "b"], and a
                // missing user or kinds string gives an empty list.
                field = pagedRepo.sessions(
                    category,
                    SessionListPresentType.SessionOnly,
                    "",
                    emptyMap(),
                    (start ?: Long.MIN_VALUE) to (end ?: Long.MAX_VALUE),
                    appDelegate.user?.account?.kinds?.split(",")?.map { it.trim() }.orEmpty(),
                    SortGroup.Sessions.SessionsSortType.StartTime
                )
            }
            return field
        }

    internal val _login: MutableLiveData<SingleEventInfo<Boolean>> = MutableLiveData()
    val login: LiveData<SingleEventInfo<Boolean>> get() = _login

    /**
     * Null means no day filter. The flow is merged in startSessionDataSource, so each new value
     * invalidates the list.
     */
    private val selectedDay = MutableStateFlow<LocalDate?>(null)
    private var colorLastTime: Long = 0L

    private val _days = MutableLiveData<List<SelectContainer<LocalDate>>>()
    val days: LiveData<List<SelectContainer<LocalDate>>> = _days.asLiveData()
    /**
     * Sorted distinct days for the current account; it is null until the first days emission and
     * again after an account change.
     */
    internal var daysSource: List<LocalDate>? = null
    private val controlledDataRequests = ControlledRunner<List<SelectContainer<LocalDate>>?>()
    private val daysRunner = ControlledRunner<Pair<List<LocalDate>, LocalDate>>()

    internal val _errorMessageStringRes: MutableLiveData<SingleEventInfo<Int>> = MutableLiveData()
    val errorMessageStringRes: LiveData<SingleEventInfo<Int>> = _errorMessageStringRes.asLiveData()

    internal val _openRoom: MutableLiveData<SingleEventInfo<Pair<Long, String?>>> = MutableLiveData()
    val openRoom: LiveData<SingleEventInfo<Pair<Long, String?>>> = _openRoom.asLiveData()


    internal val _successBasketSession: MutableLiveData<SingleEventInfo<Long>> = MutableLiveData()
    val successBasketSession: LiveData<SingleEventInfo<Long>> = _successBasketSession.asLiveData()

    internal val _errorMessage: MutableLiveData<SingleEventInfo<String>> = MutableLiveData()
    val errorMessage: LiveData<SingleEventInfo<String>> = _errorMessage.asLiveData()

    /**
     * Null while daysSource is null, and -1 when the selected day is null or not in the list,
     * because indexOf returns -1.
     */
    val selectedDayIndex: Int?
        get() = daysSource?.indexOf(selectedDay.value)

    init {
        viewModelScope.launch {
            startSynchronization()

            // When there is no scanned list manager the safe calls skip this observer entirely.
            appDelegate.scannedListManager?.scannedAccountIdListStateFlow?.onEach {
                scannedList = it
                if (sessionDataSourceJob?.isActive == true) {
                    invalidateSource()
                }
            }?.launchIn(this)

            appDelegate.userAccountState.onEach {
                // Clearing the selection first means dayToSelect cannot carry the previous
                // account's day into the new days list.
                selectedDay.value = null
                daysSource = null

                // restart the session days list for the current account
                sessionDaysJob?.cancel()
                sessionDaysJob = pagedRepo.sessionsStartList(it?.account?.category, SessionListPresentType.SessionOnly, "", emptyMap(), it?.kinds?.split(",")?.map { k -> k.trim() }.orEmpty())
                    .map {
                        // Paired with the decrement at the end of handleDaysLongList.
                        EspressoIdlingResource.increment()
                        handleDaysLongList(it)
                    }
                    .onEach {
                        // The list is stored before selectDate so the day strip update reads the
                        // new account's days.
                        daysSource = it.first
                        selectDate(it.second)
                    }
                    .launchIn(this)

                // Cancelled before restarting so two merged collectors never invalidate the same
                // source.
                sessionDataSourceJob?.cancel()
                startSessionDataSource()
            }.launchIn(this)

            onAfterInit()
        }
    }

    private var dayFromDeeplink: ZonedDateTime? = null

    internal fun startSessionDataSource() {
        sessionDataSourceJob = viewModelScope.launch {
            val listOfFlows = listOf(
                appConfigFlow,
                appDelegate.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow { emit(emptyList<Long>()) },
                selectedDay
            )
            // selectedDay is a StateFlow and replays its current value to a new collector, so
            // starting this job invalidates the source at least once.
            listOfFlows.merge()
                .collect {
                    invalidateSource()
                }
        }
    }

    internal fun startSynchronization() {
        updateRepository?.updateSessionInBasket(
            AppDelegate.instance.userId
        )
    }

    /**
     * Every value is read once here, outside the per-item lambda, so all rows in one PagingData
     * share the same config and user snapshot.
     */
    override fun dataMapping(data: PagingData<SessionPaged>): PagingData<PagedPresentModel> {
        val config = appConfigFlow.value

        val colors = config?.colors ?: ColorsConfig()
        // Connections need both the config flag and a logged-in user; a missing config counts as
        // disabled.
        val enableConnection = (config?.enableConnection ?: false) && appDelegate.user != null
        val staticImageHost = appDelegate.event?.imageBucket.orEmpty()
        val hideImages = appDelegate.config?.showImagePlaceholders ?: false
        val userPermission = appDelegate.config?.userPermissions
        val scannedList = scannedList
        val user = appDelegate.user?.account
        val basketEnabled = when (sessionPresentType) {
            SessionPresentType.Session -> true
            SessionPresentType.ExhibitorEvent -> {
                // A null event gives null == false, which is false, so the basket is off; only an
                // explicit disableTracks of false turns it on.
                val enableBasket = appDelegate.event?.exEvensConfig?.disableTracks == false
                enableBasket
            }
        }
        return data.map {

            dataMapping(
                it,
                userPermission ?: listOf(),
                scannedList,
                basketEnabled,
                staticImageHost,
                hideImages,
                user,
                enableConnection,
                colors,
            )
        }
    }

    /**
     * Epoch-second start times become event-zone dates, and the set removes repeats. Example with
     * today being 4 May: starts on 3 May 10:00, 3 May 15:00 and 5 May give days [3 May, 5 May],
     * and 5 May is chosen unless dayToSelect returns a day. If every day is in the past, today is
     * returned even though it is not in the list.
     */
    internal suspend fun handleDaysLongList(items: List<Long>): Pair<List<LocalDate>, LocalDate> {
        val result = daysRunner.cancelPreviousThenRun {
            val zoneId = appDelegate.eventZoneId
            val withContext = HashSet<LocalDate>()
            withContext(Dispatchers.IO) {
                items.forEach { item ->
                    withContext.add(Instant.ofEpochSecond(item).atZone(zoneId).toLocalDate())
                }
            }
            val days = withContext.toList().sorted()
            val today = LocalDate.now(appDelegate.eventZoneId)

            val day = withContext(Dispatchers.IO) {
                dayToSelect(days) ?: days.firstOrNull { it.isAfter(today) || it.isEqual(today) }
            }

            return@cancelPreviousThenRun days to (day ?: today)
        }
        // Runs after the runner returns and balances the increment made before this call.
        EspressoIdlingResource.decrement()
        return result
    }

    /**
     * daysSource and colorLastTime are copied before the runner starts, so later writes do not
     * change this request. A null result leaves the current strip as it is.
     */
    private suspend fun updateDaysListPresence(day: LocalDate) {
        val source = daysSource
        val lastTime = colorLastTime
        val days = controlledDataRequests.cancelPreviousThenRun {
            updateDaysListPresence(source, day, lastTime)
        }
        if (days != null) {
            _days.value = days
        }
    }

    override fun invalidateCountFlow(config: PagedAppConfig) {
    }

    /**
     * Setting the flow triggers a source invalidation through the merge; the day strip is
     * refreshed afterwards in the same coroutine.
     */
    fun selectDate(date: LocalDate) {
        viewModelScope.launch {
            selectedDay.value = date
            updateDaysListPresence(date)
        }
    }

    /**
     * The start of the selected day in the event zone, as epoch seconds.
     */
    private fun getStartDay(): Long? {
        return selectedDay.value?.atStartOfDay(appDelegate.eventZoneId)?.toInstant()
            ?.epochSecond
    }

    /**
     * The next day's start minus one second, so the range is inclusive: 00:00:00 to 23:59:59 local
     * time. Because the bounds are zone-aware, days shortened or lengthened by a clock change are
     * still covered.
     */
    private fun getEndDay(): Long? {
        return selectedDay.value?.atStartOfDay(appDelegate.eventZoneId)?.plusDays(1)
            ?.minusSeconds(1)
            ?.toInstant()?.epochSecond
    }

    fun goToMeeting(session: SessionPaged) {
        sessionForMeetingDbModel = session
        openRoom(session)
    }

    fun addToBasket(session: SessionPaged) {
        viewModelScope.launch {
            // Guests get a login event carrying false, and the basket action never runs.
            if (appDelegate.user == null) {
                _login.postValue(
                    SingleEventInfo(false)
                )
                return@launch
            }

            addToBasketAction(session)
        }
    }

    fun addToCalendar(session: SessionPaged) {
        changeFavorite(session)
    }

    /**
     * Logging in re-runs basket synchronization; logging out unsubscribes every user session in
     * the database and clears the scanned list.
     */
    fun userLogged(logged: Boolean) {
        viewModelScope.launch {
            if (logged) {
                startSynchronization()
            } else {
                appDelegate.dbRoom.userSessionDAO().unsubscribeAll()
                appDelegate.scannedListManager?.clearList()
            }
        }
    }

    internal fun basketChange(
        model: SessionPagedDataModel,
        update: RepositoryUpdate?,
        onResult: ((String?) -> Unit)? = null
    ) {
        // This scope is built here rather than taken from viewModelScope, so the launched change
        // is not cancelled when the view model is cleared. A null onResult becomes a no-op.
        CoroutineScope(Dispatchers.Main).launch {
            basketChangeAction(update, model, onResult ?: {})
        }
    }

    private fun openRoom(paged: SessionPaged) {
        viewModelScope.launch {
            openRoomAction(
                paged = paged,
            )
        }
    }

    fun changeFavorite(session: SessionPaged) {
        viewModelScope.launch {
            changeFavoriteAction(session)
        }
    }

    /**
     * The current selection is kept only if it is still in the new list; otherwise the deeplink
     * day is used once and then cleared. The deeplink day is not checked against the list.
     */
    internal fun dayToSelect(days: List<LocalDate>): LocalDate? {
        var day = selectedDay.value.takeIf { days.contains(it) }
        if (day == null && dayFromDeeplink != null) {
            day = dayFromDeeplink?.toLocalDate()
            dayFromDeeplink = null
        }
        return day
    }

    /**
     * Builds the view model with its present type read from the fragment arguments.
     */
    class Factory(
        private val arguments: Bundle?,
        private val pagedRepository: SessionPagedRepository,
        internal val updateRepository: RepositoryUpdate?,
        private val favouriteRepository: FavouriteRepository,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val sessionPresentType = arguments?.let {
                // API 33 and higher uses the typed getSerializable; older versions use an
                // unchecked lookup plus a safe cast. A missing bundle, missing key or wrong type
                // falls back to Session.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(
                        "argument.present.type",
                        SessionPresentType::class.java
                    )
                } else {
                    arguments.getSerializable("argument.present.type") as? SessionPresentType?
                }
            }
            return SessionsPagedLiteViewModel(
                pagedRepo = pagedRepository,
                updateRepository = updateRepository,
                favouriteRepository = favouriteRepository,
                sessionPresentType = sessionPresentType ?: SessionPresentType.Session
            ) as T
        }

    }

    companion object {
        private val TAG = SessionsPagedLiteViewModel::class.java.simpleName
    }
}
