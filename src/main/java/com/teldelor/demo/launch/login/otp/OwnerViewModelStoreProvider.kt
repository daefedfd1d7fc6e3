package com.teldelor.demo.launch.login.otp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the view model store of the lazily resolved owner
 */
class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * The owner is resolved on first read and reused after that.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
