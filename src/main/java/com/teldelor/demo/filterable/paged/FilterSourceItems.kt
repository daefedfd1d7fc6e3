/*
 * Runs the model's filter over its source items using the currently checked filters.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> filterSourceItems(model: PagedListViewModel<T>) = model.doFilter(model.checkedFilterList, model.sourceItems)
