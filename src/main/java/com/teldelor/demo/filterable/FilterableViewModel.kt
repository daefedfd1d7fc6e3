/*
 * Keeps a list of items of type T, wraps each in a FilterItemWrapper, and turns that list into the
 * presented list in stages: filtering by checked filter groups, subclass post-processing, text
 * search and sorting. startRequestData starts the work: it asks the subclass for filter data
 * (non-embedded only) and collects the colour-time, user-account, config and scanned-list flows.
 * Config and scanned-list changes restart the subclass item flow through itemsListFlowHandler, and
 * handleItemsList wraps each emission into sourceItems before calling prepareData. Sorting, search
 * text, checked filters and expansion changes also end in prepareData, which runs in
 * viewModelScope and gives each stage its own ControlledRunner so that a newer run cancels an
 * older one. Start filters in preFiltersList are matched against the filter tree on the first
 * setCheckedFilters call and then dropped.
 */
package com.teldelor.demo.filterable

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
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
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.weak
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Comparator

/**
 * T must be a non-null FavoriteInterface; the code reads item.id on it to set the scanned mark and
 * to match the scanned list.
 */
abstract class FilterableViewModel<T>(
    // reported together with the items count
    private val listFragmentClass: String,
    val isEmbeddedView: Boolean = false,
    // send started filters list params (query Filters) to filter selection model
    internal var preFiltersList: List<QueryFilter>? = null
) : ViewModel() where T : Any, T : FavoriteInterface {

    /**
     * Defaults to the application repository and is open so subclasses can replace it; in this
     * class it is only passed on when the participant-category filter group is built.
     */
    open val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository

    var enableExpand: Boolean = false
        internal set
    /**
     * Set by startRequestData to true when start filters were supplied at that moment, before
     * setCheckedFilters consumes them; getIsFilteredList reads it.
     */
    var isFilteredList: Boolean = false
        internal set
    /**
     * Holds the collection of getItemsListFlow; itemsListFlowHandler cancels it before starting a
     * new one, and onCleared cancels it as well.
     */
    private var getItemsListJob: Job? = null
    /**
     * Holds the recommendations collection; handleItemsList cancels it before replacing it, so
     * only one recommendations flow runs at a time.
     */
    private var recommendationsJob: Job? = null
    private var userAccountJob: Job? = null
    /**
     * The current query; prepareData applies it on each run, with null treated as an empty text.
     */
    var searchText: String? = null
    /**
     * The last non-empty query, kept even after the field is cleared so sendSearchAnalytics can
     * still report it; after reporting it is reset, so each search is sent once.
     */
    private var searchTextCache: String? = null
    /**
     * Flips to true on the first item emission only, so the idling-resource increment made in
     * startRequestData is matched by exactly one decrement.
     */
    private var listReady: Boolean = false
    private var listReadyRecommendation: Boolean = false
    /**
     * Publishes progress only when top buttons are enabled: progress = true with enableTopButtons
     * = false emits false on progressData.
     */
    protected var progress: Boolean = false
        set(value) {
            field = value
            _progressData.value = enableTopButtons && value
        }
    var supplementWrapHeight: Int = 0

    var enableSearch: Boolean = true
    var enableTopButtons: Boolean = true
    /**
     * Wrapped items before filtering, replaced by handleItemsList on each emission and by
     * prepareData when colours or the account change; isEmptyItemsList reads it.
     */
    var sourceItems: List<FilterItemWrapper<T>> = listOf()
        protected set
    /**
     * Read by searchMode to decide supplement visibility and by prepareRecommendationList as the
     * list to publish; null counts as empty in both.
     */
    internal var recommendationSourceList: List<FilterItemWrapper<T>>? = null
    private var preFilteredItems: List<FilterItemWrapper<T>> = listOf()
    /**
     * Output of the filtering stage; prepareData reuses it as is when called with filtering =
     * false, so a search or sort change does not run the filters again.
     */
    private var filteredItems: List<FilterItemWrapper<T>> = listOf()
    /**
     * Starts with a null list, so observers can tell a list that has not loaded yet from an empty
     * result; the flag carries sorting || isFilterCleared from prepareData.
     */
    private val _presentedItems = MutableStateFlow(FilterablePresentedItems<T>(null, false))
    val presentedItems: StateFlow<FilterablePresentedItems<T>> = _presentedItems.asStateFlow()
    private val _presentedRecommendationItems = MutableLiveData<List<FilterItemWrapper<T>>>()
    val presentedRecommendationItems: LiveData<List<FilterItemWrapper<T>>> = _presentedRecommendationItems.asLiveData()
    protected val _showAdditionalButton: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showAdditionalButton: StateFlow<Boolean> = _showAdditionalButton.asStateFlow()
    /**
     * Null until onFiltersReceived publishes the filter groups built from the subclass filter
     * data.
     */
    internal val _filterList = MutableStateFlow<List<FilterModel>?>(null)
    val filterList: StateFlow<List<FilterModel>?> = _filterList.asStateFlow()
    // checked filters map <groupId, set<filterModel>>
    internal open val checkedFilterList = LinkedHashMap<Int, Set<FilterModel>>()
    /**
     * true selects sortingSelectorAscending; onSorting flips it after launching prepareData with
     * the new order.
     */
    protected val _sortAscending = MutableStateFlow(true)
    val sortAscending = _sortAscending.asStateFlow()
    private val _progressData = MutableStateFlow(false)
    val progressData: StateFlow<Boolean> = _progressData.asStateFlow()

    /**
     * Looks at the unfiltered source, so it stays false when filters or search hide every item.
     */
    val isEmptyItemsList: Boolean
        get() = sourceItems.isEmpty()

    /**
     * Falls back to 0 when no event is loaded.
     */
    val sponsorsCount: Int
        get() = AppDelegate.instance.event?.sponsorsCount ?: 0

    // struggle with double/serial filtering list
    private val controlled = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledDataRequests = ControlledRunner<List<FilterItemWrapper<T>>>()
    /**
     * Each prepareData stage has its own runner, so a new call cancels only a still-running step
     * of the same stage and does not touch the other stages.
     */
    private val controlledFiltering = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledAfterFiltering = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledSearching = ControlledRunner<List<FilterItemWrapper<T>>>()

    /**
     * Logs the failure message prefixed with this instance's scope name; the handler is added to
     * both dispatcher contexts below.
     */
    protected val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "$thisTag: ${throwable.localizedMessage}")
    }

    val contextDefault = Dispatchers.Default + errorHandler
    val contextIO = Dispatchers.IO + errorHandler

    // permanent YOUR marked cases for each card of list
    internal var userAccount: UserAccount? = AppDelegate.instance.user?.account
    /**
     * Last value emitted by colorTimeSignature and passed to every wrapper; it stays 0 until the
     * first emission.
     */
    internal var colorLastTime = 0L
    /**
     * Pairs the fragment class name with the item count; the count is null until onListReady first
     * runs.
     */
    private val _itemsCount = MutableStateFlow(listFragmentClass to null as Int?)
    val itemsCount = _itemsCount.asStateFlow()
    /**
     * The getter returns the stored value only for an embedded view and true otherwise. The setter
     * always launches prepareData, even when the value is unchanged. Example: an embedded view
     * starts false, while a non-embedded view reads true whatever is assigned.
     */
    var isExpanded: Boolean = !isEmbeddedView
        get() = if (isEmbeddedView) field else true
        set(value) {
            field = value
            viewModelScope.launch {
                prepareData()
            }
        }
    /**
     * Used only when handleItemsList wraps raw items; an unfinished wrap is cancelled by a newer
     * one.
     */
    private val controlledTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()
    private val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<T>>>()
    /**
     * Starts true only for a non-embedded view; later setCheckedFilters and searchMode overwrite
     * it.
     */
    private val _isSupplementEnable = MutableStateFlow(!isEmbeddedView)
    val isSupplementEnable = _isSupplementEnable.asStateFlow()

    /**
     * Picks the group type for business-area filters; when it is null, onFiltersReceived builds no
     * business-area group.
     */
    abstract val filterTypeBusinessArea: FilterModel.FilterType?
    abstract val filterTypeTag: FilterModel.FilterType?

    private val thisTag = """${this.getObjectScopeName()}"""

    /**
     * Latest config, replaced on each configLiveData emission; item reloads and rewraps read it.
     */
    internal var configSource: Config? = AppDelegate.instance.config
    /**
     * Scanned account ids, an empty list when there is no scanned-list manager; each new value
     * restarts the item flow.
     */
    internal var scannedListSource: List<Long> =
        AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value.orEmpty()

    init {
        Log.d(TAG, "${getObjectScopeName()}: init")
    }

    private val attachedAction = MutableStateFlow(false)

    /**
     * doFilter calls this once per checked filter to get the items of source that match that
     * filter.
     */
    abstract fun applyFilterModel(filters: FilterModel, source: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>>
    /**
     * The result reaches onFiltersReceived through a weak reference, and only for a non-embedded
     * view.
     */
    protected abstract fun getFiltersList(filterDataModelResult: (FilterDataModel) -> Unit)
    abstract fun searchText(item: FilterItemWrapper<T>, text: String?): Boolean
    /**
     * sort picks this comparator when the order is ascending and the descending one otherwise.
     */
    abstract fun sortingSelectorAscending(): Comparator<FilterItemWrapper<T>>
    abstract fun sortingSelectorDescending(): Comparator<FilterItemWrapper<T>>
    /**
     * Each emission is wrapped by handleItemsList; a null emission is treated as an empty list.
     */
    protected abstract suspend fun getItemsListFlow(config: Config?, scannedList: List<Long>?): Flow<List<T>?>
    abstract val analyticObjectType: AnalyticObjectType?

    private val controlledRecommendationPrepare = ControlledRunner<List<FilterItemWrapper<T>>>()

    fun getIsFilteredList(): Boolean = isFilteredList

    /**
     * Cancels the item collection explicitly; the other collectors run in viewModelScope and end
     * when it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        getItemsListJob?.cancel()
        userAccountJob?.cancel()
    }

    /**
     * Indexes the presented list, which is already filtered, searched and sorted; returns null
     * when the list is not loaded yet or the position is out of range.
     */
    fun itemOnPosition(position: Int): T? =
        presentedItems.value.list?.getOrNull(position)?.item

    /**
     * Reports the count of all wrapped items, before filters and search are applied.
     */
    open fun onListReady(size: Int) {
        viewModelScope.launch {
            _itemsCount.value = listFragmentClass to size
        }
    }

    /**
     * Hook that receives the raw, unwrapped items on every emission, before they are wrapped.
     */
    protected open fun onListUpdated(list: List<T>) {

    }

    /**
     * Flips the order and re-sorts without refiltering. Example: the order is ascending now, so
     * toSort is false and the descending comparator runs on the cached filteredItems.
     */
    fun onSorting() {
        viewModelScope.launch {
            val toSort = !sortAscending.value
            prepareData(filtering = false, sorting = true, sortAscending = toSort)
            _sortAscending.value = toSort
        }
    }

    /**
     * Shows the supplement only outside search mode and only when at least one recommendation
     * exists.
     */
    fun searchMode(inSearchMode: Boolean) {
        viewModelScope.launch {
            _isSupplementEnable.value = !inSearchMode && (recommendationSourceList?.size ?: 0) > 0
        }
    }

    /**
     * Sends the search only when analyticObjectType is set; the cached text is cleared either way
     * once it was non-empty.
     */
    fun sendSearchAnalytics() {
        if (!searchTextCache.isNullOrEmpty()) {
            analyticObjectType?.let { objectType ->
                AppDelegate.instance.sendAnalytics(
                    AnalyticSourceData(AnalyticAction.Search, objectType, searchTextCache!!)
                )
            }
            searchTextCache = null
        }
    }

    /**
     * Groups the checked filters by groupId and reruns prepareData. Example: A and B in group 1
     * and C in group 2 give {1: {A, B}, 2: {C}}. The supplement is enabled only when nothing is
     * checked.
     */
    open fun setCheckedFilters(checked: List<FilterModel>) {
        viewModelScope.launch {
            _isSupplementEnable.value = checked.isEmpty()
            val checkedIdList = withContext(contextDefault) {
                val result = LinkedHashMap<Int, Set<FilterModel>>()
                val prefilters = preFiltersList
                if (!prefilters.isNullOrEmpty()) {
                    // start filters are applied only once
                    preFiltersList = null
                    // On the first call with start filters, handlePrefilters walks the given
                    // filter tree, and its matches replace the plain grouping of the checked list.
                    val prefiltered = hashMapOf<Int, HashSet<FilterModel>>()
                    handlePrefilters(checked, prefilters.toMutableList(), prefiltered)
                    result.putAll(prefiltered)
                } else {
                    // Adding a model to a set means a model listed twice is counted once in its
                    // group.
                    checked.forEach { result[it.groupId] = result[it.groupId].orEmpty() + it }
                }
                result
            }
            // The map is cleared and refilled, so groups that are no longer checked drop out of
            // filtering.
            checkedFilterList.apply {
                clear()
                putAll(checkedIdList)
            }
            // An empty result marks the filters as cleared, and prepareData passes that on in the
            // presented-items flag.
            prepareData(isFilterCleared = checkedIdList.isEmpty())
        }
    }

    /**
     * Does nothing when the value is unchanged; null and an empty string count as different
     * values. A change reruns search and sort on the cached filteredItems.
     */
    fun updateSearchText(value: String? = null) {
        if (value != searchText) {
            if (!value.isNullOrEmpty()) searchTextCache = value
            searchText = value
            viewModelScope.launch {
                prepareData(filtering = false, sortAscending = sortAscending.value)
            }
        }
    }

    /**
     * Must be called to start loading. isFilteredList is computed first because the first
     * setCheckedFilters call sets preFiltersList to null.
     */
    open fun startRequestData() {
        isFilteredList = preFiltersList?.isNotEmpty() == true
        if (!isEmbeddedView) {
            // Held weakly, so the callback given to getFiltersList does not keep this view model
            // alive.
            val weakSelf by weak(this)
            getFiltersList { filterModel ->
                weakSelf?.onFiltersReceived(filterModel)
            }
        }
        viewModelScope.launch {
            // Balanced by the single decrement in handleItemsList when the first item list
            // arrives.
            EspressoIdlingResource.increment()

            // start permanent receiving Config/Events
            with(AppDelegate.instance) {
                // refresh item colors
                colorTimeSignature.onEach {
                    colorLastTime = it
                    // A new colour time rewraps every source item with that time before filtering
                    // again.
                    prepareData(updateColors = true)
                }.launchIn(this@launch)
                // refresh "your" marks with the actual login data
                userAccountState.onEach {
                    // Reads the account from the application user afresh instead of using the
                    // emitted value, then refreshes the marks showing which items belong to the
                    // user.
                    this@FilterableViewModel.userAccount = user?.account
                    prepareData(updateUserAccountId = true)
                }.launchIn(this@launch)
                // reload items with the actual config
                configLiveData.onEach { config ->
                    configSource = config
                    // Each config or scanned-list emission restarts the whole item collection with
                    // the newest pair of values.
                    itemsListFlowHandler()
                }.launchIn(this@launch)
                // reload items with the actual scanned list
                scannedListManager?.scannedAccountIdListStateFlow?.onEach { scannedList ->
                    scannedListSource = scannedList.orEmpty()
                    itemsListFlowHandler()
                }?.launchIn(this@launch)
            }
        }
    }

    /**
     * Copies config and scanned list before cancelling, so one collection always uses one
     * consistent pair. A new BooleanRef per collection means recommendations are requested again
     * after every restart.
     */
    internal fun itemsListFlowHandler() {
        viewModelScope.launch {
            val config = configSource
            val scannedList = scannedListSource
            getItemsListJob?.cancel()
            val isRequestedData = Ref.BooleanRef()
            // The collection is a child of this launch, and the job is kept so the next restart
            // can cancel it.
            getItemsListJob = getItemsListFlow(config, scannedList)
                .onEach { items ->
                    handleItemsList(items.orEmpty(), scannedList, config, isRequestedData, this)
                }
                .launchIn(this)
        }
    }

    /**
     * Runs in this order for each emission: request recommendations once, call the hook, wrap the
     * items, store them in sourceItems, rebuild the presented list, report the count and, on the
     * first list only, release the idling resource.
     */
    private suspend fun handleItemsList(
        list: List<T>,
        scannedList: List<Long>,
        config: Config?,
        isRequestedData: Ref.BooleanRef,
        scope: CoroutineScope
    ) {
        // Get recommendations only once, not for embedded view and not for an empty list
        if (!isEmbeddedView && !isRequestedData.element && list.isNotEmpty()) {
            // Setting the flag before starting means later emissions of the same collection skip
            // the request.
            isRequestedData.element = true
            recommendationsJob?.cancel()
            recommendationsJob = startRecommendations(config, scannedList)?.launchIn(scope)
        }

        onListUpdated(list)

        // Wrapping happens on the default dispatcher; the result is used once it returns.
        val items = controlledTransformList.cancelPreviousThenRun {
            withContext(contextDefault) {
                val user = AppDelegate.instance.user
                val permissions = config?.userPermissions
                val enableConnection = config?.isEnableConnection ?: false
                val enableChat = config?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
                val enableMeeting = user?.userMemberMeetingsEnabled == true
                val userExhibitorId = user?.account?.exhibitor?.exhibitor?.id
                // The placeholder setting is read from the application config rather than from the
                // config parameter.
                val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: false
                val colorTime = colorLastTime
                // Each item's scanned mark is true when its id is in scannedList; a list search is
                // done per item.
                return@withContext list.map { item ->
                    FilterItemWrapper.getWrapper(
                        item,
                        scannedList.contains(item.id),
                        enableConnection,
                        enableChat,
                        enableMeeting,
                        user?.accountId,
                        permissions,
                        userExhibitorId,
                        colorTime,
                        showImagePlaceholders
                    )
                }
            }
        }
        // Stored before prepareData, which reads sourceItems when its coroutine runs.
        sourceItems = items
        prepareData()

        // The count includes every wrapped item, whatever the filters or search hide.
        onListReady(items.size)
        // Indicate that the list of items is received
        if (!listReady) {
            listReady = true
            EspressoIdlingResource.decrement()
        }
    }

    /**
     * Returns null when the subclass supplies no recommendations flow, and then no job is started.
     * Each emission republishes the recommendation list.
     */
    protected open suspend fun startRecommendations(config: Config?, scannedList: List<Long>?): Flow<List<T>?>? =
        getRecommendationsListFlow(config, scannedList)
            ?.onEach {
                listReadyRecommendation = true
                prepareRecommendationList(config)
            }

    /**
     * Default is no recommendations; subclasses override it to supply a flow.
     */
    open suspend fun getRecommendationsListFlow(
        config: Config?,
        scannedList: List<Long>?
    ): Flow<List<T>?>? =
        null

    // override next data processing at updated items source
    internal open suspend fun postFiltering(result: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>>? =
        null

    // items matching any filter of a group are joined, the groups are intersected
    internal open suspend fun doFilter(
        checkedList: Map<Int, Set<FilterModel>>,
        source: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> =
        withContext(contextDefault) {
            // With nothing checked, the same source list is returned unfiltered.
            if (checkedList.isEmpty()) return@withContext source

            // Holds one mutable list per group id; within a group the matches of each checked
            // filter are appended, so an item matching two filters of one group appears twice.
            val tableFlat = HashMap<Int, MutableList<FilterItemWrapper<T>>>()
            checkedList.forEach { byTag ->
                val loopTag = tableFlat.getOrPut(byTag.key) { mutableListOf() }
                byTag.value.forEach { filters ->
                    loopTag.addAll(applyFilterModel(filters, source))
                }
            }
            // Intersects the group lists with retainAll, which compares items by equals. Example:
            // {a, b}, {b, c} and {b, d} reduce from the right to {b}. A group whose filters match
            // nothing makes the result empty.
            tableFlat.map { it.value }
                .reduceRightOrNull { item, acc ->
                    item.apply {
                        retainAll(acc)
                    }
                }.orEmpty()
        }

    //  Call next for Presented Items:
    //  1) rebuild items list wrapper with changed params (scanned/ enabled actions/ isYour/ colors);
    //  2) filter the list by the checked filters;
    //  3) post-process the filtered list;
    //  4) search and sort the list;
    //  5) emit result;
    protected fun prepareData(
        filtering: Boolean = true,
        sorting: Boolean = false,
        sortAscending: Boolean = _sortAscending.value,
        updateColors: Boolean = false,
        // has account alert => update "your" label for label
        updateUserAccountId: Boolean = false,
        isFilterCleared: Boolean = false
    ) {
        // Launched, so callers return at once and several runs can overlap; the per-stage runners
        // let the newest run win.
        viewModelScope.launch {
            val source = sourceItems
            // With no source items, an empty list is published and every later stage is skipped.
            if (source.isEmpty()) {
                // Writes filteredItems under the instance lock.
                val emptyItems = synchronized(this@FilterableViewModel) {
                    filteredItems = listOf()
                    filteredItems
                }
                _presentedItems.value = FilterablePresentedItems(emptyItems, sorting || isFilterCleared)
                return@launch
            }
            // Rebuilds the wrappers with the current account, permissions, scanned list and colour
            // time, and keeps each wrapper's placeholder flag.
            if (updateColors || updateUserAccountId) {
                val colorTimeLastTime = colorLastTime
                val user = AppDelegate.instance.user
                val accountId = user?.accountId
                val scannedList = scannedListSource
                val enableConnection = configSource?.isEnableConnection == true
                val enableChat =
                    configSource?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
                val enableMeetings =
                    user?.userMemberMeetingsEnabled == true
                val exhibitorId = user?.account?.exhibitor?.exhibitor?.id

                // color filter comparation
                val list = withContext(Dispatchers.Default) {
                    // Each wrapper is rebuilt with the scanned mark, the actions allowed now and
                    // the current colour time; the held wrappers stay unchanged.
                    source.map {
                        FilterItemWrapper.getWrapper(
                            it.item,
                            scannedList.any { s -> s == it.item.id },
                            enableConnection,
                            enableChat,
                            enableMeetings,
                            accountId,
                            configSource?.userPermissions,
                            exhibitorId,
                            colorTimeLastTime,
                            it.showPlaceholder
                        )
                    }
                }
                // Replaced before filtering, so the filtering stage works on the fresh wrappers.
                sourceItems = list
            }

            // filtering
            controlledFiltering.cancelPreviousThenRun {
                // Refilters whenever the wrappers were rebuilt, because the cached filteredItems
                // still holds the old wrapper objects.
                if (filtering || updateColors || updateUserAccountId) {
                    doFilter(checkedFilterList.toMap(), sourceItems)
                } else {
                    filteredItems
                }
            }?.let {
                // When the runner yields null, filteredItems keeps its last value.
                filteredItems = it
            }

            val featured = filteredItems
            // A null result from postFiltering keeps the filtered list unchanged.
            val processed = controlledAfterFiltering.cancelPreviousThenRun {
                postFiltering(featured) ?: featured
            }
            // search and sort
            val searchExt = controlled.cancelPreviousThenRun {
                // Search runs before sort. The order comes from the parameter, which onSorting
                // sets before it updates _sortAscending.
                sort(sortAscending, search(searchText.orEmpty(), processed ?: filteredItems))
            }

            // apply values and emit progress data
            _presentedItems.value = FilterablePresentedItems(
                searchExt,
                sorting || isFilterCleared
            )
        }
    }

    /**
     * Publishes the recommendation source, passed through postFiltering when the subclass
     * overrides it, to the recommendations LiveData.
     */
    private fun prepareRecommendationList(config: Config?, updateColors: Boolean = false) {
        viewModelScope.launch {
            controlledRecommendationPrepare.cancelPreviousThenRun {
                recommendationSourceList.orEmpty()
            }?.let {
                _presentedRecommendationItems.value = postFiltering(it) ?: it
            }
        }
    }

    /**
     * Walks the filter tree depth-first and checks each filter that some remaining start filter
     * selects. The matched start filter is removed, so it can check at most one filter. Section
     * titles are never matched, but their children are still searched. Example: [Hall(5)] and a
     * Hall filter with id 5 in group 3 give {3: {that filter}} and leave the list empty.
     */
    internal fun handlePrefilters(
        fromDb: List<FilterModel>,
        prefilters: MutableList<QueryFilter>,
        result: HashMap<Int, HashSet<FilterModel>>
    ) {
        fromDb.forEach {
            Log.d(TAG, "$thisTag: filter: ${it.groupType}, ${it.id}, ${it.parentFilterId}")
            if (it.itemType != FilterModel.FilterItemType.SectionTitle) {
                Log.d(TAG, "$thisTag: pre filters size: ${prefilters.size}")
                val selectedItemPrefilter = prefilters.find { pre ->
                    return@find when (pre) {
                        // IsNew selects only the IsNew filter whose id is 1.
                        QueryFilter.IsNew -> it.groupType == FilterModel.FilterType.IsNew && it.id == 1L
                        is QueryFilter.ExhibitorCategory -> it.groupType == FilterModel.FilterType.ExhibitorCategory && pre.value == it.id
                        is QueryFilter.Hall -> it.groupType == FilterModel.FilterType.Hall && pre.value == it.id
                        is QueryFilter.ParticipantCategory -> it.groupType == FilterModel.FilterType.ParticipantCategory && pre.value == it.id
                        is QueryFilter.Tag -> it.groupType == filterTypeTag && pre.value == it.id
                        is QueryFilter.Country -> it.groupType == FilterModel.FilterType.Country && pre.value == it.id
                        is QueryFilter.Custom -> {
                            // With isInterest null, any group type passes this check.
                            val groupMatches = when (pre.isInterest) {
                                true -> it.groupType == FilterModel.FilterType.InterestCategory
                                false -> it.groupType == FilterModel.FilterType.ActivityCategory
                                null -> true
                            }
                            // The filter's parent must equal the query id, and its own id must
                            // equal the query value.
                            if (groupMatches && it.parentFilterId == pre.id) {
                                Log.d(TAG, "filter.parentFilterId: ${it.parentFilterId}, query.id: ${pre.id}, filter.id: ${it.id}, query.value: ${pre.value}")
                                pre.value == it.id
                            } else {
                                false
                            }
                        }
                        is QueryFilter.Profile -> {
                            // The query key must equal the field name. For checkbox fields the
                            // filter value must be "1", whatever the query value is; for other
                            // fields the two values must be equal.
                            if (it.groupType is FilterModel.FilterType.Field) {
                                Log.d(TAG, "key: ${pre.key}, value:${pre.value}, filter: ${it.value}")
                                (pre.key == it.fieldName) && (((it.groupType as FilterModel.FilterType.Field).fieldType == ProfileFieldType.Checkbox && it.value == "1") || ((it.groupType as FilterModel.FilterType.Field).fieldType != ProfileFieldType.Checkbox && pre.value == it.value))
                            } else {
                                false
                            }
                        }
                        is QueryFilter.ActivityCategory -> it.groupType == FilterModel.FilterType.ActivityCategory && pre.value == it.id
                        is QueryFilter.BusinessAreaCategory -> it.groupType == filterTypeBusinessArea && pre.value == it.id

                        is QueryFilter.SessionTag -> it.groupType == FilterModel.FilterType.SessionTag && pre.value == it.id
                        is QueryFilter.SessionTrack -> it.groupType == FilterModel.FilterType.SessionTrack && pre.value == it.id
                        is QueryFilter.SessionType -> it.groupType == FilterModel.FilterType.SessionType && pre.value == it.id
                        is QueryFilter.SessionEType -> it.groupType == FilterModel.FilterType.SessionType && pre.value == it.id
                        else -> false
                    }
                }
                if (selectedItemPrefilter != null) {
                    // Removing the matched start filter stops it from checking a second filter
                    // later in the walk.
                    prefilters.remove(selectedItemPrefilter)
                    it.isChecked = true
                    Log.d(TAG, "$thisTag: filter checked")
                    result.getOrPut(it.groupId) {
                        hashSetOf()
                    }.add(it)
                }
            }
            // Children are searched whether or not their parent matched or was a section title.
            it.items?.let { childFilters ->
                handlePrefilters(childFilters, prefilters, result)
            }
        }
    }

    /**
     * Sets isChecked on every node of the tree, so earlier checks are cleared as well, and
     * collects the checked ones. Membership is tested with contains, that is, by equals.
     */
    private fun markCheckedItems(
        list: HashSet<FilterModel>,
        tree: List<FilterModel>,
        chosen: List<FilterModel>
    ) {
        tree.forEach {
            it.isChecked = chosen.contains(it)
            if (it.isChecked)
                list.add(it)
            it.items?.let { childTree ->
                markCheckedItems(list, childTree, chosen)
            }
        }
    }

    /**
     * Builds the filter groups in a fixed order, adds a group only when its data is present and
     * non-empty, and publishes the whole list once.
     */
    internal open fun onFiltersReceived(filter: FilterDataModel) {
        viewModelScope.launch {
            val filterList = arrayListOf<FilterModel>()
            withContext(contextDefault) {
                val markChecked = this@FilterableViewModel::markCheckedItems

                filter.eventType?.let { list ->
                    list.filter { !it.isAllEvents }.takeIf { it.isNotEmpty() }?.let {
                        FilterModel.FilterTypeModelCreator.createEventTypes(
                            list,
                            it,
                            markChecked
                        )?.let(filterList::add)
                    }
                }

                filter.exhibitorCategory?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createExhibitorCategory(it, markChecked)?.let(filterList::add)
                }

                filter.businessAreaCategory?.takeIf { it.isNotEmpty() }?.let {
                    // The business-area group is built only when the subclass supplies its filter
                    // type.
                    filterTypeBusinessArea?.let { filterType ->
                        FilterModel.FilterTypeModelCreator.createBusinessAreaCategory(filterType, it, markChecked)?.let(filterList::add)
                    }
                }

                filter.activityCategory?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createActivityCategory(it, markChecked)?.let(filterList::add)
                }

                filter.participantCategory?.takeIf { it.isNotEmpty() }?.let {
                    // The participant group also needs its header; without one the group is
                    // skipped.
                    filter.participantCategoryHeader?.let { participantCategoryHeader ->
                        FilterModel.FilterTypeModelCreator.createParticipantCategory(repository, it, participantCategoryHeader, markChecked)?.let(filterList::add)
                    }
                }

                filter.speakers?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createSpeaker(it, markChecked)?.let(filterList::add)
                }

                filter.eventDayGroup?.let { list ->
                    list.filter { !it.isAllEvents }.takeIf { it.isNotEmpty() }?.let {
                        FilterModel.FilterTypeModelCreator.createEventDay(
                            list,
                            it,
                            markChecked
                        )?.let(filterList::add)
                    }
                }

                filter.country?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createCountry(it, markChecked)?.let(filterList::add)
                }

                filter.countrySessions?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createCountrySessions(
                        it,
                        filter.eventTypeSessions,
                        markChecked
                    )?.let(filterList::add)
                }

                filter.bookmarkTag?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createTag(it, markChecked)?.let(filterList::add)
                }

                filter.tagSessions?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createSessionsTags(it, markChecked)?.let(filterList::add)
                }

                filter.customSessions?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createCustomSessions(it, markChecked)?.let(filterList::add)
                }

                filter.daySession?.let { list ->
                    list.filter { !it.isAllEvents }.takeIf { it.isNotEmpty() }?.let {
                        FilterModel.FilterTypeModelCreator.createDaySessions(
                            list,
                            it,
                            markChecked
                        )?.let(filterList::add)
                    }
                }

                // Languages are sorted with a null value ordered as an empty string.
                filter.languageSessions?.takeIf { it.isNotEmpty() }?.sortedBy { it ?: "" }?.let {
                    FilterModel.FilterTypeModelCreator.createLanguageSessions(
                        it,
                        markChecked
                    )?.let(filterList::add)
                }

                // The profile creator can return several groups, so all of them are added.
                filter.profileOptions?.loopLabels?.takeIf { it.isNotEmpty() }?.let {
                    FilterModel.FilterTypeModelCreator.createProfile(
                        it,
                        filter.profileOptions,
                        filter.profileFields.orEmpty().toList(),
                        markChecked
                    )?.let(filterList::addAll)
                }
            }
            // Assigned on the main thread, after the building on the default dispatcher has
            // finished.
            _filterList.value = filterList
        }
    }

    private fun updateFiltersItems(rawFilters: List<FilterModel>?, checkedFilters: Set<FilterModel>) {
        rawFilters?.forEach {
            it.isChecked = if (checkedFilters.isEmpty()) false else checkedFilters.any { filter -> filter.id == it.id }
            updateFiltersItems(it.items, checkedFilters)
        }
    }

    // search the list by the text
    internal suspend fun search(text: String, source: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> {
        return withContext(contextDefault) {
            // Kept are the items for which the subclass searchText accepts the text; an empty text keeps all.
            filterBySearch(text, source)
        }
    }

    // sort the list by the sorting order
    internal suspend fun sort(
        sorting: Boolean,
        list: List<FilterItemWrapper<T>>
    ): List<FilterItemWrapper<T>> {
        return withContext(contextDefault) {
            // true sorts with the ascending comparator, false with the descending one.
            when (sorting) {
                true -> list.sortedWith(sortingSelectorAscending())
                else -> list.sortedWith(sortingSelectorDescending())
            }
        }
    }

    companion object {
        private const val TAG = "FilterableViewModel"

        const val initialEmbeddedItemsCount = 3
    }
}
