/*
 * Backs a paged product list with Android Paging and coroutines. The product source is built from
 * the current sort, search text and checked filters, and a sponsored top list comes from a
 * separate source. Loaded pages are mapped into display models, and a block of recommended
 * products may be spliced in. Init merges every flow that affects what is shown, so a change in
 * any of them calls invalidateSource. It also turns a profile request or deep link from the
 * Factory's arguments into one-off events.
 */
package com.teldelor.demo.feature.list.products

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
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
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.RecommendListDataModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.ProductPagedRepository
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * The base class starts with the Name sort in ascending order.
 */
class ProductsPagedViewModel(
        private val repository: DbRepository?,
        private val pagedRepo: ProductPagedRepository,
        filterRepository: FilterRepository?,
        favouriteRepository: FavouriteRepository,
        showProfileInfo: ShowProfileInfo?,
        preFiltersList: List<QueryFilter>?,
        deepLinkParameter: DeepLinkTarget?
) : PagedExtendedViewModel<ProductPagedDataModel, SortGroup.Products.ProductsSortType>(
        AppDelegate.getInstance(), pagedRepo, favouriteRepository, SortGroup.Products(SortGroup.Products.ProductsSortType.Name, true)
) {

    /**
     * Holds the running collection of the recommendations flow; updateRecommendJob cancels it
     * before starting a new one, so only one collection is active.
     */
    private var recommendJob: Job? = null
    /**
     * Starts empty, so no recommendations block is inserted until the first mapped list arrives.
     * It is one of the merged flows, so each new list triggers invalidation.
     */
    private val recommendListFlow: MutableStateFlow<List<PagedPresentModel.Content<ProductPagedDataModel>>> = MutableStateFlow(listOf())
    private val recommendControlled = ControlledRunner<List<PagedPresentModel.Content<ProductPagedDataModel>>>()

    /**
     * Cleared once its product event has been sent, so the same target is not delivered twice.
     */
    private var deepLinkParameter: DeepLinkTarget? = deepLinkParameter
    /**
     * Carries the found product and, when the deep link has a parent id, the deep link target;
     * otherwise the second value is null.
     */
    private val _showProductProfile = MutableLiveData<SingleEventInfo<Pair<ProductDbModel, DeepLinkTarget?>>>()
    val showProductProfile: LiveData<SingleEventInfo<Pair<ProductDbModel, DeepLinkTarget?>>> = _showProductProfile.asLiveData()
    private val _productNotFound = MutableLiveData<SingleEventInfo<Boolean>>()
    val productNotFound: LiveData<SingleEventInfo<Boolean>> = _productNotFound.asLiveData()

    override val filterTypeBusinessArea: FilterModel.FilterType.ProductCategory = FilterModel.FilterType.ProductCategory

    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Product

    override val countParameters: PagingSourceParameters.Empty = PagingSourceParameters.Empty

    /**
     * Holds every ProductsSortType constant in declaration order; updateSortType looks up sort
     * items in this list by position.
     */
    override val sortItemsList: List<SortGroup.Products.ProductsSortType> by lazy {
        SortGroup.Products.ProductsSortType::class.java.enumConstants?.toList() ?: emptyList()
    }

    override val recommendationKind: RecommendationManager.Kind = RecommendationManager.Kind.Product

    override var pagingSource: PagingSource<Int, ProductPagedDataModel>? = null
        set(value) {
            field = value
        }
        get() {
            // Rebuilds only when there is no source or the current one has been invalidated. The
            // new source reads the latest sort, search text and checked filters at that moment.
            if (field == null || field?.invalid == true) {
                // Sort type is read once so the selected field and the direction come from the
                // same value.
                val sort = sortType
                field = pagedRepo.products(sort.selected, sort.sortAscending, currentSearchTextFlow.value, checkedFiltersFlow.value)
            }
            return field
        }

    override var pagingTopListSource: PagingSource<Int, ProductPagedDataModel>? = null
        set(value) {
            field = value
        }
        get() {
            if (field == null || field?.invalid == true) {
                field = pagedRepo.sponsored(sponsorsCount)
            }
            return field
        }

    init {
        with(viewModelScope) {
            launch {
                // Filters are requested first; the callback merges them with the filters passed in
                // from the arguments.
                filterRepository?.getProductFilters { onFiltersReceived(preFiltersList, it) }

                // Recommendations depend on config values such as colors and the connection flag,
                // so each config emission restarts their collection.
                appConfigFlow.onEach { updateRecommendJob() }.launchIn(this)
                // recommendListFlow is a StateFlow and emits its current value when collection
                // starts, so at least one invalidation happens right away.
                listOf(appConfigFlow, _sortTypeFlow, currentSearchTextFlow, checkedFiltersFlow, recommendListFlow, supplementIsVisible).merge().onEach {
                    invalidateSource()
                }.launchIn(this)

                showProfileInfo?.also {
                    // The lookup runs on IO. The result is handled back on viewModelScope's main
                    // dispatcher, which is where LiveData.value may be set.
                    val product = withContext(Dispatchers.IO) {
                        when (it) {
                            is ShowProfileInfo.ById -> repository?.productById(it.id)
                            is ShowProfileInfo.ByName -> repository?.productBySlug(it.name)
                        }
                    }
                    if (product != null) {
                        _showProductProfile.value = SingleEventInfo(Pair(product, null))
                    } else {
                        _productNotFound.value = SingleEventInfo(true)
                    }
                }

                deepLinkParameter?.also {
                    val product = withContext(Dispatchers.IO) {
                        repository?.productById(it.id)
                    }
                    if (product != null) {
                        // A target without a parent id has nothing more to open, so the event
                        // carries null in place of the target.
                        if (it.parentId == null) {
                            this@ProductsPagedViewModel.deepLinkParameter = null
                        }
                        _showProductProfile.value = SingleEventInfo(Pair(product, this@ProductsPagedViewModel.deepLinkParameter))
                        // The target is cleared in every found case, so it is delivered at most
                        // once.
                        this@ProductsPagedViewModel.deepLinkParameter = null
                    } else {
                        _productNotFound.value = SingleEventInfo(true)
                    }
                }

                // Runs only after the suspending profile and deep-link lookups above have
                // finished.
                onAfterInit()
            }
        }
    }

    /**
     * Colors, connection flag, image bucket and placeholder setting are captured once here. They
     * are used for every list the flow emits until the next config change restarts the job.
     */
    private suspend fun updateRecommendJob() {
        recommendJob?.cancel()
        val appConfig = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        // Connection is enabled only when the config turns it on and a user is present.
        val enableConnection = appConfig?.enableConnection == true && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        recommendJob = pagedRepo.productsRecommend().onEach { list ->

            val recommendList = recommendControlled.cancelPreviousThenRun {
                // Each item is updated in place and then wrapped, off the main thread. Search text
                // is null because recommendations are not tied to the current query.
                withContext(Dispatchers.Default) {
                    list.map {
                        it.updateImageInfo(imageBucket, showPlaceholder)
                        it.updateSearch(null, colors)
                        PagedPresentModel.Content(it, enableConnection, colors)
                    }
                }
            }
            // This assignment reaches the merged flows in init, which invalidates the product
            // source.
            recommendListFlow.value = recommendList
        }.launchIn(viewModelScope)
    }

    override fun dataMapping(data: PagingData<ProductPagedDataModel>): PagingData<PagedPresentModel> =
            mapping(data, currentSearchTextFlow.value)

    override fun dataMappingTopList(data: PagingData<ProductPagedDataModel>): PagingData<PagedPresentModel> =
            mappingCore(data, null)

    private fun mapping(data: PagingData<ProductPagedDataModel>, searchText: String?): PagingData<PagedPresentModel> {
        val appConfig = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        val enableConnection = appConfig?.enableConnection == true && appDelegate.user != null
        val recommendList = recommendListFlow.value
        // Recommendations are shown only when no filters are checked, no search is in progress and
        // the list is not empty.
        val needCreateEmptyList = (checkedFiltersFlow.value.isNullOrEmpty() && !searchInProgress.value) && recommendList.isNotEmpty()
        var paging = mappingCore(data, searchText)
        if (needCreateEmptyList) {
            // These counters live across the separator callbacks of this PagingData. Counting
            // starts only after the callback whose before is null, the slot ahead of the first
            // item.
            var index = 0
            var enable = false
            // Insert the recommendations block at a fixed position, or at the end of a shorter list
            paging = paging.insertSeparators { before: PagedPresentModel?, after: PagedPresentModel? ->
                if (before == null && after == null) return@insertSeparators null
                if (before == null) enable = true

                // With ItemIndexForInsertList at 6, slot 0 sits before item 0, so index 6 falls
                // after six items. For a list of three items, the slots are 0, 1 and 2, then the
                // end slot has after null and index 3, which is less than 6, so the block goes
                // last. An empty list returns null at the first check and gets no block.
                val content: PagedPresentModel? = if (enable && (after == null && index < ItemIndexForInsertList || index == ItemIndexForInsertList)) {
                    // The block is one Internal-type row with id 0, holding all recommendations
                    // under the recommended-products title.
                    PagedPresentModel.Content(RecommendListDataModel(0, recommendList, R.string.recommended_products), enableConnection, colors, PagerPresentViewType.Internal)
                } else null
                if (enable) index++
                content
            }
        }
        return paging
    }

    /**
     * Shared by the main list and the top list. It reads config at mapping time, fills image info
     * and search data on each item, and wraps the item with the connection flag and colors.
     */
    private fun mappingCore(data: PagingData<ProductPagedDataModel>, searchText: String?): PagingData<PagedPresentModel> {
        val appConfig = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        val enableConnection = appConfig?.enableConnection == true && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        return data.map {
            it.updateImageInfo(imageBucket, showPlaceholder)
            it.updateSearch(searchText, colors)
            PagedPresentModel.Content(it, enableConnection, colors)
        }
    }

    /**
     * An out-of-range index is ignored. Choosing the current sort flips its direction, so Name
     * ascending becomes Name descending. Choosing a different sort starts it ascending.
     */
    override fun updateSortType(index: Int) {
        viewModelScope.launch {
            sortItemsList.getOrNull(index)?.let {
                val sort = sortType
                _sortTypeFlow.value = if (it == sort.selected) {
                    SortGroup.Products(it, !sort.sortAscending)
                } else {
                    SortGroup.Products(it, true)
                }
            }
        }
    }

    class Factory(private val arguments: Bundle?,
                  private val repository: DbRepository?,
                  private val pagedRepository: ProductPagedRepository,
                  private val filterRepository: FilterRepository?,
                  private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each argument is removed after it is read, so a later create with the same Bundle
            // does not apply it again.
            val filter = arguments?.getParcelableArrayList<QueryFilter>("query")
            arguments?.remove("query")

            // A profile name takes priority; the id is used only when no name is given.
            val showProfileInfo: ShowProfileInfo? = arguments?.getString(ProductsPagedFragment.TAG_SHOW_PRODUCT_PROFILE_NAME)?.let {
                ShowProfileInfo.ByName(it)
            } ?: arguments?.getLongOptional(ProductsPagedFragment.TAG_SHOW_PRODUCT_PROFILE_ID)?.let {
                ShowProfileInfo.ById(it)
            }

            arguments?.remove(ProductsPagedFragment.TAG_SHOW_PRODUCT_PROFILE_NAME)
            arguments?.remove(ProductsPagedFragment.TAG_SHOW_PRODUCT_PROFILE_ID)

            val deepLink = arguments?.getParcelable<DeepLinkTarget>(ProductsPagedFragment.TAG_SHOW_CONTENT)
            arguments?.remove(ProductsPagedFragment.TAG_SHOW_CONTENT)

            return ProductsPagedViewModel(repository, pagedRepository, filterRepository, favouriteRepository, showProfileInfo, filter, deepLink).also {
                // When the screen was opened from a deep link, the app-wide deep link is cleared
                // once the ViewModel exists.
                if (arguments?.getBoolean(PagedExtendedFragment.TAG_FROM_DEEPLINK) == true) AppDelegate.getInstance().deepLink = null
            } as T
        }
    }

    companion object {
        private val TAG = ProductsPagedViewModel::class.java.simpleName

        /**
         * The position, counted in items, at which the recommendations block is inserted.
         */
        private const val ItemIndexForInsertList: Int = 6
    }
}
