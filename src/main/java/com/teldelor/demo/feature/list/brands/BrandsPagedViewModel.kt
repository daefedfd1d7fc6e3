/*
 * Backs a paged, sortable, searchable and filterable list of brands. The ViewModel builds its
 * paging source from the brand repository using the current sort, search text and checked filters,
 * and maps each loaded item into a present model with image and search-highlight data. At start it
 * loads brand filter groups and then watches config, sort, search and filter changes to invalidate
 * the source. Given a brand id, it looks the brand up off the main thread and emits a one-time
 * event to open its profile. The Factory takes pre-filters and that id from the fragment arguments
 * and removes them from the bundle.
 */
package com.teldelor.demo.feature.list.brands

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedExtendedViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.paged.BrandPagedRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.utils.links.QueryFilter
import com.teldelor.libraries.utils.extension.getLongOptional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When repository or filterRepository is null, the profile lookup or filter loading is skipped.
 * The list starts sorted by Name ascending, and the top list is disabled, so the top-list source
 * and its mapping stay null.
 */
class BrandsPagedViewModel internal constructor(
    private val repository: DbRepository?,
    private val pagedRepo: BrandPagedRepository,
    favouriteRepository: FavouriteRepository,
    filterRepository: FilterRepository?,
    showBrandProfileId: Long?,
    preFiltersList: List<QueryFilter>?,
) : PagedExtendedViewModel<BrandPagedDataModel, SortGroup.Brands.BrandsSortType>(
    AppDelegate.instance,
    pagedRepo,
    favouriteRepository,
    SortGroup.Brands(SortGroup.Brands.BrandsSortType.Name, true),
    enableTopList = false
) {
    companion object {
        private val TAG = BrandsPagedViewModel::class.java.simpleName
    }
    override val filterTypeBusinessArea = FilterModel.FilterType.ProductCategory
    override val filterTypeTag: FilterModel.FilterType? = null
    override val countParameters = PagingSourceParameters.Empty
    /**
     * Entries follow the enum's declaration order, and updateSortType indexes into this list, so
     * reordering the enum changes which sort an index selects.
     */
    override val sortItemsList: List<SortGroup.Brands.BrandsSortType> by lazy {
        SortGroup.Brands.BrandsSortType.values().toList()
    }
    override val analyticObjectType: AnalyticObjectType = AnalyticObjectType.Brand
    override val recommendationKind: RecommendationManager.Kind = RecommendationManager.Kind.News

    private val _showBrandProfile = MutableLiveData<SingleEventInfo<BrandDbModel>>()
    val showBrandProfile: LiveData<SingleEventInfo<BrandDbModel>> = _showBrandProfile

    // Recreated on demand when missing or invalidated
    override var pagingSource: PagingSource<Int, BrandPagedDataModel>? = null
        get() {
            // The source is rebuilt only when absent or invalidated. The flows' values at that
            // moment are baked into it, so later changes take effect only after invalidation and
            // the next read.
            if (
                field == null ||
                field?.invalid == true
            ) {
                // The value is read once so that the selected type and the direction come from the
                // same snapshot.
                val s = sortType
                field = pagedRepo.brands(
                    s.selected,
                    s.sortAscending,
                    currentSearchTextFlow.value,
                    checkedFiltersFlow.value
                )
            }
            return field
        }

    override var pagingTopListSource: PagingSource<Int, BrandPagedDataModel>? = null

    init {
        viewModelScope.launch {
            filterRepository?.getBrandFilters { filtersGroups ->
                onFiltersReceived(preFiltersList, filtersGroups)
            }
            // Any change of config, sort, search or filters invalidates the source
            launch { listOf(
                appConfigFlow,
                _sortTypeFlow,
                currentSearchTextFlow,
                checkedFiltersFlow
            ).merge().collectLatest {
                invalidateSource()
            } }
            showBrandProfileId?.let { brandId ->
                val brand = withContext(Dispatchers.IO) {
                    repository?.brandById(brandId)
                }
                // An unknown id or a null repository yields null, so no profile event is sent.
                brand?.let {
                    _showBrandProfile.value = SingleEventInfo(brand)
                }
            }
            onAfterInit()
        }
    }

    /**
     * Config, search text and asset settings are read once per PagingData, so every item in a
     * batch shares them. Without a config, default colors are used, and connection is enabled only
     * when the config flag is true and a user is logged in.
     */
    override fun dataMapping(data: PagingData<BrandPagedDataModel>): PagingData<PagedPresentModel> {
        val appConfig: PagedAppConfig? = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        val enableConnection =
            appConfig?.enableConnection == true && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        val searchText = currentSearchTextFlow.value
        return data.map {
            // Each item is updated in place before it is wrapped, so the wrapper sees the image
            // and search data already set.
            it.updateImageInfo(imageBucket, showPlaceholder)
            it.updateSearch(searchText, colors)
            PagedPresentModel.Content(it, enableConnection, colors)
        }
    }

    override fun dataMappingTopList(data: PagingData<BrandPagedDataModel>): PagingData<PagedPresentModel>? {
        return null
    }

    /**
     * Example: when Name ascending is active, choosing Name's index gives Name descending, while
     * choosing any other type gives that type ascending. An index out of range is ignored by
     * getOrNull.
     */
    override fun updateSortType(index: Int) {
        viewModelScope.launch {
            sortItemsList.getOrNull(index)?.let { sort ->
                val currentSortItem = sortType
                // Selecting the current item again flips the direction
                val sortValue = if (sort == currentSortItem.selected)
                    SortGroup.Brands(sort, !currentSortItem.sortAscending)
                else SortGroup.Brands(sort, true)
                // The new value reaches the merged collector in init, which invalidates the
                // source, and the getter then rebuilds it with this sort.
                _sortTypeFlow.value = sortValue
            }
        }
    }

    class Factory(
        private val arguments: Bundle?,
        private val repository: DbRepository?,
        private val pagedRepository: BrandPagedRepository,
        private val filterRepository: FilterRepository?,
        private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // From API 33 the typed overload is used; older versions fall back to the deprecated
            // one. Both read the "query" key.
            val list = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableArrayList(
                        "query",
                        QueryFilter::class.java
                    )
                else @Suppress("DEPRECATION") it.getParcelableArrayList<QueryFilter>("query")
            }
            // After the keys are removed, a later create call with the same bundle gets no
            // pre-filters and no profile id.
            arguments?.remove("query")
            val showBrandProfileId = arguments?.getLongOptional(BrandsPagedFragment.TAG_SHOW_BRAND_PROFILE)
            arguments?.remove(BrandsPagedFragment.TAG_SHOW_BRAND_PROFILE)
            // The cast is unchecked: a BrandsPagedViewModel is returned whatever modelClass is
            // requested.
            @Suppress("UNCHECKED_CAST")
            return BrandsPagedViewModel(
                repository,
                pagedRepository,
                favouriteRepository,
                filterRepository,
                showBrandProfileId,
                list
            ) as T
        }
    }
}
