/*
 * Backs a list of downloadable content items and keeps each item's download state in step with the
 * system download manager. Rows come from a repository flow picked by whichever parent id is set,
 * and each emitted list also starts a status refresh that is saved to the database.
 * Download-complete broadcasts reach a receiver whose LiveData map is observed for the whole life
 * of the view model. Starting a download takes two calls in order: beforeRequestPermissions stores
 * the item, then startDownload uses it once the permission result is known. The receiver, observer
 * and repository source set up in init are released in onCleared.
 */
package com.teldelor.demo.content

import android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableListFragment
import com.teldelor.demo.filterable.FilterableViewModel
import com.teldelor.demo.filterable.ListViewModelFactory
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.comparisons.compareBy
import kotlin.comparisons.compareByDescending

/**
 * The parent ids follow one precedence everywhere: exhibitorId first, then productId, then
 * exhibitorEventId.
 */
class ContentsListViewModel(
    embedded: Boolean,
    private val exhibitorId: Long?,
    private val productId: Long?,
    private val isFavoriteFragment: Boolean,
    private val exhibitorEventId: Long?,
) :
    FilterableViewModel<ContentDetail>(
        ContentsListFragment::class.java.canonicalName ?: "ContentsListFragment",
        embedded
    ) {
    companion object {
        private val TAG: String = ContentsListViewModel::class.java.simpleName
    }

    /**
     * Both filter types are null and applyFilterModel returns its input unchanged, so a filter
     * model has no effect on this list.
     */
    override val filterTypeBusinessArea: FilterModel.FilterType? = null

    override fun applyFilterModel(
        filterModel: FilterModel,
        list: List<FilterItemWrapper<ContentDetail>>
    ): List<FilterItemWrapper<ContentDetail>> = list

    /**
     * Matching ignores case, and null text becomes an empty string, which every non-null title
     * contains; an item with a null title never matches.
     */
    override fun searchText(model: FilterItemWrapper<ContentDetail>, text: String?): Boolean =
        model.item.content.title?.contains(text.orEmpty(), true) == true

    override val filterTypeTag: FilterModel.FilterType? = null

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.FileContent

    /**
     * compareBy orders a null title before any non-null title.
     */
    override fun sortingSelectorAscending(): Comparator<FilterItemWrapper<ContentDetail>> =
        compareBy { it.item.content.title }

    override fun sortingSelectorDescending(): Comparator<FilterItemWrapper<ContentDetail>> =
        compareByDescending { it.item.content.title }

    /**
     * Holds the item between the permission request and its result.
     */
    private var modelToDownload: ContentDetail? = null

    private val downloadingReceiver = DownloadReceiver()
    /**
     * Kept as a field so that onCleared can remove this same instance, because observeForever is
     * not tied to a lifecycle.
     */
    private val downloadFinishObserver = Observer<Map<Long, Boolean>> {
        updateFinishedDownload(it)
    }

    private val controlled = ControlledRunner<List<ContentDetail>>()

    /**
     * With exhibitorId 5 and productId 9 this is 5.
     */
    val contentParentId = exhibitorId ?: productId ?: exhibitorEventId

    /**
     * Picks the type by the same precedence as contentParentId, so the id and the type always
     * describe the same parent.
     */
    val contentParentType = exhibitorId?.let { AnalyticObjectType.Exhibitor.typeName } ?: when {
        productId != null -> AnalyticObjectType.Product.typeName
        exhibitorEventId != null -> AnalyticObjectType.Session.typeName
        else -> null
    }

    /**
     * The receiver's data is added to the repository and observed before any broadcast can matter;
     * onCleared undoes these steps in reverse order.
     */
    init {
        DownloadRepository.instance.addDataSource(downloadingReceiver.data)
        EPApplication.epApp
            .registerReceiver(downloadingReceiver, IntentFilter(ACTION_DOWNLOAD_COMPLETE))
        downloadingReceiver.data.observeForever(downloadFinishObserver)
    }

    fun beforeRequestPermissions(model: ContentDetail) {
        modelToDownload = model
    }

    /**
     * The stored item is cleared before ok is checked, so a denied permission also drops it and a
     * repeated call does nothing.
     */
    fun startDownload(ok: Boolean) {
        modelToDownload?.let { content ->
            modelToDownload = null
            if (ok) {
                // When all three ids are null, the parent id string becomes "null" through string
                // interpolation.
                val analyticOperatbleData = AnalyticOperableData(
                    AnalyticObjectType.FileContent,
                    "${content.id}",
                    null,
                    "${exhibitorId ?: productId ?: exhibitorEventId}",
                    null,
                    contentParentType
                )

                // The callback reaches the view model only through the weak delegate, and the safe
                // call below skips the update when it yields null.
                val weakViewModel by weak(this)
                DownloadRepository.instance
                    .startDownload(content, analyticOperatbleData) { downloadID ->
                        if (downloadID != null) {
                            // Only a non-null id is recorded; otherwise the item keeps its state.
                            weakViewModel?.requestDidHandle(content, downloadID)
                        }
                    }
            }
        }
    }

    /**
     * Passing -1 makes requestDidHandle set the item to NoDownload.
     */
    fun cancelDownload(model: ContentDetail) {
        val viewModel by weak(this)
        DownloadRepository.instance.cancelDownload(model) {
            viewModel?.requestDidHandle(model, -1L)
        }
    }

    /**
     * Saves a copy of the entity with the new id: id 42 gives InProgress, while -1 from a cancel
     * gives NoDownload.
     */
    private fun requestDidHandle(content: ContentDetail, downloadID: Long) {
        viewModelScope.launch {
            val contentEntity: ContentEntity = when (val contentEntityBase = content.content) {
                is ContentEntity.ContentImageEntity -> contentEntityBase.copy()
                is ContentEntity.ContentMediaEntity -> contentEntityBase.copy()
            }.apply {
                this.downloadId = downloadID
                downloadProgressState =
                    if (downloadID >= 0) DownloadState.InProgress else DownloadState.NoDownload
            }
            withContext(Dispatchers.IO) { repository?.save(contentEntity) }
        }
    }

    /**
     * Each key in the map is a download id; only items that are in progress and whose id maps to
     * false are refreshed.
     */
    private fun updateFinishedDownload(data: Map<Long, Boolean>) {
        Log.d(TAG, "updateFinishedDownload(data: $data)")

        viewModelScope.launch {
            val items = withContext(contextDefault) {
                sourceItems.toList().filter {
                    it.item.content.downloadId != null &&
                            it.item.content.downloadProgressState == DownloadState.InProgress &&
                            data[it.item.content.downloadId] == false
                }.map {
                    // The when covers both entity subclasses, so every matching item is copied and
                    // the current item is not changed in place.
                    val contentEntity: ContentEntity =
                        when (val contentEntityBase = it.item.content) {
                            is ContentEntity.ContentImageEntity -> contentEntityBase.copy()
                            is ContentEntity.ContentMediaEntity -> contentEntityBase.copy()
                        }
                    // The repository refreshes the copy's status before it is collected for
                    // saving.
                    DownloadRepository.instance.updateItemStatus(contentEntity)
                    contentEntity
                }
            }
            Log.d(TAG, "updateFinishedDownload() -> items: $items")
            withContext(Dispatchers.IO) { repository?.save(items) }
        }
    }

    /**
     * Persists through the app-wide dbRepository rather than this view model's repository, and
     * nothing is saved when updateItemsStatus returns null.
     */
    private fun updateStatuses(list: List<ContentDetail>) {
        val ioScope = viewModelScope

        ioScope.launch {
            val updatedList = DownloadRepository.instance
                .updateItemsStatus(list)

            Log.d(TAG, "after update status list: $updatedList")

            withContext(Dispatchers.IO) {
                updatedList?.let { AppDelegate.getInstance().dbRepository?.save(it) }
            }
        }
    }

    /**
     * No filters exist for this list, so the callback is never invoked.
     */
    override fun getFiltersList(callback: (FilterDataModel) -> Unit) {

    }

    /**
     * A favorites list is only chosen when no parent id is set; with no match, or a null
     * repository, an empty flow completes without emitting.
     */
    override suspend fun getItemsListFlow(
        config: Config?,
        excludedList: List<Long>?
    ): Flow<List<ContentDetail>> =
        when {
            exhibitorId != null -> {
                repository?.contentByExhibitor(exhibitorId)
            }
            productId != null -> {
                repository?.contentByProduct(productId)
            }
            exhibitorEventId != null -> {
                repository?.contentByExhibitorEventId(exhibitorEventId)
            }
            isFavoriteFragment -> {
                repository?.contentFavorite()
            }
            else -> {
                null
            }
        }?.map {
            // Every emitted list starts a status refresh and then passes through unchanged.
            controlled.cancelPreviousThenRun {
                updateStatuses(it)
                it
            }
        } ?: flow { }

    /**
     * Undoes the init steps in reverse order before the base cleanup.
     */
    override fun onCleared() {
        downloadingReceiver.data.removeObserver(downloadFinishObserver)
        EPApplication.epApp.unregisterReceiver(downloadingReceiver)
        DownloadRepository.instance.removeDataSource(downloadingReceiver.data)
        super.onCleared()
    }

    /**
     * Builds the view model from the fragment's arguments.
     */
    class ViewModelFactory(fragment: ContentsListFragment) :
        ListViewModelFactory<ContentDetail, ContentsListViewModel>(fragment) {
        override fun listViewModel(fragment: FilterableListFragment<ContentDetail>): ContentsListViewModel {
            val exhibitorId = fragment.arguments?.getLongOptional(ContentsListFragment.TAG_EXHIBITOR_ID)
            val productId = fragment.arguments?.getLongOptional(ContentsListFragment.TAG_PRODUCT_ID)
            // Missing arguments count as not favorite.
            val isFavorite = fragment.arguments?.getBoolean(ContentsListFragment.TAG_ISFAVORITE, false) ?: false
            val exhibitorEventId = fragment.arguments?.getLongOptional(ContentsListFragment.TAG_EXHIBITOR_EVENT_ID)
            // Any parent id makes the list embedded, and an embedded list hides the top buttons
            // and search.
            val embedded = exhibitorId != null || productId != null || exhibitorEventId != null
            return ContentsListViewModel(
                embedded,
                exhibitorId,
                productId,
                isFavorite,
                exhibitorEventId
            ).apply {
                enableTopButtons = !embedded
                enableSearch = !embedded
            }
        }
    }
}
