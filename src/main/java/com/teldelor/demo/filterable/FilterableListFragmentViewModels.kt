/*
 * Gives filterable list fragments a viewModels delegate that builds the view model lazily, scoped
 * to the fragment by default, with an optional ListViewModelFactory.
 */
package com.teldelor.demo.filterable

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.teldelor.demo.tools.db.entity.helpers.Favorite

/**
 * The reified VM supplies the class to createViewModelLazy, and a null factoryProducer falls back
 * to the owner's default factory.
 */
inline fun <M: Favorite, reified VM : FilterableViewModel<M>> FilterableListFragment<M>.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline extrasProducer: () -> CreationExtras = { defaultViewModelCreationExtras },
    noinline factoryProducer: (() -> ListViewModelFactory<M, VM>)? = null
): Lazy<VM> = createViewModelLazy(
    VM::class, { ownerProducer().viewModelStore },
    extrasProducer,
    factoryProducer
)
