/*
 * Supplies paged product rows. The pagingSource getter builds a repository source with the Name
 * sort type and fixed arguments, and rebuilds it after invalidation. Every appConfigFlow emission
 * invalidates the source, so the list reloads under the newest config. dataMapping wraps each item
 * as PagedPresentModel.Content, with styling read at mapping time.
 */
package com.teldelor.demo.feature.list.products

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
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.ProductPagedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductsPagedViewModelLite (
    private val pagedRepo: ProductPagedRepository,
    favouriteRepository: FavouriteRepository
) : PagedBaseViewModel<ProductPagedDataModel, SortGroup.Products.ProductsSortType>(AppDelegate.instance, favouriteRepository) {

    // Recreated on first access and whenever the current source has been invalidated
    override var pagingSource: PagingSource<Int, ProductPagedDataModel>? = null
        get() {
            // Copying the backing field into a local val lets the null and invalid checks
            // smart-cast. A Paging source can't be reused once invalidated, so an invalid one is
            // replaced here.
            val pagingSource = field
            if (pagingSource == null || pagingSource.invalid) {
                field = pagedRepo.products(SortGroup.Products.ProductsSortType.Name, true, null, null)
            }
            return field
        }

    init {
        viewModelScope.launch {
            // collectLatest keeps suspending while the flow is active, so it runs in a child
            // coroutine. Otherwise onAfterInit would wait for collection to end.
            launch { appConfigFlow.collectLatest {
                invalidateSource()
            } }
            onAfterInit()
        }
    }

    private fun mapping(data: PagingData<ProductPagedDataModel>): PagingData<PagedPresentModel> {
        // These values are read once per PagingData, so every item of one emission shares the same
        // colors, bucket and flags. Connection is enabled only when the config flag is true and a
        // user is set; a null config gives false.
        val colors = (appConfigFlow.value)?.colors ?: ColorsConfig()
        val enableConnection = appConfigFlow.value?.enableConnection == true && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val showPlaceholder = appDelegate.config?.showImagePlaceholders ?: false
        return data.map { dataModel ->
            dataModel.updateImageInfo(imageBucket, showPlaceholder)
            dataModel.updateSearch(null, colors)
            PagedPresentModel.Content(dataModel, enableConnection, colors)
        }
    }

    /**
     * The config argument is ignored, and the count always uses Empty parameters.
     */
    override fun countFlow(config: PagedAppConfig): Flow<Int> = pagedRepo.countFlow(PagingSourceParameters.Empty)

    override fun dataMapping(data: PagingData<ProductPagedDataModel>) = mapping(data)

    class Factory(
        private val pagedRepository: ProductPagedRepository,
        private val favouriteRepository: FavouriteRepository,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProductsPagedViewModelLite(pagedRepository, favouriteRepository) as T
    }

    companion object {
        private val TAG = ProductsPagedViewModelLite::class.java.simpleName
    }

}
