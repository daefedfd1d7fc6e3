/*
 * Builds a filterable list view model once from the fragment it was given, clears the app-wide
 * deep link when that fragment came from one, then drops the fragment reference.
 */
package com.teldelor.demo.filterable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Filterable View Model Factory.
 *
 * @param fragment Filterable list fragment
 */
abstract class ListViewModelFactory<M: FavoriteInterface, T: FilterableViewModel<M>>(private var fragment: FilterableListFragment<M>?): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // fragment!! throws on a second create call, because the reference is cleared below.
        val model = listViewModel(fragment!!)
        fragment?.arguments?.let {
            if(it.getBoolean(FilterableListFragment.TAG_FROM_DEEPLINK)){
                AppDelegate.instance.deepLink = null
            }
        }
        fragment = null
        // The data request starts only on a class match; otherwise the built model is discarded.
        if(modelClass.isAssignableFrom(model::class.java)){
            model.startRequestData()
            @Suppress("UNCHECKED_CAST")
            return model as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }

    /**
     * Creates the view model for the given fragment.
     *
     * @param fragment Filterable list fragment
     */
    abstract fun listViewModel(fragment: FilterableListFragment<M>): T
}
