/*
 * Callback that stores a scanned id list on the view model, then runs its items flow handler so
 * the handler sees the new list.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.Favorite

internal class ScannedListReceiver<M: Favorite>(private val viewModel: FilterableViewModel<M>) : Function1<List<Long>, Unit> {
    override fun invoke(scannedList: List<Long>){
        viewModel.let{
            it.scannedListSource = scannedList
            it.itemsListFlowHandler()
        }
    }
}
