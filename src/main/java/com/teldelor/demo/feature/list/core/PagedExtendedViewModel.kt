/*
 * Abstract paged list view model that adds filtering, debounced search, a filtered record count,
 * an optional top list and search analytics on top of PagedBaseViewModel. Filter models arrive
 * through onFiltersReceived, which publishes them to filterList and turns any default query
 * filters into checked entries of checkedFiltersFlow; setCheckedFilters and clearFilters later
 * replace that map. Search text reaches currentSearchTextFlow only after a 500 ms debounce.
 * preInvalidateSource reads both flows to publish a record count into countRecordsFlow.
 * onAfterInit turns recommendation updates off for recommendationKind, and onCleared turns them
 * back on.
 */
package com.teldelor.demo.feature.list.core

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.repository.paged.CounterPagedRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.extension.isNotNullOrEmpty
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.utils.links.QueryFilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * T must also implement EqualsInterface and ST must also implement SortTypeInterface. A null
 * counterRepository still lets counting run, but every count comes out as 0.
 */
abstract class PagedExtendedViewModel<T : Any, ST : Enum<ST>>(
    appDelegate: AppDelegate,
    counterRepository: CounterPagedRepository?,
    favouriteRepository: FavouriteRepository,
    defaultSort: SortGroup<ST>,
    enableTopList: Boolean = true,
    listPageSize: Int = 200,
) : PagedBaseViewModel<T, ST>(
    appDelegate,
    favouriteRepository,
    listPageSize
) where T : EqualsInterface, ST : SortTypeInterface {

    /**
     * Tag query filters match only when a subclass overrides this. While it stays null, no Tag
     * prefilter checks anything.
     */
    protected open val filterTypeTag: FilterModel.FilterType? = null

    val counterRepository: CounterPagedRepository? = counterRepository

    protected val thisTag: String = javaClass.simpleName
    /**
     * Holds the pending debounce launched by search, so that a newer call can cancel it.
     */
    private var searchJob: Job? = null
    private var searchTextCache: String? = null

    /**
     * Starts empty and changes only after a search call survives its 500 ms delay.
     */
    val currentSearchTextFlow = MutableStateFlow(String())
    /**
     * While true, the search supplement is hidden even if no filters are checked.
     */
    protected val searchInProgress = MutableStateFlow(false)
    private val topListEmptyState = MutableStateFlow(true)

    // Filter handling

    val checkedFiltersFlow = MutableStateFlow<Map<Int, Set<FilterModel>>?>(null)
    /**
     * Null until onFiltersReceived finishes. After that it holds the models from each
     * filterItem.filters call, with their nested items still attached.
     */
    private val _filterList = MutableStateFlow<List<FilterModel>?>(null)
    val filterList = _filterList.asStateFlow()

    // Top list

    // The top list holds the event's sponsors: none when the event shows no sponsors.
    val pagingTopListDataFlow: Flow<PagingData<PagedPresentModel>?> =
        if (enableTopList && sponsorsCount > 0) Pager(
            pagingConfig,
            pagingSourceFactory = { pagingTopListSource!! })
            .flow
            .cachedIn(viewModelScope)
            .map { dataMappingTopList(it) }
        else flow {}

    var isSearchEnabled = true

    // Search supplement

    private val _supplementIsVisible = MutableStateFlow(true)
    /**
     * Starts true. The combine in init keeps it true only while no filters are checked and no
     * search is in progress.
     */
    val supplementIsVisible = _supplementIsVisible.asStateFlow()
    abstract val sortItemsList: List<ST>
    /**
     * Lazy, so the abstract sortItemsList is read on first use rather than during base
     * construction, before a subclass has set it.
     */
    val sortTitleList: List<Int> by lazy { sortItemsList.map { it.titleResId } }

    // Handle (get/set) SortType

    abstract fun updateSortType(index: Int)

    /**
     * Null when neither a filter nor search text is active. Otherwise it shows progress first,
     * then the count.
     */
    private val _countRecordsFlow = MutableStateFlow<PageCountContainer?>(null)
    val countRecordsFlow = _countRecordsFlow.asStateFlow()
    /**
     * Starts at defaultSort. sortType returns its current value.
     */
    val _sortTypeFlow = MutableStateFlow(defaultSort)
    val sortTypeFlow = _sortTypeFlow.asStateFlow()
    val sortType: SortGroup<ST>
        get() = _sortTypeFlow.value

    private var invalidateTopListJob: Job? = null
    /**
     * Each call cancels the pending one, so a burst of calls within 5 ms leads to a single
     * invalidate. A null source is skipped.
     */
    private fun invalidateTopListSource() {
        invalidateTopListJob?.cancel()
        invalidateTopListJob = viewModelScope.launch {
            delay(5L)
            pagingTopListSource?.invalidate()
        }
    }

    private var invalidateJob: Job? = null
    /**
     * Holds the pending count job. preInvalidateSource cancels it so that only the latest count
     * gets published.
     */
    private var invalidateCounterJob: Job? = null

    init {
        viewModelScope.launch {
            // Emits whenever either flow changes. For example, a null map with no search in
            // progress gives true, while {3: {model}} gives false. launchIn(this) ties collection
            // to viewModelScope.
            combine(checkedFiltersFlow, searchInProgress) { filters, withAiSearch ->
                filters.isNullOrEmpty() && !withAiSearch
            }.onEach {
                _supplementIsVisible.value = it
            }.launchIn(this)
        }
    }

    /**
     * An empty list gives an empty map, not null, which still counts as "no filters" for the
     * supplement and for isFilteredList. isChecked on the models is left unchanged.
     */
    open fun setCheckedFilters(checked: List<FilterModel>) {
        viewModelScope.launch {
            checkedFiltersFlow.value = withContext(Dispatchers.Default) {
                // Locks on the view model, so that concurrent calls build their maps one at a
                // time. The LinkedHashMap keeps groups in first-seen order, and each HashSet drops
                // duplicate models.
                synchronized(this@PagedExtendedViewModel) {
                    val map = LinkedHashMap<Int, HashSet<FilterModel>>()
                    for (filterModel in checked) {
                        map.getOrPut(filterModel.groupId) { HashSet() }
                            .add(filterModel)
                    }
                    return@withContext map
                }
            }
        }
    }

    fun clearFilters() {
        viewModelScope.launch {
            // Unchecks every model in the current map before the map is cleared. handlePrefilters
            // puts these same instances into filterList, so they show as unchecked there too.
            checkedFiltersFlow.value?.let { map ->
                val filters = ArrayList<FilterModel>()
                for (value in map.entries)
                    filters.addAll(value.value)
                for (filterModel in filters)
                    filterModel.isChecked = false
            }
            checkedFiltersFlow.value = null
        }
    }

    /**
     * A null filterDataModel publishes an empty filterList and leaves checkedFiltersFlow
     * unchanged. checkedFiltersFlow is replaced only when defaultFilter is non-null, and it is set
     * before filterList is published.
     */
    fun onFiltersReceived(defaultFilter: List<QueryFilter>?, filterDataModel: FilterDataModel?) {
        viewModelScope.launch {
            val filters = ArrayList<FilterModel>()
            withContext(Dispatchers.Default) {
                if (filterDataModel != null) {
                    // The running offset is passed to each item through IntReference and advances
                    // only when filters returns non-null. For example, if the first item ends at
                    // 5, the next one starts from 5.
                    var offset = 0
                    filterDataModel.sortedList.forEach { filterItem ->
                        val offsetRef = IntReference(offset)
                        filterItem.filters(offsetRef)?.let {
                            filters.addAll(it)
                            offset = offsetRef.value
                        }
                    }
                    // Copied into a mutable list because handlePrefilters removes each query
                    // filter once it has matched.
                    val filterPrefilters = defaultFilter?.toMutableList()
                    if (filterPrefilters != null) {
                        val map = HashMap<Int, HashSet<FilterModel>>()
                        handlePrefilters(filters, filterPrefilters, map)
                        checkedFiltersFlow.value = map
                    }
                }
            }
            _filterList.value = filters
        }
    }

    /**
     * Walks the tree depth first. Section titles are never matched, but their children are still
     * visited. A matched query filter is removed, so it checks at most one model: the first match
     * in traversal order.
     */
    private fun handlePrefilters(
        filters: List<FilterModel>,
        filterPrefilters: MutableList<QueryFilter>,
        map: HashMap<Int, HashSet<FilterModel>>
    ) {
        for (filter in filters) {
            if (filter.itemType != FilterModel.FilterItemType.SectionTitle) {
                // Finds the first remaining query filter that matches this model. The match needs
                // both the model's groupType and a value or id comparison.
                val index = filterPrefilters.indexOfFirst { qf ->
                    return@indexOfFirst when (qf) {
                        is QueryFilter.ExhibitorCategory ->
                            filter.groupType == FilterModel.FilterType.ExhibitorCategory &&
                                    qf.value == filter.id

                        is QueryFilter.Hall ->
                            filter.groupType == FilterModel.FilterType.Hall &&
                                    qf.value == filter.id

                        // IsNew carries no value and matches only the model whose id is 1.
                        QueryFilter.IsNew ->
                            filter.groupType == FilterModel.FilterType.IsNew &&
                                    filter.id == 1L

                        is QueryFilter.ParticipantCategory ->
                            filter.groupType == FilterModel.FilterType.ParticipantCategory &&
                                    qf.value == filter.id

                        is QueryFilter.Tag ->
                            filterTypeTag?.let { ft ->
                                filter.groupType == ft &&
                                        qf.value == filter.id
                            } ?: false

                        is QueryFilter.Country ->
                            filter.groupType == FilterModel.FilterType.Country &&
                                    qf.value == filter.id

                        is QueryFilter.Custom -> {
                            // isInterest picks the group: true selects interest, false selects
                            // activity, and null selects product categories. The model's
                            // parentFilterId must also equal qf.id.
                            when (qf.isInterest) {
                                true -> filter.groupType == FilterModel.FilterType.InterestCategory
                                false -> filter.groupType == FilterModel.FilterType.ActivityCategory
                                null -> filter.groupType == FilterModel.FilterType.ProductCategory
                            } && filter.parentFilterId != null &&
                                    filter.parentFilterId == qf.id &&
                                    qf.value == filter.id
                        }

                        is QueryFilter.Profile -> {
                            // Only Field groups match, keyed by fieldName. A Checkbox field
                            // matches whenever the model's value is "1", whatever qf.value is.
                            // Other field types need qf.value to equal the model's value.
                            when (filter.groupType) {
                                is FilterModel.FilterType.Field ->
                                    qf.key == filter.fieldName &&
                                            ((filter.groupType as FilterModel.FilterType.Field).fieldType ==
                                                    ProfileFieldType.Checkbox
                                                    && filter.value == "1"
                                                    || (filter.groupType as FilterModel.FilterType.Field).fieldType !=
                                                    ProfileFieldType.Checkbox
                                                    && qf.value == filter.value)
                                else -> false
                            }
                        }

                        is QueryFilter.SessionType ->
                            filter.groupType == FilterModel.FilterType.SessionType &&
                                    qf.value == filter.id

                        is QueryFilter.ActivityCategory ->
                            filter.groupType == FilterModel.FilterType.ActivityCategory &&
                                    qf.value == filter.id

                        is QueryFilter.BusinessAreaCategory ->
                            filter.groupType == filterTypeBusinessArea &&
                                    qf.value == filter.id

                        is QueryFilter.SessionTag ->
                            filter.groupType == FilterModel.FilterType.SessionTag &&
                                    qf.value == filter.id

                        is QueryFilter.SessionTrack ->
                            filter.groupType == FilterModel.FilterType.SessionTrack &&
                                    qf.value == filter.id

                        is QueryFilter.SessionEType ->
                            filter.groupType == FilterModel.FilterType.SessionType &&
                                    qf.value == filter.id

                        else -> false
                    }
                }
                // The matched model is marked checked and added under its groupId, so the map and
                // filterList share the instance.
                if (index >= 0) {
                    filterPrefilters.removeAt(index)
                    filter.isChecked = true
                    map.getOrPut(filter.groupId) { HashSet() }
                        .add(filter)
                }
            }
            filter.items?.let {
                handlePrefilters(it, filterPrefilters, map)
            }
        }
    }

    /**
     * Text typed within 500 ms of the previous call replaces it. For example, "a" then "ab"
     * publishes only "ab". Empty text is still published, which clears the search.
     */
    fun search(searchText: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(500L)
            // The last non-empty text is kept for sendSearchAnalytics.
            if (searchText.isNotEmpty()) searchTextCache = searchText
            currentSearchTextFlow.value = searchText
        }
    }

    abstract val filterTypeBusinessArea: FilterModel.FilterType

    /**
     * collectLatest suspends for as long as appConfigFlow emits. Each configuration emission
     * schedules a top-list invalidation.
     */
    override suspend fun onAfterInit() {
        val rm = appDelegate.recommendationManager
        rm.setEnableUpdate(false, recommendationKind)
        appConfigFlow.collectLatest {
            invalidateTopListSource()
        }
    }

    fun toggleViewType() {
        viewModelScope.launch {
            // Any presentType other than List becomes List.
            presentType =
                if (presentType == ListPresentType.List) ListPresentType.Grid else ListPresentType.List
        }
    }

    /**
     * Does nothing when countParameters is null. After the 5 ms delay the flows are read again, so
     * the count uses their latest values. hasFilters ignores search text, so a search alone gives
     * hasFilters false.
     */
    protected override fun preInvalidateSource() {
        invalidateCounterJob?.cancel()
        val paramForCounter = countParameters
        if (paramForCounter != null) {
            invalidateCounterJob = viewModelScope.launch {
                delay(5L)
                val hasFilters = !checkedFiltersFlow.value.isNullOrEmpty()
                val isFilterOrSearch =
                    currentSearchTextFlow.value.isNotEmpty() || !checkedFiltersFlow.value.isNullOrEmpty()
                if (!isFilterOrSearch) {
                    _countRecordsFlow.value = null
                } else {
                    _countRecordsFlow.value =
                        PageCountContainer(0, progress = true, hasFilters = hasFilters)
                    // Runs on IO. Meanwhile the progress container holding 0 stays visible, unless
                    // a newer call cancels this job first.
                    val count = withContext(Dispatchers.IO) {
                        val num = counterRepository?.countByFilters(
                            checkedFiltersFlow.value,
                            currentSearchTextFlow.value,
                            paramForCounter
                        ) ?: 0
                        return@withContext PageCountContainer(
                            num, progress = false, hasFilters = hasFilters
                        )
                    }
                    _countRecordsFlow.value = count
                }
            }
        }
    }

    fun updateSearchState(inProgress: Boolean) {
        searchInProgress.value = inProgress
    }

    fun updateTopListEmptyState(isEmpty: Boolean) {
        topListEmptyState.value = isEmpty
    }

    fun isFilteredList(): Boolean {
        // True only for a non-null, non-empty map.
        return checkedFiltersFlow.value?.isEmpty() == false
    }

    fun isEmptySearch(): Boolean {
        // True when filters are checked or search text is non-empty.
        return isFilteredList() || currentSearchTextFlow.value.isNotNullOrEmpty()
    }

    protected override val sponsorsCount: Int
        get() {
            // Falls back to 0 when there is no event. This value is read while
            // pagingTopListDataFlow is being built, so it decides once whether a top list exists.
            return appDelegate.event?.sponsorsCount ?: 0
        }

    /**
     * Null turns off record counting in preInvalidateSource.
     */
    abstract val countParameters: PagingSourceParameters?

    protected abstract fun dataMappingTopList(data: PagingData<T>): PagingData<PagedPresentModel>?
    abstract val analyticObjectType: AnalyticObjectType?
    protected abstract val recommendationKind: RecommendationManager.Kind
    /**
     * Must be non-null by the time the top-list pager first asks for a source, because the factory
     * dereferences it with !!.
     */
    protected abstract var pagingTopListSource: PagingSource<Int, T>?

    fun sendSearchAnalytics() {
        // Sends at most once per cached text and then clears it. If analyticObjectType is null,
        // nothing is sent but the cache is still cleared.
        if (!searchTextCache.isNullOrEmpty()) {
            analyticObjectType?.let {
                AppDelegate.instance.sendAnalytics(
                    AnalyticSourceData(
                        AnalyticAction.Search,
                        it,
                        searchTextCache!!
                    )
                )
            }
            searchTextCache = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reverses the setEnableUpdate(false) made in onAfterInit for the same kind.
        appDelegate.recommendationManager.setEnableUpdate(true, recommendationKind)
    }

    companion object {
        private val TAG = PagedExtendedViewModel::class.java.simpleName
    }
}
