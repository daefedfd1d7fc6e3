/*
 * Keeps one filterable, searchable and sortable list of items for a screen, plus an optional list
 * of recommendations. startRequestData subscribes to colour-time, account, config and
 * scanned-account streams. The config and scanned streams restart itemsListFlowHandler, which
 * rebuilds the filter tree, applies any query prefilters and replaces sourceItems. Every change
 * ends in prepareData, which runs re-wrap, filter, post-filter, search and sort in that order and
 * publishes the result through presentedItems. Subclasses supply the data flows, filter matching,
 * search test and comparators.
 */
package com.teldelor.demo.filterable.paged

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterablePresentedItems
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.ProfileFieldType
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getObjectScopeName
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
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Comparator
import kotlin.coroutines.CoroutineContext

/**
 * T must implement FavoriteInterface because rows are re-wrapped by item id and scanned-account
 * membership is checked against that id.
 */
abstract class PagedListViewModel<T>(
    private val listFragmentClass: String,
    val isEmbeddedView: Boolean = false,
    internal var preFiltersList: List<QueryFilter>? = null
) : ViewModel() where T : Any, T : FavoriteInterface {

    companion object {
        private const val TAG = "PagedListViewModel"
        const val initialEmbeddedItemsCount = 3
    }

    var enableExpand = false
        internal set

    var enableSearch = true
    var enableTopButtons = true
    var searchText: String? = null

    /**
     * Wrapped rows as last loaded; prepareData replaces them with re-wrapped copies when colours
     * or account data change.
     */
    internal var sourceItems: List<FilterItemWrapper<T>> = emptyList()
    private var preFilteredItems: List<FilterItemWrapper<T>> = emptyList()
    /**
     * Result of the last filter pass, reused when a call to prepareData asks for no filtering.
     */
    private var filteredItems: List<FilterItemWrapper<T>> = emptyList()
    /**
     * Holds the last non-empty search text, so clearing the field does not lose it before
     * sendSearchAnalytics reports it.
     */
    private var searchTextCache: String? = null
    /**
     * Collection of the current items flow; cancelled before each restart so only one collector
     * feeds sourceItems.
     */
    private var getItemsListJob: Job? = null

    internal var recommendationSourceList: List<FilterItemWrapper<T>>? = null
    private var userAccountJob: Job? = null
    internal var recommendationsJob: Job? = null

    /**
     * Set once the first item list has arrived from the flow.
     */
    internal var listReady = false
    internal var listReadyRecommendation = false

    /**
     * Starts with a null list, so observers can tell that nothing has loaded yet from an empty
     * result.
     */
    private val _presentedItems = MutableStateFlow(FilterablePresentedItems<T>(null, false))
    val presentedItems: StateFlow<FilterablePresentedItems<T>> = _presentedItems.asStateFlow()
    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<T>>>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<T>>> =
        _presentedRecommendationItems

    protected val _showAdditionalButton = MutableStateFlow(false)
    val showAdditionalButton: StateFlow<Boolean> = _showAdditionalButton.asStateFlow()

    internal val _filterList = MutableLiveData<List<FilterModel>>()
    val filterList: LiveData<List<FilterModel>> = _filterList

    /**
     * Checked filters grouped by group id; doFilter visits the groups in insertion order.
     */
    internal open val checkedFilterList = LinkedHashMap<Int, Set<FilterModel>>()

    protected val _sortAscending = MutableStateFlow(true)
    val sortAscending: StateFlow<Boolean> = _sortAscending.asStateFlow()

    private val _progressData = MutableStateFlow(false)
    val progressData: StateFlow<Boolean> = _progressData.asStateFlow()

    /**
     * The public progress flow is true only when top buttons are enabled, so a list without them
     * never shows progress.
     */
    protected var progress = false
        set(value) {
            field = value
            _progressData.value = enableTopButtons && value
        }

    /**
     * One runner per pipeline stage, so a new prepareData call can cancel the same stage of a
     * previous call still in flight.
     */
    private val controlled = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledDataRequests = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledFiltering = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledAfterFiltering = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledSearching = ControlledRunner<List<FilterItemWrapper<T>>>()

    /**
     * When invoked, clears progress; it is combined into both dispatcher contexts below.
     */
    protected val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        progress = false
    }
    internal val contextDefault: CoroutineContext = Dispatchers.Default + errorHandler
    protected val contextIO: CoroutineContext = Dispatchers.IO + errorHandler

    internal var userAccount: UserAccount? = AppDelegate.instance.user?.account
    /**
     * Last colour-time signature received; rows are wrapped with it and recommendations are copied
     * with it.
     */
    internal var colorLastTime = 0L

    /**
     * Pairs the list class name with the item count; the count stays null until onListReady
     * reports it.
     */
    private val _itemsCount = MutableStateFlow<Pair<String, Int?>>(listFragmentClass to null)
    val itemsCount: StateFlow<Pair<String, Int?>> = _itemsCount.asStateFlow()

    // Only an embedded list can be collapsed
    var isExpanded: Boolean = !isEmbeddedView
        get() = if (isEmbeddedView) field else true
        set(value) {
            field = value
            // Changing the expansion state republishes the list with full filtering.
            viewModelScope.launch {
                prepareData()
            }
        }

    internal val controlledTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()
    internal val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()

    var supplementWrapHeight = 0

    /**
     * Supplementary content starts hidden for an embedded list and shown otherwise.
     */
    private val _isSupplementEnable = MutableStateFlow(!isEmbeddedView)
    val isSupplementEnable: StateFlow<Boolean> = _isSupplementEnable.asStateFlow()

    var isFilteredList = false
        internal set

    internal val thisTag = getObjectScopeName()

    internal var configSource: Config? = AppDelegate.instance.config
    /**
     * Initial snapshot of scanned account ids; startRequestData replaces it whenever the scanned
     * list changes.
     */
    internal var scannedListSource: List<Long> =
        AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value ?: emptyList()

    private val showImagePlaceholders =
        AppDelegate.instance.config?.showImagePlaceholders ?: true

    private val attachedAction = MutableStateFlow(false)
    private val controlledRecommendationPrepare = ControlledRunner<List<FilterItemWrapper<T>>>()

    abstract fun getFilterTypeTag(): FilterModel.FilterType?
    abstract fun getFilterTypeBusinessArea(): FilterModel.FilterType?
    abstract fun getAnalyticObjectType(): AnalyticObjectType?

    abstract fun searchText(model: FilterItemWrapper<T>, text: String?): Boolean
    abstract fun sortingSelectorAscending(): Comparator<FilterItemWrapper<T>>
    abstract fun sortingSelectorDescending(): Comparator<FilterItemWrapper<T>>

    /**
     * Receives the scanned account ids as excludedList; each emission fully replaces sourceItems.
     */
    protected abstract suspend fun getItemsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<T>>
    /**
     * Called once per checked filter by doFilter, on the list left by the previous groups.
     */
    abstract fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>>
    /**
     * Builds the filter tree for the given items; a null result is treated as no filters.
     */
    internal abstract suspend fun prepareFiltersList(items: List<T>): List<FilterModel>?

    open suspend fun getRecommendationsListFlow(
        config: Config?,
        excludedList: List<Long>
    ): Flow<List<T>>? {
        // With this default the recommendation list is never loaded.
        return null
    }

    internal open suspend fun doFilter(
        filters: Map<Int, Set<FilterModel>>,
        list: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        // Filters in one group are joined with OR and groups are joined with AND. For example,
        // groups {A, B} then {C} first keep rows matching A or B, without duplicates, then keep
        // only those of them matching C. Empty groups and an empty map leave the list unchanged.
        return withContext(contextDefault) {
            filters.values.fold(list) { current, group ->
                if (group.isEmpty()) current
                else group.flatMap { applyFilterModel(it, current) }.distinct()
            }
        }
    }

    internal open suspend fun postFiltering(
        source: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>>? {
        // Returning null keeps the filtered list as it is.
        return null
    }

    internal open suspend fun startRecommendations(
        config: Config?,
        scannedList: List<Long>
    ): Flow<List<T>>? {
        // On each recommendation emission the items are wrapped, marked ready and published again
        // with current colours.
        return getRecommendationsListFlow(config, scannedList)?.onEach { items ->
            recommendationSourceList = items.map { FilterItemWrapper(it) }
            listReadyRecommendation = true
            prepareRecommendationList(config, updateColors = true)
        }
    }

    fun getIsFilteredList(): Boolean = isFilteredList

    fun itemOnPosition(position: Int): T? {
        // Returns null when nothing has been presented yet or the position is out of range.
        return presentedItems.value.list?.getOrNull(position)?.item
    }

    /**
     * Based on the unfiltered source, so a list emptied by filters or search is not reported as
     * empty.
     */
    val isEmptyItemsList: Boolean
        get() = sourceItems.isEmpty()

    protected open fun getRepository(): DbRepository? {
        return AppDelegate.instance.dbRepository
    }

    protected fun getSponsorsCount(): Int {
        // Falls back to 0 when no event is loaded.
        return AppDelegate.instance.event?.sponsorsCount ?: 0
    }

    override fun onCleared() {
        super.onCleared()
        // Both jobs also run in viewModelScope; they are cancelled here explicitly as well.
        getItemsListJob?.cancel()
        userAccountJob?.cancel()
    }

    open fun onListReady(size: Int) {
        viewModelScope.launch {
            _itemsCount.value = listFragmentClass to size
        }
    }

    fun onSorting() {
        viewModelScope.launch {
            // The new direction is passed explicitly because _sortAscending still holds the old
            // value until after prepareData is called.
            val newValue = sortAscending.value.not()
            prepareData(
                filtering = false,
                sorting = true,
                sortAscending = newValue
            )
            _sortAscending.value = newValue
        }
    }

    /**
     * Launches the whole pipeline: optional re-wrap, filtering or reuse of filteredItems,
     * postFiltering, search, then sort. With no source items, an empty list is published directly.
     * The ControlledRunner calls return nullable results; a null from filtering keeps the previous
     * filteredItems.
     */
    internal fun prepareData(
        filtering: Boolean = true,
        sorting: Boolean = false,
        sortAscending: Boolean = _sortAscending.value,
        updateColors: Boolean = false,
        updateUserAccountId: Boolean = false,
        isFilterCleared: Boolean = false,
    ) {
        viewModelScope.launch {
            val items = sourceItems
            val list = if (items.isEmpty()) {
                // Locks on the view model before clearing filteredItems.
                synchronized(this@PagedListViewModel) {
                    filteredItems = emptyList()
                    filteredItems
                }
            } else {
                // Re-wrapping replaces every wrapper, so filtering below must run again on the new
                // wrappers even when filtering is false.
                if (updateColors || updateUserAccountId) {
                    val colorTime = colorLastTime
                    val user = AppDelegate.instance.user
                    val userId = user?.accountId
                    val permissions = configSource?.userPermissions
                    val usersList = scannedListSource
                    val connectionEnabled = configSource?.isEnableConnection == true
                    // Chat is allowed only when the config enables messaging and the user also has
                    // member chats enabled.
                    val chatEnabled =
                        configSource?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
                    val meetingsEnabled = user?.userMemberMeetingsEnabled == true
                    val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
                    val showImagePlaceholders =
                        AppDelegate.instance.config?.showImagePlaceholders == true
                    val result = withContext(Dispatchers.Default) {
                        // Each row is wrapped again with the scanned mark, the actions allowed
                        // now and the current colour time, as the filterable list does.
                        items.map {
                            FilterItemWrapper.getWrapper(
                                it.item,
                                usersList.contains(it.item.id),
                                connectionEnabled,
                                chatEnabled,
                                meetingsEnabled,
                                userId,
                                permissions,
                                exhibitorId,
                                colorTime,
                                showImagePlaceholders
                            )
                        }.sortedWith(
                            compareByDescending {
                                // Only a colour time newer than colorTime would raise a row; every
                                // row was just wrapped with colorTime, and sortedWith is stable, so
                                // the rows keep their current order.
                                if (it.colorLastTime > colorTime) it.colorLastTime else 0L
                            }
                        )
                    }
                    sourceItems = result
                }

                controlledFiltering.cancelPreviousThenRun {
                    // checkedFilterList is copied first, so later changes to it do not affect this
                    // pass.
                    if (filtering || updateColors || updateUserAccountId) doFilter(checkedFilterList.toMap(), sourceItems)
                    else filteredItems
                }?.also { resultList ->
                    filteredItems = resultList
                }
                val filtered = filteredItems
                // Works on a local snapshot, so a concurrent change to filteredItems does not
                // alter this stage's input.
                val postFiltered = controlledAfterFiltering.cancelPreviousThenRun {
                    postFiltering(filtered) ?: filtered
                }
                // Search runs before sort, so only matching rows are sorted; this result becomes
                // the published list.
                controlled.cancelPreviousThenRun {
                    sort(sortAscending, search(searchText, postFiltered ?: filteredItems))
                }
            }
            // The flag is true only for a sort toggle or when all filters were just cleared.
            _presentedItems.value = FilterablePresentedItems(
                list,
                (sorting || isFilterCleared)
            )
        }
    }

    internal suspend fun search(
        text: String?,
        filtered: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        return withContext(contextDefault) {
            // Null or empty text returns the list unchanged.
            if (text.isNullOrEmpty()) filtered
            else filtered.filter { searchText(it, text) }
        }
    }

    internal suspend fun sort(
        order: Boolean,
        list: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        return withContext(contextDefault) {
            // true selects the ascending comparator and false the descending one.
            list.sortedWith(if (order) sortingSelectorAscending() else sortingSelectorDescending())
        }
    }

    // Marks the filters matching the query filters as checked and takes the matched query filters out
    internal fun handlePrefilters(
        filters: List<FilterModel>,
        queryFilters: MutableList<QueryFilter>,
        checkedMap: HashMap<Int?, HashSet<FilterModel>>
    ) {
        // Walks the filter tree depth first, visiting children after their parent.
        for (filter in filters) {
            // Section titles are never checked, but their children are still visited.
            if (filter.itemType != FilterModel.FilterItemType.SectionTitle) {
                val groupType = filter.groupType
                // Takes the first query filter that fits this filter. Each type needs its matching
                // group type and an equal id. Tag and business-area groups come from the subclass.
                // A profile query needs a field group with the same field name: checkbox fields
                // match when the filter value is "1", and other fields need an equal value.
                val matched = queryFilters.firstOrNull { query ->
                    when (query) {
                        is QueryFilter.ExhibitorCategory ->
                            groupType == FilterModel.FilterType.ExhibitorCategory && query.value == filter.id
                        is QueryFilter.Hall ->
                            groupType == FilterModel.FilterType.Hall && query.value == filter.id
                        // IsNew carries no value and matches only the filter whose id is 1.
                        QueryFilter.IsNew ->
                            groupType == FilterModel.FilterType.IsNew && filter.id == 1L
                        is QueryFilter.ParticipantCategory ->
                            groupType == FilterModel.FilterType.ParticipantCategory && query.value == filter.id
                        is QueryFilter.Tag ->
                            groupType == getFilterTypeTag() && query.value == filter.id
                        is QueryFilter.Country ->
                            groupType == FilterModel.FilterType.Country && query.value == filter.id
                        is QueryFilter.Custom -> {
                            // isInterest selects the group: true means interest, false means
                            // activity and null means product category. The filter's parent id
                            // must also equal the query id.
                            val groupMatches = when (query.isInterest) {
                                true -> groupType == FilterModel.FilterType.InterestCategory
                                false -> groupType == FilterModel.FilterType.ActivityCategory
                                null -> groupType == FilterModel.FilterType.ProductCategory
                            }
                            groupMatches && filter.parentFilterId == query.id && query.value == filter.id
                        }
                        is QueryFilter.Profile ->
                            groupType is FilterModel.FilterType.Field && query.key == filter.fieldName &&
                                (groupType.fieldType == ProfileFieldType.Checkbox && filter.value == "1" ||
                                    groupType.fieldType != ProfileFieldType.Checkbox && query.value == filter.value)
                        is QueryFilter.SessionType ->
                            groupType == FilterModel.FilterType.SessionType && query.value == filter.id
                        is QueryFilter.ActivityCategory ->
                            groupType == FilterModel.FilterType.ActivityCategory && query.value == filter.id
                        is QueryFilter.BusinessAreaCategory ->
                            groupType == getFilterTypeBusinessArea() && query.value == filter.id
                        is QueryFilter.SessionTag ->
                            groupType == FilterModel.FilterType.SessionTag && query.value == filter.id
                        is QueryFilter.SessionTrack ->
                            groupType == FilterModel.FilterType.SessionTrack && query.value == filter.id
                        is QueryFilter.SessionEType ->
                            groupType == FilterModel.FilterType.SessionType && query.value == filter.id
                        else -> false
                    }
                }
                // Removing the matched query means each query checks at most one filter, the first
                // found in tree order.
                if (matched != null) {
                    queryFilters.remove(matched)
                    filter.isChecked = true
                    // Filters without a group id are stored under a null key.
                    checkedMap.getOrPut(filter.groupId) { HashSet() }.add(filter)
                }
            }
            // Children are searched with the same shrinking query list.
            filter.items?.let { handlePrefilters(it, queryFilters, checkedMap) }
        }
    }

    private fun markCheckedItems(
        checkedSet: HashSet<FilterModel>,
        filters: List<FilterModel>,
        checked: List<FilterModel>
    ) {
        for (filter in filters) {
            // Every filter is reset, so filters not in checked become unchecked; membership uses
            // the filters' equality.
            filter.isChecked = checked.contains(filter)
            if (filter.isChecked) {
                checkedSet.add(filter)
            }
            filter.items?.let { markCheckedItems(checkedSet, it, checked) }
        }
    }

    /**
     * Marks a filter checked when any checked filter has the same id, whatever its group.
     */
    private fun updateFiltersItems(filters: List<FilterModel>?, checked: Set<FilterModel>) {
        filters?.forEach { filter ->
            filter.isChecked = checked.any { it.id == filter.id }
            updateFiltersItems(filter.items, checked)
        }
    }

    fun searchMode(inSearchMode: Boolean) {
        viewModelScope.launch {
            // Supplementary content is hidden while searching; afterwards it shows only if at
            // least one recommendation exists.
            _isSupplementEnable.value = if (inSearchMode) false else (recommendationSourceList?.size ?: 0) > 0
        }
    }

    fun updateSearchText(searchText: String? = null) {
        if (searchText != this.searchText) {
            // An empty or null text clears the search but keeps the cached text.
            if (searchText.isNullOrEmpty().not()) this.searchTextCache = searchText
            this.searchText = searchText
            viewModelScope.launch {
                prepareData(
                    filtering = false,
                    sortAscending = sortAscending.value
                )
            }
        }
    }

    fun sendSearchAnalytics() {
        // Sends at most one search event per cached text, then clears the cache.
        if (searchTextCache.isNullOrEmpty().not()) {
            getAnalyticObjectType()?.also {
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

    internal fun itemsListFlowHandler() {
        viewModelScope.launch {
            val config = configSource
            val scannedList = scannedListSource
            // Cancelling first stops an earlier flow from overwriting the list after the new one
            // has started.
            getItemsListJob?.cancel()
            getItemsListJob = getItemsListFlow(config, scannedList).onEach { items ->
                val filters = prepareFiltersList(items).orEmpty()
                // Works on a copy, so preFiltersList is matched in full again on every emission.
                val queryFilters = preFiltersList?.toMutableList()
                if (!queryFilters.isNullOrEmpty()) {
                    val prefiltered = HashMap<Int?, HashSet<FilterModel>>()
                    handlePrefilters(filters, queryFilters, prefiltered)
                    // Prefiltered groups replace the same groups in checkedFilterList; entries
                    // with a null group id are dropped.
                    prefiltered.forEach { (groupId, group) ->
                        if (groupId != null) checkedFilterList[groupId] = group
                    }
                } else {
                    // Without prefilters, the new filter tree is re-marked from the filters
                    // already checked.
                    updateFiltersItems(filters, checkedFilterList.values.flatten().toSet())
                }
                _filterList.value = filters
                sourceItems = items.map { FilterItemWrapper(it) }
                listReady = true
                progress = false
                // The new wrappers carry no colour or account data, so both re-wrap flags are set.
                prepareData(updateColors = true, updateUserAccountId = true)
                recommendationsJob?.cancel()
                // Recommendations restart on every item emission; the previous collection is
                // cancelled first.
                recommendationsJob = startRecommendations(config, scannedList)?.launchIn(this)
            }.launchIn(this)
        }
    }

    open fun startRequestData() {
        // A list opened with query prefilters counts as filtered.
        isFilteredList = preFiltersList.isNullOrEmpty().not()

        viewModelScope.launch {
            EspressoIdlingResource.increment() // Espresso test for ui states
            // Null signatures are ignored; without a user, the signature is stored but rows are
            // not re-wrapped.
            AppDelegate.instance.colorTimeSignature
                .onEach { signature ->
                    if (signature != null) {
                        colorLastTime = signature
                        val hasUser = AppDelegate.instance.user != null
                        prepareData(
                            filtering = false,
                            sorting = false,
                            sortAscending = sortAscending.value,
                            updateColors = hasUser,
                            updateUserAccountId = hasUser
                        )
                    }
                }.launchIn(this)

            // Each account change re-wraps rows with the current account data, without filtering
            // again.
            AppDelegate.instance.userAccountState
                .onEach {
                    userAccount = AppDelegate.instance.user?.account
                    prepareData(filtering = false, updateUserAccountId = true)
                }.launchIn(this)

            // Each config emission shows progress and reloads the items, which clears progress
            // once they arrive.
            AppDelegate.instance.configLiveData
                .onEach {
                    configSource = AppDelegate.instance.config
                    progress = true
                    itemsListFlowHandler()
                }.launchIn(this)

            // Skipped when there is no scanned-list manager; otherwise each change reloads the
            // items.
            AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow
                ?.onEach { scannedAccounts ->
                    scannedListSource = scannedAccounts.orEmpty()
                    itemsListFlowHandler()
                }?.launchIn(this)
        }
    }

    internal fun prepareRecommendationList(
        config: Config?,
        updateColors: Boolean = false
    ) {
        viewModelScope.launch {
            controlledRecommendationPrepare.cancelPreviousThenRun {
                // Runs through its own runner, so only the latest preparation of recommendations
                // publishes.
                withContext(contextDefault) {
                    // A colour update gives every recommendation wrapper the current colour time
                    // before the list is published again, so the rows are redrawn.
                    recommendationSourceList.orEmpty().let { source ->
                        if (updateColors) source.map { it.copy(colorLastTime = colorLastTime) } else source
                    }
                }
            }?.also {
                _presentedRecommendationItems.value = it
            }
        }
    }

    open fun setCheckedFilters(checked: List<FilterModel>) {
        viewModelScope.launch {
            // Supplementary content is shown only when no filter is checked.
            _isSupplementEnable.value = checked.isEmpty()
            val map = withContext(contextDefault) {
                val checkedSet = HashSet<FilterModel>()
                // Walks the current filter tree and gathers checked filters into checkedSet.
                markCheckedItems(checkedSet, _filterList.value.orEmpty(), checked)
                val grouped = LinkedHashMap<Int, Set<FilterModel>>()
                // Groups the checked filters by group id; filters without a group id are left out
                // of filtering.
                checkedSet.forEach { filter ->
                    filter.groupId?.let { groupId ->
                        grouped[groupId] = grouped[groupId].orEmpty() + filter
                    }
                }
                grouped
            }
            // The map is replaced as a whole, so groups that are no longer checked disappear.
            checkedFilterList.clear()
            checkedFilterList.putAll(map)
            // Runs with full filtering; an empty map marks the list as cleared.
            prepareData(isFilterCleared = map.isEmpty())
        }
    }
}
