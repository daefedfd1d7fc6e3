package com.teldelor.demo.launch.login.otp

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner from [ownerProducer]
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * The producer runs on every call, and nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
