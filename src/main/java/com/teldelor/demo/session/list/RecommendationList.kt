package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import kotlinx.coroutines.withContext

suspend fun SessionsListViewModel.recommendationListFor(updateColors: Boolean): List<FilterItemWrapper<SessionDbModel>>? {
    val source = recommendationSourceList
    if (!updateColors) {
        return source
    }
    
    // Reads the values before switching to contextDefault, so the mapping there uses a snapshot.
    val lastSeen = colorLastTime
    val account = userAccount
    
    return withContext(contextDefault) {
        applyRecommendationColors(source, lastSeen, account)
    }
}
