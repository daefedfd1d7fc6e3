/*
 * Lets a profile activity make its view model through a factory that holds the activity. create
 * returns whatever listViewModel builds, and profileViewModels hands such a factory to the
 * standard viewModels delegate.
 */
package com.teldelor.demo.profile

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Builds a profile screen's view model from the screen itself (its intent carries the object).
 */
abstract class ProfileViewModelFactory<T : FavoriteInterface, VM : ViewModel>(
    private val activity: BaseProfileActivity<T>
) : ViewModelProvider.Factory {

    abstract fun listViewModel(activity: BaseProfileActivity<T>): VM

    /**
     * The requested class is not checked; asking for another type fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <M : ViewModel> create(modelClass: Class<M>): M = listViewModel(activity) as M
}

inline fun <reified VM : ViewModel> ComponentActivity.profileViewModels(
    noinline factory: () -> ViewModelProvider.Factory
): Lazy<VM> = viewModels(factoryProducer = factory)
