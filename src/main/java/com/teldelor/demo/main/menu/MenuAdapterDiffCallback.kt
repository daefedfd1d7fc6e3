package com.teldelor.demo.main.menu

import androidx.recyclerview.widget.DiffUtil
import com.teldelor.demo.models.menu.ApplicationMenuItemBase

class MenuAdapterDiffCallback : DiffUtil.ItemCallback<MenuItemContainer>() {
    /**
     * Rows are matched by menu id alone. Whether anything else changed is left to
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: MenuItemContainer, newItem: MenuItemContainer): Boolean =
        oldItem.menu.id == newItem.menu.id

    /**
     * The icon is compared only when the old menu is an ApplicationMenuItemBase with a non-null
     * iconResourceId. In every other case the icon part counts as equal.
     */
    override fun areContentsTheSame(oldItem: MenuItemContainer, newItem: MenuItemContainer): Boolean =
        oldItem.colorSignature == newItem.colorSignature &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.badgeCount == newItem.badgeCount &&
                oldItem.menu.title == newItem.menu.title &&
                (oldItem.menu as? ApplicationMenuItemBase)?.iconResourceId?.let {
                    it == (newItem.menu as? ApplicationMenuItemBase)?.iconResourceId
                } ?: true

    /**
     * Each field is null, or false for colors, when that value did not change. icon is
     * also null when either side is not an ApplicationMenuItemBase or the new icon id is null.
     */
    override fun getChangePayload(
        oldItem: MenuItemContainer,
        newItem: MenuItemContainer
    ): MenuViewHolder.Payload = MenuViewHolder.Payload(
        colors = oldItem.colorSignature != newItem.colorSignature,
        selected = newItem.isSelected.takeIf { it != oldItem.isSelected },
        badge = newItem.badgeCount.takeIf { it != oldItem.badgeCount },
        title = newItem.menu.title.takeIf {it != oldItem.menu.title },
        icon = (oldItem.menu as? ApplicationMenuItemBase)?.let {
            (newItem.menu as? ApplicationMenuItemBase)?.iconResourceId?.takeIf { res ->
                res != it.iconResourceId
            }
        }
    )

}
