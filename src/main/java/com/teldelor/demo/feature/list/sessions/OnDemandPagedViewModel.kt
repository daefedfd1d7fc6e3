/*
 * Backs a paged list of on-demand sessions. Whenever the held paging source is missing or
 * invalidated, it builds a new one from the repository, using the current search text, checked
 * filters, user kinds and a timestamp fixed at construction. The init coroutine requests filters
 * for the present type and mirrors scanned account ids and user kinds into fields. It also merges
 * the input flows so that any emission invalidates the source. Each loaded page is mapped to
 * content models. Opening a room emits an event when a user exists and a login event otherwise; a
 * successful login reopens the remembered session.
 */
package com.teldelor.demo.feature.list.sessions

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedExtendedViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitoreventPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.SessionPagedRepository
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OnDemandPagedViewModel(
    private val pagedRepo: SessionPagedRepository,
    favouriteRepository: FavouriteRepository,
    filterRepository: FilterRepository?,
    preFiltersList: List<QueryFilter>?,
    val sessionPresentType: SessionPresentType
) : PagedExtendedViewModel<SessionPaged, SortGroup.Sessions.SessionsSortType>(
    AppDelegate.instance,
    pagedRepo,
    favouriteRepository,
    SortGroup.Sessions(SortGroup.Sessions.SessionsSortType.StartTime, true),
    listPageSize = 5
) {

    companion object {
        private val TAG = OnDemandPagedViewModel::class.java.simpleName
    }

    /**
     * Unix seconds taken once when the view model is created; it is used as both ends of the date
     * range and in countParameters.
     */
    private val lastDateFlow = MutableStateFlow(System.currentTimeMillis() / 1000L)
    /**
     * Remembers the session picked in goToMeeting so userLogged can open its room after a login.
     */
    internal var sessionForMeetingDbModel: SessionPaged? = null
    /**
     * Scanned account ids, passed to updatePermissions as the excluded list; it stays empty if no
     * scanned list manager exists.
     */
    internal var scannedList: List<Long> = emptyList()

    override val filterTypeTag: FilterModel.FilterType? = null
    override val filterTypeBusinessArea: FilterModel.FilterType.ProductCategory = FilterModel.FilterType.ProductCategory

    /**
     * Read once at construction, so a later login or category change does not reach new paging
     * sources.
     */
    private val userCategory: Long? = appDelegate.user?.category

    /**
     * Every sort type in enum declaration order; updateSortType ignores the choice anyway.
     */
    override val sortItemsList: List<SortGroup.Sessions.SessionsSortType> by lazy {
        SortGroup.Sessions.SessionsSortType.values().map { it }
    }

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Brand

    // Recreated on demand when missing or invalidated
    override var pagingSource: PagingSource<Int, SessionPaged>? = null
        get() {
            // Rebuilds on demand, so once the held source is invalid, the next read creates one
            // from the current flow values. The query always sorts by EndTime, whatever the sort
            // group default is.
            if (field == null || field?.invalid == true) {
                // The same timestamp fills both ends of the range, for example 1700000000 to
                // 1700000000.
                val lastDate = lastDateFlow.value
                field = pagedRepo.sessions(
                    userCategory,
                    SessionListPresentType.OnDemandOnly,
                    currentSearchTextFlow.value,
                    checkedFiltersFlow.value.orEmpty(),
                    lastDate to lastDate,
                    userKinds.value.orEmpty(),
                    SortGroup.Sessions.SessionsSortType.EndTime
                )
            }
            return field
        }
    /**
     * Stays null; dataMappingTopList also returns null, so there is no top list.
     */
    override var pagingTopListSource: PagingSource<Int, SessionPaged>? = null

    private val _login = MutableLiveData<SingleEventInfo<Boolean>>()
    val login: LiveData<SingleEventInfo<Boolean>> = _login

    private val _emptyList = MutableStateFlow(false)
    val emptyList = _emptyList.asStateFlow()

    private val _errorMessageStringRes = MutableLiveData<SingleEventInfo<Int>>()
    val errorMessageStringRes = _errorMessageStringRes.asLiveData()

    internal val _openRoom = MutableLiveData<SingleEventInfo<Pair<Long, String?>>>()
    val openRoom = _openRoom.asLiveData()

    override val recommendationKind: RecommendationManager.Kind = RecommendationManager.Kind.News

    private val _successBasketSession = MutableLiveData<SingleEventInfo<Long>>()
    val successBasketSession = _successBasketSession.asLiveData()

    private val _errorMessage = MutableLiveData<SingleEventInfo<String>>()
    val errorMessage = _errorMessage.asLiveData()

    /**
     * Null until userAccountState emits; it then holds the account's comma-separated kinds,
     * trimmed.
     */
    internal val userKinds = MutableStateFlow<List<String>?>(null)

    init {
        // Order matters here: the filter requests come first, then the collectors start in this
        // scope. startSessionDataSource runs in a child coroutine because collectLatest on state
        // flows never returns, so onAfterInit runs without waiting for it.
        viewModelScope.launch {
            when (sessionPresentType) {
                SessionPresentType.Session -> {
                    // Filters are skipped entirely when filterRepository is null; other present
                    // types request none.
                    filterRepository?.getOnDemandFilters { filters ->
                        onFiltersReceived(preFiltersList, filters)
                    }
                }

                SessionPresentType.ExhibitorEvent -> {
                    filterRepository?.getExhibitorEventOndemandFilters { filters ->
                        onFiltersReceived(preFiltersList, filters)
                    }
                }

                else -> {}
            }

            appDelegate.scannedListManager?.scannedAccountIdListStateFlow?.onEach {
                scannedList = it
            }?.launchIn(this)

            appDelegate.userAccountState.onEach {
                // For example, kinds "speaker, guest" becomes ["speaker", "guest"]; an account or
                // kinds value of null gives null.
                userKinds.value = it?.kinds?.split(",")?.map { it.trim() }
            }.launchIn(this)

            launch { startSessionDataSource() }
            onAfterInit()
        }
    }

    /**
     * With no user set, a login event is emitted instead; the caller keeps the session in
     * sessionForMeetingDbModel for userLogged.
     */
    private fun openRoom(paged: SessionPaged) {
        viewModelScope.launch {
            if (appDelegate.user != null) {
                _openRoom.value = SingleEventInfo(paged.id to paged.title)
            } else {
                _login.value = SingleEventInfo(true)
            }
        }
    }

    private suspend fun startSessionDataSource() {
        // An emission from any of the five flows invalidates the source, and collectLatest drops
        // unfinished handling of an earlier emission. The empty fallback flow completes at once
        // and adds no emissions. State flows emit their current value on collection, so start-up
        // causes invalidations too.
        listOf(
            appConfigFlow,
            currentSearchTextFlow,
            checkedFiltersFlow,
            appDelegate.scannedListManager?.scannedAccountIdListStateFlow ?: flow<List<Long>> { },
            userKinds
        ).merge().collectLatest {
            invalidateSource()
        }
    }

    /**
     * Each value is captured once per PagingData, so every item of one generation shares the same
     * config, scanned list and search text.
     */
    override fun dataMapping(data: PagingData<SessionPaged>): PagingData<PagedPresentModel> {
        val appConfig = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        // Connections are offered only when the config enables them and a user is logged in.
        val enableConnection = appConfig?.enableConnection == true && appDelegate.user != null
        val imageBucket: String = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder: Boolean = appDelegate.config?.showImagePlaceholders ?: false
        val permissions = appDelegate.config?.userPermissions.orEmpty()
        val excludedList = scannedList
        val userAccount = appDelegate.user?.account
        val searchText = currentSearchTextFlow.value
        // Location is shown unless the hide setting is exactly true; a missing setting counts as
        // shown.
        val showLocation = !(appDelegate.commonSettings.hide?.exhibitorList?.location == true)
        // Plain sessions always allow track visibility; exhibitor events follow the disableTracks
        // config flag.
        val trackVisibilityPermission = when (sessionPresentType) {
            SessionPresentType.Session -> true
            SessionPresentType.ExhibitorEvent -> !appDelegate.exhibitorsEventConfig.value.disableTracks
        }
        // Each item receives the four update calls before it is wrapped as content.
        return data.map { pagedData ->
            pagedData.updateSearch(searchText, colors, showLocation)
            pagedData.updatePermissions(permissions, excludedList, trackVisibilityPermission)
            pagedData.updateImageInfo(imageBucket, showPlaceholder)
            pagedData.updateScheduleActionState(
                userAccount?.id,
                userAccount?.account?.category,
                userAccount?.kinds?.split(",")?.map { it.trim() },
                userAccount?.account?.exhibitorRole
            )
            // Only ExhibitoreventPagedDataModel items log a title; any other item logs null.
            Log.d(TAG, "title: ${(pagedData as? ExhibitoreventPagedDataModel)?.titlePresent}")
            PagedPresentModel.Content(pagedData, enableConnection, colors)
        }
    }

    override fun dataMappingTopList(data: PagingData<SessionPaged>): PagingData<PagedPresentModel>? {
        return null
    }

    /**
     * Recomputed on every read, so it uses the latest userKinds but the fixed timestamp.
     */
    override val countParameters: PagingSourceParameters get() {
        return PagingSourceParameters.Session(
            userCategory,
            userKinds.value,
            lastDateFlow.value,
            SessionListPresentType.OnDemandOnly
        )
    }

    /**
     * Sorting cannot change here; the paging source always uses EndTime.
     */
    override fun updateSortType(position: Int) {}

    fun goToMeeting(sessionPaged: SessionPaged) {
        sessionForMeetingDbModel = sessionPaged
        openRoom(sessionPaged)
    }

    /**
     * Opens the stored session only when the login succeeded, a session was stored and a user is
     * now present.
     */
    fun userLogged(isSuccess: Boolean) {
        viewModelScope.launch {
            if (isSuccess && sessionForMeetingDbModel != null && AppDelegate.instance.user != null) {
                _openRoom.value = SingleEventInfo(sessionForMeetingDbModel!!.id to sessionForMeetingDbModel!!.title)
            }
        }
    }

    /**
     * Builds the view model from fragment arguments, reading the prefilter list and the present
     * type.
     */
    class Factory(
        private val arguments: Bundle?,
        private val pagedRepository: SessionPagedRepository,
        private val filterRepository: FilterRepository?,
        private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // API 33 and above use the typed getter; older versions use the deprecated untyped
            // one.
            val queryArgument = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList("query", QueryFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList("query")
            }
            // The query is removed after it is read, so a later create with the same bundle gets
            // null prefilters.
            arguments?.remove("query")

            // Falls back to Session when the argument is missing or, on older APIs, is not a
            // SessionPresentType.
            val presentTypeArgument = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "argument.present.type",
                    SessionPresentType::class.java
                ) ?: SessionPresentType.Session
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("argument.present.type") as? SessionPresentType ?: SessionPresentType.Session
            }

            // The cast is unchecked and only holds when modelClass is OnDemandPagedViewModel or
            // one of its supertypes.
            return OnDemandPagedViewModel(pagedRepository, favouriteRepository, filterRepository, queryArgument, presentTypeArgument) as T
        }
    }
}
