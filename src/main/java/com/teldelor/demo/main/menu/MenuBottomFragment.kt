/*
 * Shows the bottom menu bar as a single-row, non-wrapping Flexbox list fed by the activity-scoped
 * MainViewModel's navBarMenuItems flow. Each emitted list is reversed for right-to-left locales.
 * The first list creates the MenuBarAdapter and later lists go into the existing one. Taps go from
 * the adapter callback through onSelectMenu to the host activity, but only if it implements
 * MenuBarInteraction.
 */
package com.teldelor.demo.main.menu

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentMenuBottomBinding
import com.teldelor.demo.main.MainViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MenuBottomFragment : Fragment(R.layout.fragment_menu_bottom) {

    /**
     * Assigned in onViewCreated, and both getAdapter and the flow collector read it, so neither
     * may run before the view exists.
     */
    lateinit var binding: FragmentMenuBottomBinding
    private val viewModel by activityViewModels<MainViewModel>()

    interface MenuBarInteraction {
        fun onSelectBottomBarMenu(container: MenuItemContainer)
    }

    private fun getAdapter() = binding.menuListView.adapter as? MenuBarAdapter

    /**
     * A host activity that does not implement MenuBarInteraction silently receives no selections.
     */
    private fun onSelectMenu(container: MenuItemContainer) {
        (activity as? MenuBarInteraction)?.onSelectBottomBarMenu(container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMenuBottomBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
        binding.menuListView.layoutManager = layoutManager

        // Read once per view creation from the default locale, so a locale change applies only
        // when the view is recreated.
        val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

        lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches CREATED and is cancelled when that
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.navBarMenuItems
                    .onEach { list ->
                        // Mirror the bar order for right-to-left locales
                        val fixedList = if (isRtl) list.reversed() else list
                        // The first emission finds no adapter and installs one with the click
                        // callback, and later emissions reuse it through updateList. For example,
                        // [A, B, C] in a right-to-left locale arrives as [C, B, A].
                        val adapter = getAdapter()
                        when (adapter) {
                            null -> binding.menuListView.adapter = MenuBarAdapter(fixedList) { menu ->
                                onSelectMenu(menu)
                            }
                            else -> adapter.updateList(fixedList)
                        }
                    }
                    .launchIn(this)
            }
        }
    }
}
