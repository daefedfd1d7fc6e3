/*
 * Tells DiffUtil how menu bar items match and what changed between them. Two items match when
 * their menus are of the same class and, for ApplicationMenuItemBase menus, are equal. Contents
 * compare colors, selection and badge, and the payload carries only the changed values to
 * MenuBarAdapter.handlePayload.
 */
package com.teldelor.demo.main.menu

import androidx.recyclerview.widget.DiffUtil
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

class MenuBarAdapterDiffCallback: DiffUtil.ItemCallback<MenuItemContainer>() {

    override fun areItemsTheSame(
        oldItem: MenuItemContainer,
        newItem: MenuItemContainer
    ): Boolean {
        if (oldItem.menu::class == newItem.menu::class) {
            val old = oldItem.menu as? ApplicationMenuItemBase
            val new = newItem.menu as? ApplicationMenuItemBase
            // For menus that are not ApplicationMenuItemBase both casts give null, and null ==
            // null is true. So any two menus of the same such class, like two hamburgers, count as
            // the same item.
            return old == new
        }

        return false
    }


    override fun areContentsTheSame(
        oldItem: MenuItemContainer,
        newItem: MenuItemContainer
    ): Boolean = oldItem.colorSignature == newItem.colorSignature && oldItem.isSelected == newItem.isSelected && oldItem.badgeCount == newItem.badgeCount

    /**
     * Unchanged fields stay null. For example, a badge going from 3 to 5 with the same selection
     * gives badgeText 5 and selected null.
     */
    override fun getChangePayload(oldItem: MenuItemContainer, newItem: MenuItemContainer): MenuBarAdapter.Payload {
        return MenuBarAdapter.Payload(
            selected = newItem.isSelected.takeIf { it != oldItem.isSelected },
            badgeText = newItem.badgeCount.takeIf { it != oldItem.badgeCount },
            colorUpdate = newItem.colorSignature != oldItem.colorSignature
        )
    }
}
