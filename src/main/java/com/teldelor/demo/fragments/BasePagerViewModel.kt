/*
 * Turns the fragment's arguments into the pager's tab list. The factory reads the page id, menu
 * title, item descriptions, tab index and anchor, then builds the view model. The view model maps
 * each description to a SlidingItem on viewModelScope and emits the requested tab index as a
 * SingleEventInfo, which the fragment observes. Each item creates its FullInfoPageFragment lazily
 * through fragmentInstantiate.
 */
package com.teldelor.demo.fragments

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.libraries.utils.extension.getIntOptional
import kotlinx.coroutines.launch

class BasePagerViewModel(
    val blockPageId: Int,
    itemsList: List<CustomBlockMenuDescription>?,
    tabIndex: Int?,
    anchor: String?,
    menuTitle: String?
) : SlidingViewModel() {

    class ViewModelFactory(private val arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A missing key or a null Bundle gives page id 0.
            val blockPageId = arguments?.getIntOptional(BasePagerFragment.ArgPageId) ?: 0
            val menuTitle = arguments?.getString(BasePagerFragment.ArgMenuTitle)
            val items = arguments?.getParcelableArrayList<CustomBlockMenuDescription>(BasePagerFragment.ARGUMENT)
            val tabIndex = arguments?.getIntOptional(BasePagerFragment.TAB_INDEX)
            val anchor = arguments?.getString(BasePagerFragment.TAB_ANCHOR)
            // Every value is read before the tab keys are removed; a later create with this Bundle
            // keeps the page id and items but gets no tab index or anchor.
            arguments?.remove(BasePagerFragment.TAB_INDEX)
            arguments?.remove(BasePagerFragment.TAB_ANCHOR)
            // Only BasePagerViewModel or one of its supertypes is accepted; any other requested
            // class throws.
            if (modelClass.isAssignableFrom(BasePagerViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BasePagerViewModel(blockPageId, items, tabIndex, anchor, menuTitle) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * Carries the tab to open; it stays empty when no tab index was passed.
     */
    private val _parameterPageIndex = MutableLiveData<SingleEventInfo<Int>>()
    val parameterPageIndex: LiveData<SingleEventInfo<Int>> = _parameterPageIndex

    init {
        viewModelScope.launch {
            // An empty or null description name falls back to the menu title. For example, names
            // "" and "News" with menu title "Menu" give tabs "Menu" and "News". A null item list
            // sets the items to null.
            _slidingItems.value = itemsList?.mapIndexed { index, description ->
                SlidingItem(
                    description.name?.takeIf { it.isNotEmpty() } ?: menuTitle.orEmpty(),
                    null,
                    Bundle(),
                    AnalyticPage.Custom,
                    index,
                    // only the initially selected tab receives the anchor
                    fragmentInstantiate = { FullInfoPageFragment.create(description, anchor.takeIf { anchor != null && index == (tabIndex ?: 0) }) }
                )
            }
            // This runs after the items are set, so observers get the tab list before the index.
            // For example, with tabIndex null and anchor "x", no event is sent and tab 0 gets the
            // anchor.
            tabIndex?.let { _parameterPageIndex.value = SingleEventInfo(it) }
        }
    }
}
