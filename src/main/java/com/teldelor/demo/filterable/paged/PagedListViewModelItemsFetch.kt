/*
 * Runs item wrapping on the view model's default coroutine context and returns the wrapped list to
 * the caller.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal class PagedListViewModelItemsFetch<T : FavoriteInterface>(
    private val model: PagedListViewModel<T>,
    private val config: Config?,
    private val list: MutableList<T>,
    private val scannedList: MutableList<Long>
) {
    suspend operator fun invoke(): MutableList<FilterItemWrapper<T>> {
        // model.colorLastTime is read once here, so every wrapper in one call gets the same value.
        return withContext(model.contextDefault) {
            PagedListViewModelItemWrappers(
                config = config,
                list = list,
                scannedList = scannedList,
                colorLastTime = model.colorLastTime
            ).invoke()
        }
    }
}
