/*
 * Handles each new item list from the data flow. Outside embedded views it starts recommendations
 * once, on the first non-empty list, and publishes filter options. It then wraps the items, stores
 * them as source items, runs prepareData and onListReady, and signals test idling once.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext

internal class PagedListViewModelFlowHandler<T : FavoriteInterface>(
    private val model: PagedListViewModel<T>,
    private val isRequestedData: BooleanArray,
    private val config: Config?,
    private val scannedList: MutableList<Long>,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(list: MutableList<T>) {
        // debug message, built but not used further
        "${model.thisTag}# getItemsListFlow list: ${list.size}"
        if (!model.isEmbeddedView) {
            // The one-slot array keeps the flag across calls and lets the caller see it. Empty
            // lists never trigger recommendations.
            if (!isRequestedData[0] && list.isNotEmpty()) {
                isRequestedData[0] = true
                // Any earlier recommendations job is cancelled before a new one is launched in
                // scope.
                model.recommendationsJob?.cancel()
                model.recommendationsJob =
                    model.startRecommendations(config, scannedList)?.launchIn(scope)
            }
        }

        if (!model.isEmbeddedView) {
            // Filter options are built on model.contextDefault and published on the calling
            // context.
            val resultList = withContext(model.contextDefault) {
                PagedListViewModelFilters(
                    model = model,
                    list = list
                ).invoke(this)
            }
            model._filterList.value = resultList
        }

        // Wrapping runs through controlledTransformList, and its result becomes sourceItems before
        // prepareData and onListReady use it.
        val result = model.controlledTransformList.cancelPreviousThenRun {
            PagedListViewModelItemsFetch(
                model = model,
                config = config,
                list = list,
                scannedList = scannedList
            ).invoke()
        }
        model.sourceItems = result
        model.prepareData()
        model.onListReady(result.size)

        // listReady makes the idling resource decrement happen only on the first list handled.
        if (!model.listReady) {
            model.listReady = true
            EspressoIdlingResource.decrement()
        }
    }
}
