/*
 * Supplies paged brand rows: the repository provides the paging source and the count, and each
 * page is mapped to display models that carry image, colour and connection settings. Each emission
 * of the app config flow invalidates the current source, and the pagingSource getter then builds a
 * new one.
 */
package com.teldelor.demo.feature.list.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.PagedBaseViewModel
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.BrandPagedRepository
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BrandsPagedViewModelLite(
    private val pagedRepo: BrandPagedRepository,
    favouriteRepository: FavouriteRepository
) : PagedBaseViewModel<BrandPagedDataModel, SortGroup.Brands.BrandsSortType>(AppDelegate.instance, favouriteRepository) {
    companion object {
        private val TAG = BrandsPagedViewModelLite::class.java.simpleName
    }

    class Factory(
        private val pagedRepository : BrandPagedRepository,
        private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and this view model is always built, so the cast holds only when
         * BrandsPagedViewModelLite is the class requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BrandsPagedViewModelLite(pagedRepository, favouriteRepository) as T
    }

    override var pagingSource: PagingSource<Int, BrandPagedDataModel>? = null
        get() {
            // An invalidated PagingSource cannot load again, so a new one is built after every
            // invalidation.
            if (field == null || field?.invalid == true) {
                // Always sorts by Name with fixed arguments, whatever sort is selected.
                field = pagedRepo.brands(
                    SortGroup.Brands.BrandsSortType.Name,
                    true,
                    null,
                    null
                )
            }
            return field
        }

    init {
        viewModelScope.launch {
            // The collector runs as a child coroutine, so onAfterInit is not blocked.
            launch { appConfigFlow.collectLatest { invalidateSource() } }
            onAfterInit()
        }
    }


    /**
     * The config is ignored; the count always uses empty parameters.
     */
    override fun countFlow(config: PagedAppConfig): Flow<Int> =
        pagedRepo.countFlow(PagingSourceParameters.Empty)

    override fun dataMapping(data: PagingData<BrandPagedDataModel>): PagingData<PagedPresentModel> {
        return mapping(data)
    }

    private fun mapping(data: PagingData<BrandPagedDataModel>): PagingData<PagedPresentModel> {
        // Config, user and event are read once per call, so every item in this PagingData shares
        // one snapshot.
        val config = appConfigFlow.value
        val colors = config?.colors ?: ColorsConfig()
        // False when the config is null or no user is signed in.
        val enableConnection = (config?.enableConnection == true && appDelegate.user != null)
        val root = appDelegate.event
        val imageBucket = root?.imageBucket ?: ""
        val showImagePlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        return data.map {
            // Each item is changed in place before it is wrapped: image info first, then search
            // state with no query.
            it.updateImageInfo(imageBucket, showImagePlaceholder)
            it.updateSearch(null, colors)
            return@map PagedPresentModel.Content(it,enableConnection, colors)
        }
    }
}
