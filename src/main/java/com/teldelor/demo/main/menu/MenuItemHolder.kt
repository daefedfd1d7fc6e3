/*
 * Binds one menu entry to a drawer item view. bind reduces a MenuItemContainer to one Payload, and
 * the update methods apply the icon, title, activated state, badge and colours. The colours are
 * two-state lists keyed on the activated state, so updateSelected changes the look without
 * recolouring.
 */
package com.teldelor.demo.main.menu

import android.content.res.ColorStateList
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.DrawerItemBinding
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.setHidden

class MenuItemHolder(
    private val binding: DrawerItemBinding,
    onItemSelect: (Int) -> Unit
) : MenuViewHolder(binding.root) {

    init {
        itemView.setOnSingleClickListener {
            // The position is NO_POSITION while the item is being removed or is not yet laid out,
            // so those clicks are dropped.
            val safePosition = absoluteAdapterPosition
            if (safePosition != RecyclerView.NO_POSITION) {
                onItemSelect(safePosition)
            }
        }
    }

    override fun updateIcon(menuIcon: Int) {
        // Any exception here clears the icon and is logged instead of escaping the bind.
        try {
            binding.iconMenu.setImageResource(menuIcon)
        } catch (e: Exception) {
            binding.iconMenu.setImageDrawable(null)
            Log.e(TAG, "iconMenu.setImageResource(menuIcon)", e)
        }
    }

    override fun updateColors() {
        // Index 0 of each array pairs with the non-activated state row and index 1 with the
        // activated row.
        val iconColor = intArrayOf(
            ColorManager.menuIcon,
            ColorManager.menuTextSelected
        )
        val textColor = intArrayOf(
            ColorManager.menuText,
            ColorManager.menuTextSelected
        )
        val backgroundColor = intArrayOf(
            ColorManager.menuBackground,
            ColorManager.menuBackgroundSelected
        )

        binding.iconMenu.imageTintList = ColorStateList(states, iconColor)
        binding.titleMenu.setTextColor(ColorStateList(states, textColor))
        binding.root.backgroundTintList = ColorStateList(states, backgroundColor)
    }

    override fun updateTitle(title: String) {
        binding.titleMenu.text = title.fromHtml()
    }

    override fun updateSelected(isSelected: Boolean) {
        itemView.isActivated = isSelected
    }

    override fun updateBadge(badgeCount: Int) {
        binding.badgeContainer.setHidden(badgeCount <= 0)
        // Counts of 100 or more show +99, so 250 gives +99 and 42 gives 42. setHidden gets true
        // for zero or below.
        binding.badgeText.text = badgeCount.takeIf { it < 100 }?.toString() ?: "+99"
    }

    override fun bind(item: MenuItemContainer) {
        val isSelected = item.isSelected
        val badgeCount = item.badgeCount
        val title = item.menu.title
        // Menus that are not ApplicationMenuItemBase, or whose lookup yields null, get -1 as the
        // icon.
        val icon = (item.menu as? ApplicationMenuItemBase)?.let {
            it.getIconResourceId(binding.root.context)
        } ?: -1
        updatePayloads(listOf(Payload(true, isSelected, badgeCount, title, icon)))
    }

    companion object {
        private val TAG = MenuItemHolder::class.java.simpleName
        private val states = arrayOf(
            intArrayOf(-android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated)
        )
    }
}
