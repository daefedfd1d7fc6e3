/*
 * Shows a tabbed pager whose tabs come from BasePagerViewModel, which is built from this
 * fragment's arguments. After the view is created, it selects the requested tab and sends a timing
 * analytic each time a page is selected, using the page's title and the view model's blockPageId.
 * The page callback is registered in onViewCreated and removed in onDestroyView, so it lasts only
 * as long as the view.
 */
package com.teldelor.demo.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.fragments.sliding.SlidingFragment
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class BasePagerFragment : SlidingFragment() {
    companion object {
        const val TAB_INDEX = "tab.index"
        const val TAB_ANCHOR = "tab.anchor"
        const val ArgPageId = "argument.page.id"
        const val ArgMenuTitle = "argument.menu.title"
        const val ARGUMENT = "argument"

        /**
         * Builds arguments that ask the pager to open a given tab and pass an anchor to that tab's
         * page; the view model's factory reads both keys once and then removes them.
         */
        fun bundleForOpenPage(index: Int?, anchor: String?): Bundle {
            return bundleOf(bundleTo(TAB_INDEX, index), bundleTo(TAB_ANCHOR, anchor))
        }
    }

    override val slidingViewModel: BasePagerViewModel by viewModels { BasePagerViewModel.ViewModelFactory(arguments) }

    private val pageSelectedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // getOrNull returns null when the items are not loaded yet or the position is out of
            // range, and then no analytic is sent.
            val item = slidingViewModel.slidingItems.value?.getOrNull(position) ?: return
            AppDelegate.getInstance().analyticManager.sendTimingAnalytic("${item.title}_${slidingViewModel.blockPageId}")
        }
    }

    override fun onDestroyView() {
        // The callback is removed before super.onDestroyView runs, so the listener never outlives
        // the view it was registered on.
        binding.slidingViewpager.unregisterOnPageChangeCallback(pageSelectedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selection is posted to the tab layout so it runs on a later message-loop pass, after
        // the current work; getTabAt returns null for an index past the tab count, and then
        // nothing is selected.
        slidingViewModel.parameterPageIndex.observe(viewLifecycleOwner) { event ->
            (event?.infoOrNull)?.let { index ->
                binding.slidingTabs.post { binding.slidingTabs.getTabAt(index)?.select() }
            }
        }
        binding.slidingViewpager.registerOnPageChangeCallback(pageSelectedListener)
    }
}
