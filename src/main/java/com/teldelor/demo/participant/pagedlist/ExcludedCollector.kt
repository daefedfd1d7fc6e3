/*
 * Replaces the view model's excluded id list with each emitted list and triggers no refresh.
 */
package com.teldelor.demo.participant.pagedlist

internal class ExcludedCollector(
        private val viewModel : PersonPagedListViewModel
) {
    suspend operator fun invoke(excludedList : List<Long>){
        viewModel.excluded = excludedList
    }

}
