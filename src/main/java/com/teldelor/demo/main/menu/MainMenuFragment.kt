/*
 * Shows the menu as a list whose contents and enabled state follow flows from the activity-scoped
 * MainViewModel. onCreateView inflates the binding, and only afterwards does onViewCreated call
 * initMenuList, which needs it. When the list finishes a real layout, the layout manager callback
 * smooth-scrolls the view model's selected index into view. Tapping an item passes its menu back
 * to the view model through selectMenu.
 */
package com.teldelor.demo.main.menu

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.databinding.FragmentMainMenuBinding
import com.teldelor.demo.main.MainViewModel
import com.teldelor.demo.ui.CenterSmoothScroller
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainMenuFragment: Fragment() {

    private lateinit var binding: FragmentMainMenuBinding
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Null until the first menuItems emission installs a MenuAdapter; from then on, emissions
     * update that adapter instead of replacing it.
     */
    private val menuAdapter
        get() = binding.menuList.adapter as? MenuAdapter

    companion object {
        val TAG: String = MainMenuFragment::class.java.simpleName

        private const val FRAGMENT_TAG_RIGHT = "fragment right"
        private const val FRAGMENT_TAG_CURRENT = "current_fragment__"
    }

    private fun initMenuList() {
        binding.menuList.run {
            layoutManager = GridLayoutScrollManager(context, 1, onLayoutReady = { manager, state ->
                Log.d(TAG, "GridLayoutScrollManager -> state = $state")
                if(state.itemCount > 0 && !state.isPreLayout) {
                    viewModel.indexSelectedMenu?.let { index ->
                        Log.d(TAG, "GridLayoutScrollManager -> index = $index")
                        // Negative indexes are ignored. With items 3..8 visible, index 12 starts a
                        // centered smooth scroll, while index 5 does nothing.
                        if(index > -1) {
                            val visibleRange = IntRange(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
                            Log.d(TAG, "GridLayoutScrollManager -> index range: $visibleRange")
                            // scroll the selected item into view only when it is off screen
                            if(index !in visibleRange) {
                                Log.d(TAG, "GridLayoutScrollManager -> daysLayoutManager.startSmoothScroll($index)")
                                manager.startSmoothScroll(CenterSmoothScroller(context).apply { targetPosition = index })
                            }
                        }
                    }
                }
            })
        }
        // Both collectors run in this view-lifecycle block, so they are tied to the view's
        // lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.menuItems.onEach {
                menuAdapter?.updateItems(it) ?: run {
                    // Clicks whose menu is not an ApplicationMenuItemBase are ignored.
                    binding.menuList.adapter = MenuAdapter(it, { item ->
                        (item.menu as? ApplicationMenuItemBase)?.let { menu ->
                            viewModel.selectMenu(menu, null)
                        }
                    })
                }
            }.launchIn(this)
            viewModel.blockScreen.onEach {
                binding.root.isEnabled = !it
            }.launchIn(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Setting the lifecycle owner lets bindings in the layout follow the view's lifecycle.
        binding = FragmentMainMenuBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuList()
    }

}
