/*
 * Backs a paged sponsor list by giving the shared PagedBaseViewModel a count flow, a mapping from
 * raw sponsor rows to display models, and a paging source that is rebuilt when needed. When
 * created, it subscribes to appConfigFlow so that each config emission invalidates the current
 * source, and then it runs onAfterInit. The pagingSource getter hands back the cached source while
 * it is still valid. Otherwise it asks the repository for a new one built from the latest config
 * value. dataMapping reads config, user and event state once for each PagingData and applies that
 * state to every item.
 */
package com.teldelor.demo.feature.list.sponsors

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
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.db.repository.paged.SponsorPagedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SponsorPagedLiteViewModel(
        private val pagedRepo: SponsorPagedRepository,
        favouriteRepository: FavouriteRepository
) : PagedBaseViewModel<SponsorPagedDataModel, SortGroup.Sponsors.SponsorsSortType>(AppDelegate.getInstance(), favouriteRepository) {

    companion object {
        private val TAG = SponsorPagedLiteViewModel::class.java.simpleName
    }


    init {
        viewModelScope.launch {
            // launchIn starts a child of this coroutine and returns at once, so onAfterInit runs
            // without waiting for any emission, and the collection is cancelled along with
            // viewModelScope.
            appConfigFlow.onEach { invalidateSource() }.launchIn(this)
            onAfterInit()
        }
    }

    override fun countFlow(config: PagedAppConfig): Flow<Int> {
        // The config argument is not used, so the count always comes from empty parameters.
        return pagedRepo.countFlow(PagingSourceParameters.Empty)
    }

    override fun dataMapping(data: PagingData<SponsorPagedDataModel>): PagingData<PagedPresentModel> {
        val appConfig = appConfigFlow.value
        val colors = appConfig?.colors ?: ColorsConfig()
        // This is false when the config is null, when its flag is not true, or when no user is
        // set.
        val connectionEnabled = appConfig?.enableConnection == true && appDelegate.user != null
        val imageBucket = appDelegate.event?.imageBucket ?: ""
        val imagePlaceholdersEnabled = appDelegate.config?.showImagePlaceholders ?: false
        // This is false only when hide settings exist and exhibitorList.location is true. A
        // missing hide block or a null exhibitorList gives true.
        val showRealLocation = AppDelegate.getInstance().commonSettings.hide?.let {
            it.exhibitorList?.location != true
        } ?: true
        // The values above are captured once, so every item in this PagingData gets the same
        // colors and flags, whatever changes later.
        return data.map {
            it.updateImageInfo(imageBucket, imagePlaceholdersEnabled)
            it.updateSearch(colors, showRealLocation)
            PagedPresentModel.Content(it, connectionEnabled, colors)
        }
    }

    override var pagingSource: PagingSource<Int, SponsorPagedDataModel>? = null
        get() {
            // A source that has been invalidated, for example by a config emission, is dropped
            // here so that Paging gets a fresh one.
            field?.let {
                if (it.invalid.not()) {
                    return field
                }
            }
            // The source is built from the current config value, which may be null before the
            // first config arrives.
            field = pagedRepo.sponsorsSource(appConfigFlow.value)
            return field
        }

    class Factory(
            private val pagedRepository: SponsorPagedRepository,
            private val favouriteRepository: FavouriteRepository
    ) : ViewModelProvider.Factory {
        /**
         * This returns a SponsorPagedLiteViewModel whatever modelClass is requested, cast to T.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return SponsorPagedLiteViewModel(pagedRepository, favouriteRepository) as T
        }
    }

}
