/*
 * Drives the paged exhibitor list, remapping each exhibitor for display and, when no filters or
 * search apply, inserting one recommendations block into the list. The init block wires the app
 * config, sort, search, filter, recommendation and supplement flows so that any emission
 * invalidates the paging source. The paging source getters then rebuild it from the current values
 * of those flows. The init block also opens exhibitor profiles named by a notification, navigation
 * arguments or a QR deep link, and reports them through single-shot LiveData events. The nested
 * Factory reads these inputs from a fragment's argument Bundle.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.feature.list.core.PagedExtendedFragment
import com.teldelor.demo.feature.list.core.PagedExtendedViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagerPresentViewType
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.main.ShowProfileInfo
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.RecommendListDataModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.paged.ExhibitorPagedRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only repository, filterRepository and showExhibitorInfo may be null; a null repository makes
 * every profile lookup yield nothing, so no show event is posted.
 */
class ExhibitorPagedViewModel(
    private val repository: DbRepository?,
    private val pagedRepo: ExhibitorPagedRepository,
    private val filterRepository: FilterRepository?,
    favouriteRepository: FavouriteRepository,
    notificationAccount: Long?,
    showExhibitorInfo: ShowProfileInfo?,
    preFiltersList: List<QueryFilter>?,
    private var deepLinkQR: DeepLinkTarget?,
) : PagedExtendedViewModel<ExhibitorPagedDataModel, SortGroup.Exhibitors.ExhibitorsSortType>(
    AppDelegate.instance, pagedRepo, favouriteRepository, SortGroup.Exhibitors(SortGroup.Exhibitors.ExhibitorsSortType.Name, true)) {
    companion object {
        private val TAG = ExhibitorPagedViewModel::class.java.simpleName
        /**
         * Count of separator slots after the list head at which the recommendations block is
         * placed: slot 0 lies before the first exhibitor, so slot 6 lies between the 6th and 7th
         * exhibitors.
         */
        private const val ItemIndexForInsertList = 6
    }

    /**
     * Collection of the current recommendation source; updateRecommendJob cancels it before
     * starting a new one, so only one collection runs at a time.
     */
    private var recommendJob: Job? = null
    /**
     * Latest mapped recommendations; mapping reads the value at call time, and each new value also
     * invalidates the paging source through the merged flows in init.
     */
    private val recommendListFlow = MutableStateFlow<List<PagedPresentModel.Content<ExhibitorPagedDataModel>>>(emptyList())
    private val recommendControlled = ControlledRunner<List<PagedPresentModel.Content<ExhibitorPagedDataModel>>>()
    override val recommendationKind: RecommendationManager.Kind = RecommendationManager.Kind.Exhibitor

    /**
     * Carries the account to open and, for QR links, the deep link itself; the ById and ByName
     * lookups send a null second member.
     */
    private val _showExhibitor = MutableLiveData<SingleEventInfo<Pair<Account, DeepLinkTarget?>>>()
    val showExhibitor = _showExhibitor.asLiveData()

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Exhibitor
    override val filterTypeBusinessArea: FilterModel.FilterType.ProductCategory = FilterModel.FilterType.ProductCategory
    override val filterTypeTag: FilterModel.FilterType.ExhibitorTag = FilterModel.FilterType.ExhibitorTag

    private val _notificationPerson = MutableLiveData<SingleEventInfo<Account>>()
    val personFromNotification = _notificationPerson.asLiveData()

    /**
     * updateSortType treats its index as a position in this list, so the enum's declaration order
     * is the order the UI must show.
     */
    override val sortItemsList: List<SortGroup.Exhibitors.ExhibitorsSortType> by lazy {
        SortGroup.Exhibitors.ExhibitorsSortType.values().toList()
    }

    /**
     * A notification account is looked up in its own coroutine, independent of the sequence
     * launched below.
     */
    init {
        if (notificationAccount != null) {
            requestNotificationPerson(notificationAccount)
        }
        viewModelScope.launch {
            // Filters are fetched first; preFiltersList from the navigation query is passed to
            // onFiltersReceived together with the result.
            filterRepository?.apply {
                getExhibitorFilters { res ->
                    onFiltersReceived(preFiltersList, res)
                }
            }
            Log.d(TAG, "appConfigFlow: ${appConfigFlow}")
            Log.d(TAG, "_sortTypeFlow: ${_sortTypeFlow}")
            Log.d(TAG, "currentSearchTextFlow: ${currentSearchTextFlow}")
            Log.d(TAG, "checkedFiltersFlow: ${checkedFiltersFlow}")
            Log.d(TAG, "recommendListFlow: ${recommendListFlow}")
            // Each app config emission restarts the recommendation collection with the new config
            // and display settings.
            appConfigFlow.onEach {
                Log.d(TAG, "merge.recommend: $it")
                updateRecommendJob()
            }.launchIn(this)
            // Any change to config, sort, search, checked filters, recommendations or supplement
            // visibility invalidates the paging source, and the getters below then rebuild it from
            // the new values.
            merge(
                appConfigFlow,
                _sortTypeFlow,
                currentSearchTextFlow,
                checkedFiltersFlow,
                recommendListFlow,
                supplementIsVisible
            )
                .onEach {
                    Log.d(TAG, "merge.source: $it")
                    invalidateSource()
                }
                .launchIn(this)

            // Both lookups run on the IO dispatcher, and a null result, whether from no match or a
            // null repository, posts no event.
            showExhibitorInfo?.let {
                when(it) {
                    is ShowProfileInfo.ById -> withContext(Dispatchers.IO) { repository?.exhibitorAccountById(it.id) }
                    is ShowProfileInfo.ByName -> withContext(Dispatchers.IO) { repository?.exhibitorBySlug(it.name) }
                }
            }?.also { profile ->
                _showExhibitor.value = SingleEventInfo(Pair(profile, null))
            }

            // A deep link carrying a parentId opens that parent account, otherwise its own id.
            deepLinkQR?.also { deepLink ->
                val accountId = deepLink.parentId ?: deepLink.id
                withContext(Dispatchers.IO) { repository?.exhibitorAccountById(accountId) }
                    ?.also { person ->
                        _showExhibitor.value = SingleEventInfo(Pair(person, deepLinkQR))
                        // Cleared after a successful lookup so the same deep link is not handled a
                        // second time.
                        deepLinkQR = null
                        // A signed-in user with a person who is not the scanned exhibitor gets
                        // that exhibitor marked as favourite; the completion callback ignores its
                        // result.
                        if (appDelegate.user?.person != null && appDelegate.user?.accountId != person.account.id) {
                            person.changeFavorite(true, appDelegate.updateRepository) { _, _, _ -> }
                        }
                    }
            }
            // Runs after the filter, profile and deep link steps of this coroutine.
            onAfterInit()
        }

    }
    /**
     * Adds the recommendations block on top of mappingCore. showRecommendList and index live in
     * the closure, so they persist across every separator call for this PagingData.
     */
    private fun mapping(data: PagingData<ExhibitorPagedDataModel>, searchText: String?): PagingData<PagedPresentModel> {
        val appConfig = appConfigFlow.value
        val colorsConfig = appConfig?.colors ?: ColorsConfig()
        val recommendList = recommendListFlow.value
        // Recommendations show only with no checked filters, no search in progress and a non-empty
        // recommendation list.
        val hasDefaultFilters = checkedFiltersFlow.value.isNullOrEmpty() && !searchInProgress.value && recommendList.isNotEmpty()
        var showRecommendList = false
        var index = 0
        return mappingCore(data, searchText).let {
            if (hasDefaultFilters.not()) {
                it
            } else {
                it.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { upPerson, downPerson ->
                    if (upPerson == null && downPerson == null) return@insertSeparators null //list is empty
                    // The head separator has no item above it. Counting starts only once the head
                    // is seen, so a list that is never loaded from its start gets no block.
                    if (upPerson == null) {
                        showRecommendList = true
                    }
                    // Recommendations go at the fixed position, or at the end of a shorter list
                    val result =  if (showRecommendList && (downPerson == null && index < ItemIndexForInsertList || index == ItemIndexForInsertList)) {
                        Log.d(TAG, "mapping# recommendation recommendList=${recommendList.size}")
                        PagedPresentModel.Content(
                            RecommendListDataModel(
                                0,
                                recommendList,
                                R.string.recommended_exhibitors
                            ),
                            favoritePermission = false,
                            colors = colorsConfig,
                            viewType = PagerPresentViewType.Internal
                        )
                    } else {
                        null
                    }
                    if (showRecommendList) {
                        index++
                    }
                    result
                }
            }
        }
    }
    /**
     * Shared by the main list and the sponsored top list. Display settings are read once per call,
     * and each exhibitor model is updated in place before it is wrapped.
     */
    private fun mappingCore(data: PagingData<ExhibitorPagedDataModel>, searchText: String?): PagingData<PagedPresentModel> {
        val appConfig = appConfigFlow.value
        val colorsConfig = appConfig?.colors ?: ColorsConfig()
        // The connect button requires connections enabled in config and a signed-in user.
        val showConnectButton = (appConfig?.enableConnection ?: false) && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        val showNew = !(appDelegate.event?.hideFilterIsNew ?: false)
        val showLocation = !(appDelegate.commonSettings.hide?.exhibitorList?.location ?: false)
        return data.map { exhibitor ->
            exhibitor.updateImageInfo(imageBucket, showPlaceholder)
            // Search text is passed so matches can be marked; the top list and recommendations
            // pass null.
            exhibitor.updateSearch(searchText, colorsConfig, showLocation)
            exhibitor.updateShowNew(showNew)
            PagedPresentModel.Content(exhibitor, showConnectButton, colorsConfig)
        }
    }

    /**
     * Posts the exhibitor for a notification account as a one-time event, or nothing if the lookup
     * returns null.
     */
    private fun requestNotificationPerson(accountId: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository?.exhibitorByAccount(accountId)
            }
                ?.also { account ->
                    _notificationPerson.value = SingleEventInfo(account)
                }
        }
    }
    /**
     * The display settings are captured when this is called, so they only follow config changes
     * that re-trigger it.
     */
    private suspend fun updateRecommendJob() {
        recommendJob?.cancel()
        val appConfig = appConfigFlow.value
        val showConnectButton = (appConfig?.enableConnection ?: false) && appDelegate.user != null
        val colorsConfig = appConfig?.colors ?: ColorsConfig()
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        val showNew = !(appDelegate.event?.hideFilterIsNew ?: false)
        val showLocation = !(appDelegate.commonSettings.hide?.exhibitorList?.location ?: false)

        recommendJob = pagedRepo.exhibitorsRecommendSource(appConfig)
            .onEach {
                // Each emitted list is mapped off the main thread on Dispatchers.Default through
                // recommendControlled.cancelPreviousThenRun.
                val recommendList = recommendControlled.cancelPreviousThenRun {
                    withContext(Dispatchers.Default) {
                        it.map { exhibitor ->
                            exhibitor.updateImageInfo(imageBucket, showPlaceholder)
                            exhibitor.updateSearch(null, colorsConfig, showLocation)
                            exhibitor.updateShowNew(showNew)
                            PagedPresentModel.Content(exhibitor, showConnectButton, colorsConfig)
                        }
                    }
                }
                Log.d(TAG, "updateRecommendJob recommendList: ${recommendList.size}")
                recommendListFlow.value = recommendList
            }
            .launchIn(viewModelScope)
    }

    /**
     * The main list uses the current search text and may contain the recommendations block.
     */
    override fun dataMapping(data: PagingData<ExhibitorPagedDataModel>): PagingData<PagedPresentModel> {
        return mapping(data, currentSearchTextFlow.value)
    }

    /**
     * The top list shows sponsored exhibitors without search marking or recommendations.
     */
    override fun dataMappingTopList(data: PagingData<ExhibitorPagedDataModel>): PagingData<PagedPresentModel> {
        return mappingCore(data, null)
    }

    override val countParameters: PagingSourceParameters? get() {
        return PagingSourceParameters.CheckPermissions(appConfigFlow.value)
    }

    // Recreated when missing or invalidated
    override var pagingSource: PagingSource<Int, ExhibitorPagedDataModel>? = null
        get() {
            // Filters, sort and search are read only when the source is rebuilt, so the existing
            // source keeps its old values until it becomes invalid.
            if (field == null || field?.invalid == true) {
                // One read of sortType supplies both the sort type and the direction.
                val _sortType = sortType
                field = pagedRepo.exhibitorsSource(
                    appConfigFlow.value, _sortType.selected, _sortType.sortAscending,
                    currentSearchTextFlow.value,
                    checkedFiltersFlow.value,
                )
            }
            return field
        }

    // Recreated when missing or invalidated
    override var pagingTopListSource: PagingSource<Int, ExhibitorPagedDataModel>? = null
        get() {
            if (field == null || field?.invalid == true) {
                // Sponsored exhibitors are fetched with sponsorsCount passed from the base class.
                field = pagedRepo.sponsoredExhibitors(
                    appConfigFlow.value, sponsorsCount
                )
            }
            return field
        }

    /**
     * Choosing the current sort type again flips its direction, while a different type starts
     * ascending; an index outside sortItemsList is ignored. Example: Name ascending, then Name
     * again gives Name descending.
     */
    override fun updateSortType(index: Int) {
        viewModelScope.launch {
            sortItemsList.getOrNull(index)?.also { type ->
                val currentSort = sortType
                // Setting _sortTypeFlow invalidates the source through the merged flows in init.
                _sortTypeFlow.value = if (type == currentSort.selected) {
                    SortGroup.Exhibitors(type, !currentSort.sortAscending)
                } else {
                    SortGroup.Exhibitors(type, true)
                }
            }
        }
    }
    /**
     * Builds the view model from the fragment's argument Bundle; a null Bundle yields no filters,
     * notification, profile or deep link.
     */
    class Factory(
        private val arguments: Bundle?,
        private val repository: DbRepository?,
        private val pagedRepository: ExhibitorPagedRepository,
        private val filterRepository: FilterRepository?,
        private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val query = arguments?.getParcelableArrayList<QueryFilter>("query")
            val notificationPerson = arguments?.getLongOptional(ExhibitorPagedFragment.ARG_NOTIFICATION_PERSON_ACCOUNT)
            val pickActionName = arguments?.getString(ExhibitorPagedFragment.TAG_SHOW_EXHIBITOR_PROFILE_NAME)
            // A profile name takes precedence over a profile id when both arguments are present.
            val profileInfo = if (pickActionName != null) {
                ShowProfileInfo.ByName(pickActionName)
            } else arguments?.getLongOptional(ExhibitorPagedFragment.TAG_SHOW_EXHIBITOR_PROFILE_ID)?.let {
                ShowProfileInfo.ById(it)
            }
            val deepLink = arguments?.getParcelable<DeepLinkTarget>(ExhibitorPagedFragment.TAG_SHOW_EXHIBITOR_DEEPLINK)
            return ExhibitorPagedViewModel(
                repository,
                pagedRepository,
                filterRepository,
                favouriteRepository,
                notificationPerson,
                profileInfo,
                query,
                deepLink
            ).apply {
                // Opening from a deep link clears the app-wide deep link on AppDelegate, so it is
                // not handled again.
                if (arguments?.getBoolean(PagedExtendedFragment.TAG_FROM_DEEPLINK) == true) {
                    //reset deepLink
                    AppDelegate.instance.also { appDelegate ->
                        appDelegate.deepLink = null
                    }
                }
            } as T
        }
    }
}
