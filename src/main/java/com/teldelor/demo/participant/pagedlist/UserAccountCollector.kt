/*
 * Stores a changed user account on the view model and, once recommendations are ready, rebuilds
 * them with refreshed filters.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.tools.db.entity.helpers.UserAccount

internal class UserAccountCollector(
        private val viewModel : PersonPagedListViewModel
) {
    suspend operator fun invoke(newUser : UserAccount){
        // An account equal to the current one is ignored.
        if(viewModel.userAccount != newUser){
            viewModel.userAccount = newUser
            if(!viewModel.listReadyRecommendation) return
            viewModel.prepareRecommendationList(viewModel.configSource, updateFilters = true)
        }
    }

}
