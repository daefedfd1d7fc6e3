/*
 * Backs the scanned-badge list for one event and user: it streams those scans from the repository,
 * matches them against search text, orders them by the sort the user picks, and lets the screen
 * re-check, confirm or cancel a scan and open deep links found in it. The base list class consumes
 * getItemsListFlow, searchText and the two comparators, and sortByOrder re-runs that pipeline
 * through prepareData. A re-check goes from reCheckScan to the scan store manager's callback, then
 * to afterUpdateScan, which publishes scanToConfirm. The screen then answers with
 * saveConfirmedBadge or cancelBadge. Deep links are resolved off the main thread and published
 * once through showScanDeeplink.
 */
package com.teldelor.demo.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.dialog.ScannedSortModel
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.ScanAccountDbModel
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

/**
 * The event and user ids are the only keys passed to the repository's scannedBadges query, so one
 * instance always shows a single event and user pair.
 */
class ScannedListViewModel(
    private val event: Long,
    private val user: Long
): FilterableViewModel<ScanAccountDbModel>(ScannedListFragment::class.java.canonicalName ?: "ScannedListFragment") {

    /**
     * No tag or business-area filter types are declared, which matches applyFilterModel and
     * getFiltersList below doing nothing.
     */
    override val filterTypeTag: FilterModel.FilterType? = null
    override val filterTypeBusinessArea: FilterModel.FilterType? = null
    private val _onAddNewScanAction = MutableLiveData<SingleEventInfo<Boolean>>()
    val onAddNewScanAction: LiveData<SingleEventInfo<Boolean>>
        get() = _onAddNewScanAction
    /**
     * Picks the branch in both sorting comparators; it is changed only by sortByOrder.
     */
    private var order = Constants.ScannedSortEnum.SORT_BY_SCAN_DATE
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Account
    /**
     * Set to true by onListReady.
     */
    private val singleRun = MutableStateFlow(false)
    private val _showScanDeeplink = MutableLiveData<SingleEventInfo<ShowScanDeeplink>>()
    val showScanDeeplink: LiveData<SingleEventInfo<ShowScanDeeplink>>
        get() = _showScanDeeplink
    private val _scanToConfirm = MutableLiveData<SingleEventInfo<ScanAccountDbModel>>()
    val scanToConfirm: LiveData<SingleEventInfo<ScanAccountDbModel>> = _scanToConfirm.asLiveData()

    /**
     * Together with the default scan-date order, these defaults start the list with ascending sort
     * turned off and search disabled.
     */
    init {
        _showAdditionalButton.value = true
        enableSearch = false
        _sortAscending.value = false
    }

    /**
     * Stays true from reCheckScan until the store manager's callback reaches afterUpdateScan.
     */
    private val _disableScreenAction = MutableStateFlow(false)
    val disableScreenAction: StateFlow<Boolean> = _disableScreenAction.asStateFlow()

    /**
     * The filter model is ignored and the list comes back unchanged.
     */
    override fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<ScanAccountDbModel>>): List<FilterItemWrapper<ScanAccountDbModel>> =
        list

    /**
     * The callback is never invoked.
     */
    override fun getFiltersList(callback: (FilterDataModel) -> Unit) { }

    /**
     * The item count is not used.
     */
    override fun onListReady(count: Int) {
        viewModelScope.launch {
            singleRun.value = true
        }
    }

    /**
     * Without a repository, a flow emitting one empty list is returned, so the screen still gets a
     * value to show.
     */
    override suspend fun getItemsListFlow(config: Config?, excludedList: List<Long>?): Flow<List<ScanAccountDbModel>?> =
        repository?.scannedBadges(event, user) ?: flow { emit(emptyList<ScanAccountDbModel>()) }

    /**
     * A null search text is matched as an empty string. For a known account, itemParameter records
     * which fields matched: 0 for a base-field match or no match, 1 for a custom-field match.
     * External accounts are searched on base fields only and leave itemParameter unchanged.
     */
    override fun searchText(model: FilterItemWrapper<ScanAccountDbModel>, text: String?): Boolean {
        val account = model.item.account
        return if (account != null) {
            if (account.searchBaseFields(text.orEmpty())) {
                model.itemParameter = 0
                true
            } else {
                val result = account.searchCustomFields(text.orEmpty())
                model.itemParameter = if(result) 1 else 0
                result
            }
        } else {
            val accountExternal = model.item.accountExternal
            accountExternal?.searchBaseFields(text.orEmpty()) == true
        }
    }

    /**
     * Only the stored image for this scan's uuid is removed; a scan without a uuid leaves nothing
     * to do.
     */
    fun cancelBadge(badge: ScanAccountDbModel) {
        val uuid = badge.scan.uuid
        if (uuid != null) {
            AppDelegate.instance.scanStoreManager.removeScanImage(uuid)
        }
    }

    /**
     * The weak reference keeps the pending store callback from holding this view model. If it has
     * already been cleared, the result is dropped and the progress and disable flags stay set.
     */
    fun reCheckScan(model: ScanAccountDbModel) {
        progress = true
        _disableScreenAction.value = true
        val weakSelf by weak(this)

        AppDelegate.instance.scanStoreManager.updateLocalScan(model) { scan ->
            weakSelf?.afterUpdateScan(scan)
        }
    }

    /**
     * Launching on viewModelScope moves the LiveData and flag updates onto the main dispatcher,
     * whatever thread the store manager called back on.
     */
    private fun afterUpdateScan(model: ScanAccountDbModel) {
        viewModelScope.launch {
            progress = false
            _disableScreenAction.value = false
            _scanToConfirm.value = SingleEventInfo(model)
        }
    }

    /**
     * The scan is saved with an empty list as the second argument. The timing analytic is sent
     * only when the current user's account has an exhibitor and lead capture is enabled.
     */
    fun saveConfirmedBadge(badge: ScanAccountDbModel) {
        AppDelegate.instance.scanStoreManager.saveScan(badge.scan, emptyList())
        if(AppDelegate.instance.user?.account?.exhibitor != null &&
            AppDelegate.instance.user?.enableLeadCapture == true) {
            AppDelegate.instance.analyticManager.sendTimingAnalytic("scanned_edit")
        }
    }

    /**
     * Each target type maps to a handler returning a screen, or null when its data cannot be
     * loaded; a null publishes nothing.
     */
    fun handleTargetDeeplink(deepLink: DeepLinkTarget) {
        viewModelScope.launch {
            // Resolve the target into a screen to show, then publish it
            val target = when (deepLink.type) {
                DeepLinkTarget.Type.Exhibitor -> handleExhibitorDeeplink(deepLink.id)
                DeepLinkTarget.Type.Person -> handlePersonDeeplink(deepLink.id)
                DeepLinkTarget.Type.Product -> handleProductDeeplink(deepLink.id)
                else -> handleContentDeeplink(deepLink)
            }
            target?.let { _showScanDeeplink.value = SingleEventInfo(it) }
        }
    }

    /**
     * Content links need a parent. With no parent, no parent id, a Session parent or a failed
     * lookup, the result is null.
     */
    private suspend fun handleContentDeeplink(deepLink: DeepLinkTarget): ShowScanDeeplink? {
        return when(deepLink.parent ?: return null) {
            DeepLinkTarget.ParentType.Exhibitor -> {
                val parentId = deepLink.parentId?.toLong() ?: return null
                val profile = withContext(Dispatchers.IO) {
                    repository?.exhibitorAccountById(parentId)
                } ?: return null
                ShowScanDeeplink.ShowExhibitorContent(deepLink, profile)
            }
            DeepLinkTarget.ParentType.Product -> {
                val parentId = deepLink.parentId?.toLong() ?: return null
                val product = withContext(Dispatchers.IO) {
                    repository?.productById(parentId)
                } ?: return null
                ShowScanDeeplink.ShowProductContent(deepLink, product.product)
            }
            DeepLinkTarget.ParentType.Session -> null
        }
    }

    /**
     * The repository lookup runs on the IO dispatcher; a missing repository or a missing profile
     * gives null.
     */
    private suspend fun handleExhibitorDeeplink(id: Long): ShowScanDeeplink? {
        val profile = withContext(Dispatchers.IO) {
            repository?.exhibitorAccountById(id)
        } ?: return null
        return ShowScanDeeplink.ShowExhibitorProfile(profile)
    }

    /**
     * Same shape as the exhibitor case, using the account lookup.
     */
    private suspend fun handlePersonDeeplink(id: Long): ShowScanDeeplink? {
        val profile = withContext(Dispatchers.IO) {
            repository?.account(id)
        } ?: return null
        return ShowScanDeeplink.ShowPersonProfile(profile)
    }

    /**
     * The lookup result wraps the product, so only its product field is passed on.
     */
    private suspend fun handleProductDeeplink(id: Long): ShowScanDeeplink? {
        val profile = withContext(Dispatchers.IO) {
            repository?.productById(id)
        } ?: return null
        return ShowScanDeeplink.ShowProductProfile(profile.product)
    }

    /**
     * Order and direction must both be set before prepareData, because the base class builds the
     * list with the comparators that read them.
     */
    fun sortByOrder(orderModel: ScannedSortModel) {
        order = orderModel.name
        _sortAscending.value = orderModel.isAscending
        prepareData()
    }

    /**
     * Every order first sorts on whether the account is null, and false comes before true, so
     * scans with a known account always precede the rest. Ties on the chosen field, null values
     * first, fall back to the newest scan. For example, two scans at the same company created at
     * 10:00 and 11:00 list the 11:00 one first. Scan date has no tie-breaker.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ScanAccountDbModel>> = when (order) {
        Constants.ScannedSortEnum.SORT_BY_COMPANY ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenBy { it.item.account?.company }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_SCAN_DATE ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenBy { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_FIRST_NAME ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenBy { it.item.account?.firstName }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_LAST_NAME ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenBy { it.item.account?.lastName }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_JOB_TITLE ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenBy { it.item.account?.jobTitle }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_RATING_STARS ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenBy { it.item.scan.hot }
                .thenByDescending { it.item.scan.created }
    }

    /**
     * Only the middle key is reversed, so scans without an account still come last and the
     * scan-date tie-break still puts the newest first.
     */
    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ScanAccountDbModel>> = when (order) {
        Constants.ScannedSortEnum.SORT_BY_COMPANY ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenByDescending { it.item.account?.company }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_SCAN_DATE ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_FIRST_NAME ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenByDescending { it.item.account?.firstName }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_LAST_NAME ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenByDescending { it.item.account?.lastName }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_JOB_TITLE ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenByDescending { it.item.account?.jobTitle }
                .thenByDescending { it.item.scan.created }
        Constants.ScannedSortEnum.SORT_BY_RATING_STARS ->
            compareBy<FilterItemWrapper<ScanAccountDbModel>> { it.item.account == null }
                .thenByDescending { it.item.scan.hot }
                .thenByDescending { it.item.scan.created }
    }

    /**
     * Builds the list view model from the current app session rather than from fragment arguments.
     */
    class ViewModelFactory(
        fragment: ScannedListFragment
    ): ListViewModelFactory<ScanAccountDbModel, ScannedListViewModel>(
        fragment
    ) {

        /**
         * Throws IllegalStateException when there is no current event or user account id, and
         * turns off the top buttons on the new instance.
         */
        override fun listViewModel(fragment: FilterableListFragment<ScanAccountDbModel>): ScannedListViewModel {
            return ScannedListViewModel(
                event = AppDelegate.instance.event?.id ?: throw IllegalStateException("Missed event, user info"),
                user = AppDelegate.instance.user?.accountId ?: throw IllegalStateException("Missed event, user info")
            ).also {
                it.enableTopButtons = false
            }
        }
    }
}
