/*
 * Gives the model a post-filtering pass; when postFiltering returns null, the input list passes
 * through unchanged.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> postFilterStep(
	model: PagedListViewModel<T>,
	forPostFiltering: List<FilterItemWrapper<T>>,
): List<FilterItemWrapper<T>> =
	model.postFiltering(forPostFiltering) ?: forPostFiltering
