/*
 * Holds a pager's page list as LiveData and the selected index as a StateFlow seeded from
 * startPage (0 when null). The nested factory builds the model, reading the initial page from the
 * fragment's arguments only once.
 */
package com.teldelor.demo.fragments.sliding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.libraries.utils.extension.getIntOptional
import kotlinx.coroutines.flow.MutableStateFlow

open class SlidingViewModel(
    /**
     * Initial selected page
     */
    var startPage: Int? = null
) : ViewModel() {

    val _slidingItems = MutableLiveData<List<SlidingItem>>()
    val slidingItems: LiveData<List<SlidingItem>> = _slidingItems

    /**
     * Current sel page
     */
    protected val selectedPageIndex = MutableStateFlow(startPage ?: 0)

    fun setSelectPage(index: Int) {
        selectedPageIndex.value = index
    }

    /**
     * Null when the list is unset or the position is out of range, e.g. position 3 with two items.
     */
    fun title(position: Int): String? = slidingItems.value?.getOrNull(position)?.title

    class ViewModelFactory(private var fragment: Fragment?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Null when the fragment or its arguments are null or the key is absent.
            val initialPage = fragment?.arguments?.getIntOptional("initial page")
            // Empties the whole arguments bundle, not just this key, and the fragment is released,
            // so a second create call gets a null start page.
            fragment?.arguments?.clear()
            fragment = null
            // Always a plain SlidingViewModel, built before the type check.
            val result = SlidingViewModel(initialPage)
            if (modelClass.isAssignableFrom(SlidingViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return result as T
            }
            // Reached when the requested class is not SlidingViewModel or one of its supertypes.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

}
