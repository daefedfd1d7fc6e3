/*
 * Adapts an untyped owner supplier into a ViewModelStoreOwner supplier. A value of any other type
 * makes the cast throw ClassCastException.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
