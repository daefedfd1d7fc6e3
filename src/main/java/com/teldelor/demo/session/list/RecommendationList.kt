/*
 * Returns the stored recommendation list, and recolors it on contextDefault only when updateColors
 * is true.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed
import kotlinx.coroutines.withContext

suspend fun SessionsListViewModel.recommendationListFor(updateColors: Boolean): List<FilterItemWrapper<SessionSealed>>? {
    val source = recommendationSourceList
    if (!updateColors) {
        return source
    }
    
    // Both values are read before the context switch, so the worker sees them as they were at the
    // call.
    val lastSeen = colorLastTime
    val account = userAccount?.account
    
    return withContext(contextDefault) {
        applyRecommendationColors(source, lastSeen, account)
    }
}
