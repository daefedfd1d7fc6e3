/*
 * Supplies CreationExtras for a ViewModel lookup. An explicit producer wins; otherwise the owner's
 * default extras are used, and CreationExtras.Empty when the owner offers no defaults.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Because of the elvis short-circuit, the lazy owner is only resolved when no explicit
     * producer was given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?:
        (owner.value as?
                HasDefaultViewModelProviderFactory)?.
            defaultViewModelCreationExtras?:
                CreationExtras.Empty
}
