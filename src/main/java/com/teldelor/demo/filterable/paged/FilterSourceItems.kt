package com.teldelor.demo.filterable.paged

/**
 * Filters the full source list using the currently checked filters.
 */
internal suspend fun <T : FavoriteInterface> filterSourceItems(model: PagedListViewModel<T>) = model.doFilter(model.checkedFilterList, model.sourceItems)
