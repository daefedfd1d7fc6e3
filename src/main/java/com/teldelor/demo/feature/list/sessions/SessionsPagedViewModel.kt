/*
 * Backs a paged list of sessions or exhibitor events, filtered by the selected day, search text,
 * checked filters and the user's kinds. Initialisation starts basket synchronisation, resolves a
 * deeplinked day, loads filters and starts collectors that keep shared state flows such as
 * userKinds and listPresentType current. When those flows change, the cached paging sources are
 * invalidated, and the next read rebuilds the repository queries from the current flow values. A
 * separate day path turns item timestamps into a sorted list of days, picks one, and pushes both
 * to the UI through selectDate. The nested Factory reads the screen arguments into the constructor
 * parameters.
 */
package com.teldelor.demo.feature.list.sessions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedExtendedViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SelectContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPagedDataModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepository
import com.teldelor.demo.tools.helper.FavouriteState
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

/**
 * updateRepository and filterRepository may be null; synchronisation and filter loading are then
 * skipped through safe calls. The base class gets the paged and favourite repositories and an
 * initial start-time sort.
 */
class SessionsPagedViewModel(
    internal val repository: DbRepository?,
    internal val pagedRepo: SessionPagedRepository,
    internal val updateRepository: RepositoryUpdate?,
    favouriteRepository: FavouriteRepository,
    filterRepository: FilterRepository?,
    preFiltersList: List<QueryFilter>?,
    showSessionDay: String?,
    private val fromSession: Long?,
    hybridDeeplink: DeepLinkHybrid?,
    val sessionPresentType: SessionPresentType,
    private val exhibitorEventFavorite: Boolean,
) : PagedExtendedViewModel<SessionPaged, SortGroup.Sessions.SessionsSortType>(
    AppDelegate.instance,
    pagedRepo,
    favouriteRepository,
    SortGroup.Sessions(SortGroup.Sessions.SessionsSortType.StartTime, true),
    false,
    5
) {
    override val filterTypeBusinessArea: FilterModel.FilterType.ProductCategory =
        FilterModel.FilterType.ProductCategory

    /**
     * Snapshotted and passed to the days-list builder each time updateDaysListPresence runs; no
     * code in this class assigns it.
     */
    private var colorLastTime = 0L

    /**
     * Built on first access and then reused.
     */
    override val sortItemsList: List<SortGroup.Sessions.SessionsSortType> by lazy {
        SortItemsList()
    }

    /**
     * Both caches are reused until the returned source reports invalid; the pagingSource and
     * pagingTopListSource getters then build a fresh query.
     */
    private var pagingSourceCache: PagingSource<Int, SessionPaged>? = null
    private var pagingTopListSourceCache: PagingSource<Int, SessionPaged>? = null

    override fun updateSortType(position: Int) {
    }

    /**
     * Reads config, user and settings once per PagingData generation, so every item in that
     * generation is mapped with the same values. connectionEnabled needs both the config flag and
     * a logged-in user.
     */
    override fun dataMapping(data: PagingData<SessionPaged>): PagingData<PagedPresentModel> {
        val config = appConfigFlow.value as PagedAppConfig?
        val colors = config?.colors ?: ColorsConfig()
        val connectionEnabled = config?.enableConnection == true && appDelegate.user != null
        val bucket = appDelegate.event?.imageBucket ?: ""
        val usePlaceHolder = appDelegate.config?.showImagePlaceholders ?: false

        val currentArea = appDelegate.config?.userPermissions.orEmpty()
        // Captures the list held at mapping time; a later reassignment of scannedList affects only
        // the next generation.
        val favoriteIds = scannedList
        val account = appDelegate.user?.account
        val queryText = currentSearchTextFlow.value
        // Location is hidden only when the hide flag is explicitly true; a null or false flag
        // shows it.
        val showLocation = (appDelegate.commonSettings.hide?.exhibitorList?.location == true)
            .not()

        // Sessions always check the bookmark; exhibitor events check it only while tracks are not
        // disabled in the exhibitor-event config.
        val checkBookMarkerNeeded = when(sessionPresentType){
            SessionPresentType.Session -> true
            SessionPresentType.ExhibitorEvent -> appDelegate.exhibitorsEventConfig.value.disableTracks.not()
        }

        return data
            .map {
                dataMapping(
                    it,
                    queryText,
                    colors,
                    showLocation,
                    currentArea,
                    favoriteIds,
                    checkBookMarkerNeeded,
                    bucket,
                    usePlaceHolder,
                    account,
                    connectionEnabled,
                )
            }
    }

    /**
     * The recommended top list is mapped without search text, permissions, favourites or location,
     * only the image and connection inputs plus colors.
     */
    override fun dataMappingTopList(data: PagingData<SessionPaged>): PagingData<PagedPresentModel> {
        val config = appConfigFlow.value as PagedAppConfig?
        val colors = config?.colors ?: ColorsConfig()
        val connectionEnabled = config?.enableConnection == true && appDelegate.user != null
        val bucket = appDelegate.event?.imageBucket ?: ""
        val usePlaceHolder = appDelegate.config?.showImagePlaceholders ?: false
        val account = appDelegate.user?.account

        return data
            .map {
                DataMappingTopList(
                    bucket,
                    usePlaceHolder,
                    account,
                    connectionEnabled,
                    colors
                )(it)
            }
    }

    /**
     * A getter, so every read reflects the current userKinds and listPresentType values.
     */
    override val countParameters: PagingSourceParameters get() = PagingSourceParameters.Session(
        userCategory,
        userKinds.value,
        null,
        listPresentType.value,
    )

    /**
     * Merges seven flows so that an emission from any of them runs the invalidation. selectedDay
     * and userKinds are state flows and replay their current value when collected, so invalidation
     * also runs right after start. Without a scanned-list manager, a one-shot flow emitting an
     * empty list takes its place.
     */
    internal fun startSessionDataSource(){
        val sessionStart = System.currentTimeMillis()
        "$sessionStart#startSessionDataSource#"
        viewModelScope.launch {
            val scannedListFlow = appDelegate.scannedListManager?.scannedAccountIdListStateFlow
                ?: flow { emit(emptyList<Long>()) }

            sessionDataSourceJob = listOf(
                appConfigFlow,
                currentSearchTextFlow,
                checkedFiltersFlow,
                scannedListFlow,
                selectedDay,
                userKinds,
                appDelegate.exhibitorsEventConfig
            )
                .merge()
                .onEach {
                    StartSessionDataSourceInvalidate(this@SessionsPagedViewModel)(it)
                }
                .launchIn(this)
        }
    }

    /**
     * Holds the merged collection launched by startSessionDataSource and is reassigned on each
     * call.
     */
    internal var sessionDataSourceJob: Job? = null
    internal var sessionDaysJob: Job? = null

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Brand

    /**
     * Splits the account's comma-separated kinds and trims each one, so "a, b" becomes ["a", "b"].
     * With no user the result is an empty list rather than the initial null. The source is
     * invalidated before listPresentType changes, and that change also reaches the merged
     * collector started in init.
     */
    fun userLogged(isUnLogged: Boolean) {
        viewModelScope.launch {
            userKinds.value = appDelegate.user?.account?.kinds?.split(",")?.map { it.trim() }
                ?: emptyList()
            invalidateSource()
            when {
                isUnLogged -> listPresentType.value = SessionListPresentType.SessionOnly
                else -> listPresentType.value = SessionListPresentType.All
            }
        }
    }

    /**
     * Does nothing when no update repository was supplied.
     */
    internal fun startSynchronization() {
        updateRepository?.updateSessionInBasket(AppDelegate.instance.userId)
    }


    private val _login = MutableLiveData<SingleEventInfo<Boolean>>()
    val login: LiveData<SingleEventInfo<Boolean>> = _login
    /**
     * Without a user, only a login event is emitted. A paid data-model session that is neither
     * bought nor led by the user as speaker or moderator yields the checkout error. A paid session
     * that is bought opens without being favourited. Any other session is favourited first if
     * needed and then opened with its id and title.
     */
    private fun openRoom(paged: SessionPaged) {
        viewModelScope.launch {
            val user = appDelegate.user
            if (user != null) {
                //element is paid?
                var needPurchase = false
                if (paged is SessionPagedDataModel && paged.isPaid) {
                    if (paged.bought == null && !paged.isSpeakerOrModerator) {
                        needPurchase = true
                    }
                } else {
                    if (!paged.isFavorite)
                        changeFavorite(paged)
                }

                if (!needPurchase)
                    _openRoom.value = SingleEventInfo(Pair(paged.id, paged.title))
                else
                    _errorMessageStringRes.value = SingleEventInfo(R.string.session_need_checkout)
            } else
                _login.value = SingleEventInfo(true)
        }
    }

    /**
     * Set to true when the last built days list had no entries.
     */
    private val _daysEmptyList = MutableStateFlow(false)
    val daysEmptyList = _daysEmptyList.asStateFlow()

    private val _days = MutableLiveData<List<SelectContainer<LocalDate>>>()
    val days: LiveData<List<SelectContainer<LocalDate>>> = _days.asLiveData()
    /**
     * Days-list rebuilds go through this runner, and a result is applied only when it is non-null.
     */
    private val controlledDataRequests = ControlledRunner<List<SelectContainer<LocalDate>>?>()

    private var daysSource: List<LocalDate>? = null
    private val daysRunner = ControlledRunner<Pair<List<LocalDate>, LocalDate>>()

    /**
     * Null when no day argument was passed. It is otherwise consulted in dayToSelect after the
     * current day and the deeplink day.
     */
    private val sessionDay = if (showSessionDay != null) SingleEventInfo(showSessionDay) else null

    internal val _errorMessageStringRes = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessageStringRes = _errorMessageStringRes.asLiveData()

    internal val _openRoom = MutableLiveData<SingleEventInfo<Pair<Long, String?>>>()
    val openRoom = _openRoom.asLiveData()

    /**
     * Starts as sessions only; userLogged switches it to All for a logged-in user.
     */
    internal val listPresentType = MutableStateFlow(SessionListPresentType.SessionOnly)
    private val selectedDay = MutableStateFlow(LocalDate.now())
    private var dayFromDeeplink: ZonedDateTime? = null

    internal val _successBasketSession = MutableLiveData<SingleEventInfo<Long>>()
    val successBasketSession = _successBasketSession.asLiveData()

    internal val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage = _errorMessage.asLiveData()

    /**
     * The last second of the selected day in the event's zone. If the day starts at epoch second
     * S, this is S + 86399 on a normal day. Because plusDays keeps local time, the span differs on
     * a daylight-saving change.
     */
    private val endDay: Long
        get() {
            return selectedDay.value
                .atStartOfDay(appDelegate.eventZoneId)
                .plusDays(1)
                .minusSeconds(1)
                .toInstant()
                .epochSecond
        }

    /**
     * Epoch second of midnight at the start of the selected day in the event's zone.
     */
    private val startDay: Long
        get() {
            return selectedDay.value
                .atStartOfDay(appDelegate.eventZoneId)
                .toInstant().epochSecond
        }

    //user category
    val userCategory: Long? = appDelegate.user?.category
    /**
     * Null until a collector or userLogged sets it; the paging queries treat null as an empty
     * list.
     */
    internal val userKinds = MutableStateFlow<List<String>?>(null)

    /**
     * Copies daysSource and colorLastTime before running, so the block works on the values present
     * at call time.
     */
    private suspend fun updateDaysListPresence(selectDate: LocalDate) {
        val days = daysSource
        val lastTime = colorLastTime
        controlledDataRequests.cancelPreviousThenRun {
            updateDaysListPresence(days, selectDate, lastTime)
        }?.let {
            _days.value = it
            _daysEmptyList.value = it.isEmpty()
        }
    }

    /**
     * Runs on its own IO scope rather than viewModelScope, so the request continues after the view
     * model is cleared.
     */
    internal fun basketChange(
        it: SessionPagedDataModel,
        update: RepositoryUpdate?,
        onResult: (String?) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            basketChangeRequest(update, it, onResult)
        }
    }

    /**
     * Picks a day in priority order. The first choice is the current day if it is still listed.
     * Next comes the deeplink day, which is cleared so it applies once and is not checked against
     * the list. Then the parsed session.day argument, then the day of the session the list was
     * opened from. It returns null when none of these yields a day.
     */
    internal suspend fun dayToSelect(days: List<LocalDate>): LocalDate? {
        val currentDate = selectedDay.value
        if (days.contains(currentDate)) {
            //current date still in list
            return currentDate
        }
        //date from deeplink
        dayFromDeeplink?.let {
            dayFromDeeplink = null
            return it.toLocalDate()
        }
        val dayFromInfo = sessionDay?.getInfoOrNull()?.let { info ->
            withContext(Dispatchers.Default) {
                DayToSelectParsed(info, this@SessionsPagedViewModel)()
            }
        }
        if (dayFromInfo != null) {
            return dayFromInfo
        }
        //date of the session the list was opened from
        val sessionId = fromSession ?: return null
        return withContext(Dispatchers.IO) {
            DayToSelectFromSession(this@SessionsPagedViewModel, sessionId)()
        }
    }

    /**
     * Collapses the values into unique dates in the event zone and sorts them ascending. For
     * example, five values falling on two days give two days. The starting day defaults to today
     * in the event zone unless HandleDaysLongListDay finds one.
     */
    internal suspend fun handleDaysLongList(items: List<Long>) {
        val count = items.size
        "handleDaysLongList: items $count"
        val (days, day) = daysRunner.cancelPreviousThenRun {

            val timezone = appDelegate.eventZoneId

            val uniqueDays = HashSet<LocalDate>()
            withContext(Dispatchers.Default) {
                HandleDaysLongListDates(items, uniqueDays, timezone)()
            }
            val days = uniqueDays.toList().sorted()
            var startDay = LocalDate.now(appDelegate.eventZoneId)
            //get date and days list based on current date
            val foundDay = withContext(Dispatchers.Default) {
                HandleDaysLongListDay(this@SessionsPagedViewModel, days, startDay)()
            }
            if (foundDay != null) {
                startDay = foundDay
            }
            "prepareDays# day: $startDay"
            Pair(days, startDay)
        }
        EspressoIdlingResource.decrement()
        "prepareDays# $days"
        // Stored before selectDate so that selectedDayIndex and the days-list rebuild see the new
        // list.
        daysSource = days

        selectDate(day)
    }

    /**
     * Updating selectedDay reaches the merged invalidation flow once startSessionDataSource runs;
     * the days list is then rebuilt for the new date.
     */
    fun selectDate(date: LocalDate) {
        viewModelScope.launch {
            selectedDay.value = date
            updateDaysListPresence(date)
        }
    }

    internal var scannedList: List<Long> = emptyList()

    /**
     * Null before any days are loaded, and -1 when the selected day is not among them.
     */
    val selectedDayIndex: Int?
        get() = daysSource?.indexOf(selectedDay.value)

    internal var sessionForMeetingDbModel: SessionPaged? = null

    private val _scheduleResult = MutableLiveData<SingleEventInfo<FavouriteState>>()
    val scheduleResult = _scheduleResult.asLiveData()

    /**
     * Posts through viewModelScope, which runs on the main dispatcher, so it may be called from a
     * background thread.
     */
    internal fun handleChangeFavState(state: FavouriteState) {
        viewModelScope.launch {
            _scheduleResult.value = SingleEventInfo(state)
        }
    }

    fun addToBasket(session: SessionPaged) {
        viewModelScope.launch {
            addToBasketBody(session)
        }
    }

    /**
     * Remembers the session and favourites an unpaid session before openRoom applies its login and
     * purchase checks.
     */
    fun goToMeeting(session: SessionPaged) {
        sessionForMeetingDbModel = session
        if (!session.isPaid && !session.isFavorite) {
            changeFavorite(session)
        }
        openRoom(session)
    }

    fun changeFavorite(session: SessionPaged) {
        viewModelScope.launch {
            changeFavoriteBody(session)
        }
    }

    override val recommendationKind: RecommendationManager.Kind = RecommendationManager.Kind.Session

    /**
     * Rebuilds the query when there is no cache or it is invalid, using the current filters and
     * the start and end seconds of the selected day. The sort is always StartTime, whatever
     * sortItemsList offers. Assigning null forces the next read to rebuild.
     */
    override var pagingSource: PagingSource<Int, SessionPaged>?
        get() {
            if (pagingSourceCache == null || pagingSourceCache!!.invalid) {
                val selectedDay = selectedDay.value
                val startDay = startDay
                val endDay = endDay
                "session day: $selectedDay, $startDay, $endDay"
                pagingSourceCache = pagedRepo.sessions(
                    userCategory,
                    listPresentType.value,
                    currentSearchTextFlow.value,
                    checkedFiltersFlow.value.orEmpty(),
                    Pair(this.startDay, this.endDay),
                    userKinds.value.orEmpty(),
                    SortGroup.Sessions.SessionsSortType.StartTime
                )
            }
            return pagingSourceCache!!
        }
        set(value) {
            pagingSourceCache = value
        }

    /**
     * The recommendation query ignores search text, filters and the day range, so day changes
     * alone do not reshape it.
     */
    override var pagingTopListSource: PagingSource<Int, SessionPaged>?
        get() {
            if (pagingTopListSourceCache == null || pagingTopListSourceCache!!.invalid) {

                pagingTopListSourceCache = pagedRepo.sessionsRecommend(
                    userCategory,
                    listPresentType.value,
                    userKinds.value.orEmpty(),
                    SortGroup.Sessions.SessionsSortType.StartTime,
                )

            }
            return pagingTopListSourceCache!!
        }
        set(value){
            pagingTopListSourceCache = value
        }

    override val filterTypeTag: FilterModel.FilterType? = null

    /**
     * Steps run in order inside one coroutine. The deeplink lookup on IO completes before filters
     * load and collectors start, so dayFromDeeplink is set before any days are chosen. onAfterInit
     * runs last.
     */
    init {
        viewModelScope.launch {
            startSynchronization()

            if (hybridDeeplink != null) {
                // The lookup result may be null; only a found session's start becomes the deeplink
                // day.
                withContext(Dispatchers.IO, SessionUidLookup(this@SessionsPagedViewModel, hybridDeeplink))?.let {
                    dayFromDeeplink = it.start
                }
            }

            when(sessionPresentType){
                SessionPresentType.Session -> filterRepository?.getSessionFilters(
                    FilterSessionHandler(this@SessionsPagedViewModel, preFiltersList)
                )
                SessionPresentType.ExhibitorEvent -> filterRepository?.getExhibitorEventFilters(
                    FilterExhibitorEventHandler(this@SessionsPagedViewModel, preFiltersList)
                )
                else -> {}
            }

            //Scanned accounts
            appDelegate.scannedListManager?.scannedAccountIdListStateFlow
                ?.onEach { ScannedListCollector(this@SessionsPagedViewModel)(it) }
                ?.launchIn(this)

            //Observe user
            appDelegate.userAccountState
                .onEach { UserKindsCollector(this@SessionsPagedViewModel)(it) }
                .launchIn(this)

            appDelegate.exhibitorsEventConfig
                .onEach { ListPresentTypeCollector(this@SessionsPagedViewModel)(it) }
                .launchIn(this)

            // Any change to filters, search text, user kinds or present type is passed to the
            // collector along with this scope.
            listOf(
                checkedFiltersFlow,
                currentSearchTextFlow,
                userKinds,
                listPresentType,
            )
                .merge()
                .onEach { SessionsStartCollector(this@SessionsPagedViewModel, this)(it) }
                .launchIn(this)

            onAfterInit()
        }
    }

    companion object {
        internal val TAG = SessionsPagedViewModel::class.java.simpleName
        /**
         * Parses a two-digit day, a short standalone month name and a four-digit year separated by
         * hyphens, matching letter case loosely.
         */
        internal val dayFormatter = DateTimeFormatterBuilder()
            .parseCaseInsensitive()
            .append(DateTimeFormatter.ofPattern("dd-LLL-yyyy"))
            .toFormatter()
    }

    /**
     * Maps the screen's argument keys onto the view model's constructor.
     */
    class Factory(
        private val arguments: Bundle?,
        private val repository: DbRepository?,
        private val pagedRepository: SessionPagedRepository,
        private val updateRepository: RepositoryUpdate?,
        private val filterRepository: FilterRepository?,
        private val favouriteRepository: FavouriteRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val query = arguments?.let {
                // API 33 and later use the typed Bundle getters; older versions fall back to the
                // deprecated untyped ones with a cast.
                if (Build.VERSION.SDK_INT >= 33) it.getParcelableArrayList("query", QueryFilter::class.java)
                else it.getParcelableArrayList<QueryFilter>("query")
            }
            // Removes the query from the bundle after reading it, so a later create with the same
            // bundle gets no pre-filters.
            arguments?.remove("query")
            val showDay = arguments?.getString("session.day")
            val from = arguments?.getLongOptional("from.session")
            val deeplink = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getParcelable("deeplink.hybrid", DeepLinkHybrid::class.java)
                else it.getParcelable<Parcelable>("deeplink.hybrid") as? DeepLinkHybrid
            }
            val presentType = arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) it.getSerializable("argument.present.type", SessionPresentType::class.java)
                else it.getSerializable("argument.present.type") as? SessionPresentType
            }
            // A missing argument gives false, and a null bundle gives null, which becomes false
            // below.
            val exhibitorEventFavorite = arguments?.getBoolean("argument.favorite")

            // With no present-type argument the list defaults to sessions.
            return SessionsPagedViewModel(
                repository,
                pagedRepository,
                updateRepository,
                favouriteRepository,
                filterRepository,
                query,
                showDay,
                from,
                deeplink,
                presentType ?: SessionPresentType.Session,
                exhibitorEventFavorite == true,
            ) as T
        }
    }
}
