/*
 * Casts the producer's result to a store owner; any other type makes the cast throw.
 */
package com.teldelor.demo.floorplan.expofp

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
