/*
 * Shows a tabbed ViewPager2 whose pages come from the SlidingItem list that SlidingViewModel
 * publishes. The first non-null list creates the nested Adapter and attaches a TabLayoutMediator.
 * Later lists go to Adapter.update, where AsyncDiffUtil compares items by elementId. The selected
 * page is reported back to the view model by a callback that is registered on resume and removed
 * on pause. A requested start page is scrolled to once, after which the view model's startPage is
 * cleared.
 */
package com.teldelor.demo.fragments.sliding

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentSlidingBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.material.tabs.TabLayoutMediator

open class SlidingFragment : BaseColorableFragment(R.layout.fragment_sliding) {

    companion object {
        const val TAG_TAB_ID = "initial page"

        private const val TAB_TITLE_TAG = "tab_title"

        @JvmStatic
        private val TAG = SlidingFragment::class.java.simpleName
    }

    lateinit var binding: FragmentSlidingBinding
        protected set

    open val slidingViewModel by viewModels<SlidingViewModel> { SlidingViewModel.ViewModelFactory(this) }

    /**
     * Sends each selected position to the view model; once set to null in onDestroy, or overridden
     * as null, no page changes are reported.
     */
    protected open var pageChangeCallback: ViewPager2.OnPageChangeCallback? = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            slidingViewModel.setSelectPage(position)
            super.onPageSelected(position)
        }
    }

    /**
     * Null until the first non-null list arrives, or whenever the pager holds an adapter of
     * another type.
     */
    protected val adapter: Adapter?
        get() = binding.slidingViewpager.adapter as? Adapter

    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the callback is registered only while resumed; without it, every
        // resume would add a second copy and each page change would be reported more than once.
        pageChangeCallback?.let {
            binding.slidingViewpager.unregisterOnPageChangeCallback(it)
        }
    }

    override fun onResume() {
        super.onResume()
        pageChangeCallback?.let {
            binding.slidingViewpager.registerOnPageChangeCallback(it)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after the superclass has written to it, so none of this fragment's
        // saved state is kept.
        outState.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSlidingBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.slidingProgressBar.setHidden(false)
        // Keeps five pages on each side of the current one alive.
        binding.slidingViewpager.offscreenPageLimit = 5

        // A null list leaves the progress bar showing and the tabs and no-data text hidden.
        slidingViewModel.slidingItems.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                binding.slidingProgressBar.setHidden(true)

                // The adapter and tab mediator are created once; tab titles come from the view
                // model by position.
                if (adapter == null) {
                    binding.slidingViewpager.adapter = Adapter(this, items)

                    TabLayoutMediator(binding.slidingTabs, binding.slidingViewpager) { tab, position ->
                        tab.text = slidingViewModel.title(position)
                    }.attach()
                } else {
                    adapter?.update(items)
                }

                // Jump once to the page whose element id was requested as the start page
                slidingViewModel.startPage?.let { startPageId ->
                    val pos = items.indexOfFirst { it.elementId == startPageId }
                    // indexOfFirst gives -1 when no item matches, so nothing scrolls and startPage
                    // stays set for the next list.
                    if (pos in items.indices) {
                        // Posted so the scroll runs after the pager has taken in the new data.
                        binding.slidingViewpager.post {
                            Log.v(TAG, "${getObjectScopeName()}: update items list: $pos scroll to position")
                            binding.slidingViewpager.setCurrentItem(pos, false)
                            slidingViewModel.startPage = null
                        }
                    }
                }
            }

            // The no-data text shows only for a non-null empty list.
            binding.slidingNoDataText.setHidden(items?.isEmpty() != true)
            // Tabs show only with two or more pages.
            binding.slidingTabs.setHidden(items == null || items.size < 2)
        }
    }

    fun showProgress(visible: Boolean) {
        binding.slidingProgressBar.setHidden(!visible)
    }

    override fun updateColors() {
        super.updateColors()
        binding.slidingTabs.apply {
            setBackgroundColor(ColorManager.color1)

            setTabTextColors(ColorManager.color6, ColorManager.color2)
            setSelectedTabIndicatorColor(ColorManager.color2)
        }
    }

    class Adapter(
        fragment: Fragment,
        items: List<SlidingItem>? = null,
        callback: () -> Unit = {}
    ) : FragmentStateAdapter(fragment) {

        // Items match by elementId; their contents match by equals.
        private val diffCallback = object : DiffUtil.ItemCallback<SlidingItem>() {
            override fun areItemsTheSame(oldItem: SlidingItem, newItem: SlidingItem): Boolean =
                oldItem.elementId == newItem.elementId

            override fun areContentsTheSame(oldItem: SlidingItem, newItem: SlidingItem): Boolean =
                oldItem == newItem
        }

        private val items = AsyncDiffUtil<SlidingItem>(this, items, diffCallback, callback)

        // Used together with getItemId so FragmentStateAdapter keeps fragments for elementIds
        // still in the list and drops the rest, rather than tracking them by position.
        override fun containsItem(itemId: Long): Boolean {
            return items.current.firstOrNull { it.elementId.toLong() == itemId } != null
        }

        override fun createFragment(position: Int): Fragment {
            val item = items.current[position]
            // Tries fragmentClass first, then the fragmentInstantiate factory, and throws if
            // neither yields a fragment.
            val fragment = item.fragmentClass?.newInstance() as? Fragment
                ?: item.fragmentInstantiate?.invoke()
                ?: throw IllegalStateException("Missed fragment".toString())

            Log.d(TAG, "createFragment: fragment: ${fragment.getObjectScopeName()}")

            Log.d(TAG, "createFragment: bundle: ${item.bundle?.keySet()?.toList()}")

            Log.d(TAG, "createFragment: arguments 1: ${fragment.arguments?.keySet()?.toList()}")
            (fragment.arguments ?: Bundle()).apply {
                item.bundle?.let { putAll(it) }
            }.also {
                fragment.arguments = it
            }
            Log.d(TAG, "createFragment: arguments 2: ${fragment.arguments?.keySet()?.toList()}")
            return fragment
        }

        override fun getItemCount() = items.current.size

        override fun getItemId(position: Int): Long = items.current[position].elementId.toLong()

        fun update(list: List<SlidingItem>) {
            this.items.update(list)
        }
    }

}
