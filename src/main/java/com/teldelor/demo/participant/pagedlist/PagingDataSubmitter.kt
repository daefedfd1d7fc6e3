/*
 * Callback that hands each non-null paging snapshot to the adapter; a null snapshot is ignored and
 * submits nothing.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.paging.PagingData
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PagingDataSubmitter(
        private val adapter: PersonPagedListAdapter,
        private val fragment: PersonPagedListFragment
) : Lambda<Unit>(1),
        Function1<PagingData<FilterItemWrapper<AccountPagedModel>>?, Unit> {
    override fun invoke(data: PagingData<FilterItemWrapper<AccountPagedModel>>?) {
        data?.let {
            // Submitting against the view lifecycle lets paging stop collecting once the
            // fragment's view is destroyed.
            adapter.submitData(fragment.viewLifecycleOwner.lifecycle, data)
        }
    }
}
