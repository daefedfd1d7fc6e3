/*
 * Records a newer color timestamp on the view model and, once recommendations are ready, rebuilds
 * them with refreshed filters.
 */
package com.teldelor.demo.participant.pagedlist

internal class ColorTimeCollector(
        private val viewModel : PersonPagedListViewModel
) {
    suspend operator fun invoke(colorTimeStamp : Long){
        // A stamp that is older or equal is ignored, so repeats never trigger a rebuild.
        if(viewModel.colorLastTime < colorTimeStamp){
            viewModel.colorLastTime = colorTimeStamp
            if(!viewModel.listReadyRecommendation) return
            viewModel.prepareRecommendationList(viewModel.configSource, updateFilters = true)
        }
    }

}
