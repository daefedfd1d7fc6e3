/*
 * Drives the paged participants list from three inputs: sort direction, search text and the
 * checked filter map. init starts every collector in viewModelScope. Each new combination of the
 * three inputs passes through SearchFilterTransform and flatMapLatest, so only the newest query's
 * pages are collected. pagingDataFlow builds a Pager whose sources read the current config and
 * excluded ids at the moment each source is created, so those fields must be set before a new
 * query or invalidation for a source to use them. Collectors for config, colour time, user account
 * and favourites write the internal fields that the sources and rows read.
 */
package com.teldelor.demo.participant.pagedlist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.PagedRepository
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The participants list as pages: the query follows the search text, the sort order and the
 * checked filters; the rows carry the excluded ids, colour time and config of their collectors.
 */
class PersonPagedListViewModel(
    val repository: DbRepository?,
    private val pagedRepository: PagedRepository?,
    private val isEmbedded: Boolean = false,
    internal var preFiltersList: List<QueryFilter>? = null,
) : ViewModel() {

    companion object {
        val TAG: String = PersonPagedListViewModel::class.java.simpleName
        /**
         * Rows per page; Pager's default first load is three pages, so 90 rows.
         */
        private const val PAGE_SIZE = 30
    }

    internal var colorLastTime = 0L
    internal var configSource: Config? = AppDelegate.instance.config
    /**
     * A getter, so each read sees the latest assignment to configSource.
     */
    val config: Config? get() = configSource
    internal var listReadyRecommendation = false
    internal var userAccount: UserAccount? = AppDelegate.instance.user?.account
    internal var excluded: List<Long> = emptyList()
    internal var isFilteredList = false
    internal var recommendationSourceList: List<FilterItemWrapper<Account>>? = null
    internal val controlledRecommendationTransformList = ControlledRunner<List<FilterItemWrapper<Account>>>()
    /**
     * Keyed by filter group id; a LinkedHashMap keeps the groups in the order setCheckedFilters
     * inserts them.
     */
    internal val checkedFilterList = LinkedHashMap<Int, Set<FilterModel>>()
    /**
     * A new map value restarts the query. StateFlow drops a value equal to the current one, so a
     * filter map with the same contents causes no reload.
     */
    internal val filtersFlow = MutableStateFlow(HashMap<Int, HashSet<FilterModel>>())

    private val _filterList = MutableStateFlow<List<FilterModel>?>(null)
    val filterList: StateFlow<List<FilterModel>?> = _filterList.asStateFlow()
    private val _showAdditionalButton = MutableStateFlow(false)
    val showAdditionalButton: StateFlow<Boolean> = _showAdditionalButton.asStateFlow()
    private val _sortAscending = MutableStateFlow(true)
    val sortAscending: StateFlow<Boolean> = _sortAscending.asStateFlow()
    /**
     * Supplement actions start enabled only for a list that is not embedded.
     */
    private val _isSupplementEnable = MutableStateFlow(!isEmbedded)
    val isSupplementEnable: StateFlow<Boolean> = _isSupplementEnable.asStateFlow()
    private val _presentedRecommendationItems = MutableStateFlow<List<FilterItemWrapper<Account>>?>(null)
    val presentedRecommendationItems: StateFlow<List<FilterItemWrapper<Account>>?> = _presentedRecommendationItems.asStateFlow()
    internal val _refreshStateList = MutableStateFlow<List<Long>>(emptyList())
    val refreshStateList: StateFlow<List<Long>> = _refreshStateList.asStateFlow()
    internal val _presentedPagingData = MutableStateFlow<PagingData<FilterItemWrapper<AccountPagedModel>>?>(null)
    val presentedPagingData: StateFlow<PagingData<FilterItemWrapper<AccountPagedModel>>?> = _presentedPagingData.asStateFlow()
    /**
     * Every input is a StateFlow that has a value from construction, so combine emits at once with
     * true, "" and an empty map.
     */
    private val searchQuery = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // Null config and null user-account values are skipped, while every colour signature
            // is passed on.
            AppDelegate.instance.configLiveData.onEach { it?.let { ConfigCollector(this@PersonPagedListViewModel)(it) } }.launchIn(this)
            AppDelegate.instance.colorTimeSignature.onEach { ColorTimeCollector(this@PersonPagedListViewModel)(it) }.launchIn(this)
            AppDelegate.instance.userAccountState.onEach { it?.let { UserAccountCollector(this@PersonPagedListViewModel)(it) } }.launchIn(this)
            // Each favourites emission updates the excluded ids first and the refresh state list
            // second; with no paged repository, nothing is collected.
            pagedRepository?.favoriteDelegates()?.onEach {
                ExcludedCollector(this@PersonPagedListViewModel)(it)
                updateRefreshStateList(it)
            }?.launchIn(this)
            visitorCategoriesFlow()?.onEach { applyVisitorCategories(it, mutableListOf()) }?.launchIn(this)
            val transform = SearchFilterTransform(this@PersonPagedListViewModel)
            // Example: the first emission is transform(true, "", {}); a later onSorting call emits
            // again with false and the same query and filters.
            val pages = combine(_sortAscending, searchQuery, filtersFlow) { asc, query, filters -> transform(asc, query, filters) }
            // flatMapLatest switches to the flow returned for the newest inputs and cancels
            // collection of the previous one.
            PagedSearchCollector(this@PersonPagedListViewModel)(pages.flatMapLatest { it })
        }
    }

    fun isEmbeddedView(): Boolean = isEmbedded

    fun pagingDataFlow(
        searchText: String,
        isAscending: Boolean,
        filters: HashMap<Int, HashSet<FilterModel>>
    ): Flow<PagingData<AccountPagedModel>> {
        // Without a paged repository the result is a single empty PagingData that never changes.
        val repo = pagedRepository ?: return MutableStateFlow(PagingData.empty())
        // The lambda runs for every new source, for example after an invalidation. It reads
        // configSource and excluded at that moment and takes the user id from AppDelegate, not
        // from userAccount. Each filter set is copied into a new mutable set. cachedIn keeps the
        // loaded pages in viewModelScope, so a new collector reuses them instead of loading again.
        return Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            PersonPagedListTitleSource(repo, AppDelegate.instance.user?.accountId, configSource, excluded, isAscending, searchText, filters.mapValues { it.value.toMutableSet() })
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * A null value becomes the empty string; setting the same text again starts no new query,
     * because the state flow drops equal values.
     */
    fun updateSearchText(value: String?) {
        searchQuery.value = value.orEmpty()
    }

    /**
     * Each call flips the direction and so starts a new query.
     */
    fun onSorting() {
        _sortAscending.value = !_sortAscending.value
    }

    /**
     * The grouped result is copied into checkedFilterList and, as a fresh HashMap, into
     * filtersFlow. isFilteredList is true whenever at least one group remains, and an empty list
     * clears every filter.
     */
    fun setCheckedFilters(checked: List<FilterModel>) {
        val map = groupCheckedFilters(checked)
        checkedFilterList.clear()
        checkedFilterList.putAll(map)
        isFilteredList = map.isNotEmpty()
        filtersFlow.value = HashMap(map)
    }

    /**
     * The participants' filters come from the filter data model of delegates.
     */
    internal fun getFiltersList(callback: (FilterDataModel) -> Unit) {
        callback(FilterDataModel.Delegate())
    }

    /**
     * Builds a new list on each call and publishes it whole, replacing the previous filters.
     */
    internal fun onFiltersReceived(model: FilterDataModel, disableCategories: List<Long>?) {
        val items = mutableListOf<FilterModel>()
        applyReceivedFilters(model, items, disableCategories)
        _filterList.value = items
    }

    /**
     * Adds each checked database filter to the result set for its groupId, creating that set on
     * first use; result is changed in place, and a set keeps at most one copy of each filter.
     */
    internal fun handlePrefilters(
        fromDb: List<FilterModel>,
        prefilters: MutableList<QueryFilter>,
        result: HashMap<Int, HashSet<FilterModel>>
    ) {
        Log.d(TAG, "handlePrefilters# ${prefilters.size} for ${fromDb.size} filters")
        fromDb.filter { it.isChecked }.forEach { result.getOrPut(it.groupId) { hashSetOf() }.add(it) }
    }

    /**
     * listReadyRecommendation is already true while prepareRecommendations runs, before any items
     * are published.
     */
    internal fun prepareRecommendationList(config: Config?, updateFilters: Boolean = false) {
        viewModelScope.launch {
            listReadyRecommendation = true
            _presentedRecommendationItems.value = prepareRecommendations(updateFilters, config)
        }
    }

    class Factory(private val isEmbedded: Boolean, private val preFilters: List<QueryFilter>?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The paged repository is the same object cast to PagedRepository; if it does not
            // implement that interface, the view model gets null and pagingDataFlow returns empty
            // data.
            val repository = AppDelegate.instance.dbRepository
            return PersonPagedListViewModel(repository, repository as? PagedRepository, isEmbedded, preFilters) as T
        }
    }
}
