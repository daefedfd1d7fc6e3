/*
 * Base ViewModel for paged lists, where each subclass supplies the PagingSource and the mapping of
 * its rows to PagedPresentModel. The Pager flow is cached in viewModelScope before that mapping is
 * applied. Config updates from appDelegate replace appConfigFlow, and each non-null config
 * restarts the subclass count flow that feeds countFlow. invalidateSource runs the pre hook,
 * schedules a short-delayed invalidation of the current source, then runs the post hook. Favourite
 * toggles go straight to the repository.
 */
package com.teldelor.demo.feature.list.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.paged.FavouriteAnalyticInterface
import com.teldelor.demo.tools.db.repository.paged.FavouriteRepository
import com.teldelor.demo.tools.helper.FavouriteState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class PagedBaseViewModel<T: EqualsInterface, ST: Enum<ST>>
        (val appDelegate: AppDelegate
            , private val favouriteRepository: FavouriteRepository
            , listPageSize: Int = 200)
    : ViewModel()
        where ST: SortTypeInterface {

    companion object {
        private val TAG = PagedBaseViewModel::class.java.simpleName
    }

    /**
     * Read once at construction, so a later change of user is not seen here; null when appDelegate
     * has no user.
     */
    protected val userId: Long? = appDelegate.user?.accountId
    val appConfigFlow = MutableStateFlow(PagedAppConfig.fromConfig(appDelegate.config))
    private var invalidateJob: Job? = null

    protected val pagingConfig = PagingConfig(
            pageSize = listPageSize
            , enablePlaceholders = true
    )

    /**
     * The factory fails if pagingSource is null when the Pager asks for a source. Loaded
     * pages are cached before dataMapping, so mapping runs again for each collector.
     */
    val pagingDataFlow: Flow<PagingData<PagedPresentModel>> = Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                pagingSource!!
            }
    ).flow.cachedIn(viewModelScope)
            .map { dataMapping(it) }

    private var countFlowJob: Job? = null
    val mCountFlow = MutableStateFlow<Int?>(null)
    val countFlow = mCountFlow.asStateFlow()
    protected open val sponsorsCount: Int = 0

    var presentType = ListPresentType.List
        protected set

    init {
        viewModelScope.launch {
            appDelegate.configLiveData.onEach {
                appConfigFlow.value = PagedAppConfig.fromConfig(it)
            }.launchIn(this)

            appConfigFlow.onEach {
                // A null config skips the restart, so countFlow keeps its last value.
                it?.let { invalidateCountFlow(it) }
            }.launchIn(this)
        }

    }

    protected abstract var pagingSource: PagingSource<Int, T>?
    abstract fun dataMapping(data: PagingData<T>): PagingData<PagedPresentModel>

    fun changeFavourite(item: FavouriteAnalyticInterface
                        , callback: ((state: FavouriteState) -> Unit)? = null) {
        // A missing callback becomes a no-op, so the repository always gets a function.
        favouriteRepository.changeFavourite(item, callback ?: {})
    }

    /**
     * The default emits nothing, so countFlow stays null unless a subclass overrides this.
     */
    protected open fun countFlow(config: PagedAppConfig): Flow<Int> = flow { }

    protected open fun invalidateCountFlow(config: PagedAppConfig) {
        // Cancelling first means only the latest config's flow writes mCountFlow.
        countFlowJob?.cancel()
        countFlowJob = viewModelScope.launch {
            countFlow(config).onEach {
                mCountFlow.value = it
            }.launchIn(this)
        }
    }

    suspend fun invalidateSource() {
        preInvalidateSource()
        invalidateJob?.cancel()
        // Calls within 5 ms of each other cancel the pending job, so only the last one invalidates
        // the source. postInvalidateSource therefore runs before the invalidation happens.
        invalidateJob = viewModelScope.launch {
            delay(5)
            pagingSource?.invalidate()
        }
        postInvalidateSource()
    }

    protected open fun preInvalidateSource() {}
    protected open fun postInvalidateSource() {}

    protected open suspend fun onAfterInit() {}
}
