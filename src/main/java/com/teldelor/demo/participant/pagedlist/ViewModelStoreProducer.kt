/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner on the first call.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
