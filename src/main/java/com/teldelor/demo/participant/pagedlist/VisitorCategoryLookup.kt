/*
 * Exposes the repository's visitor category flow, or null when no repository is set.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.common.VisitorCategoryEntity
import kotlinx.coroutines.flow.Flow

internal fun PersonPagedListViewModel.visitorCategoriesFlow(): Flow<List<VisitorCategoryEntity>>? = repository?.visitorCategories()
