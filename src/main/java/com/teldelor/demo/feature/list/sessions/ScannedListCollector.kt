/*
 * Replaces the view model's scanned list with each emitted list of ids.
 */
package com.teldelor.demo.feature.list.sessions

class ScannedListCollector(private val viewModel: SessionsPagedViewModel) : (suspend (List<Long>) -> Unit) {
    override suspend fun invoke(list: List<Long>) {
        viewModel.scannedList = list
    }
}
