/*
 * Shows a menu list with two kinds of rows, section headers and items, and picks the row kind from
 * the runtime type of each container's menu. The list is held in an AsyncDiffUtil built from this
 * adapter, the starting list, a MenuAdapterDiffCallback and the optional callback. updateItems
 * hands new lists to it. Item count, binding and clicks all read items.current, so they see the
 * same list. Partial rebinds pass the diff payloads on to the holder's updatePayloads.
 */
package com.teldelor.demo.main.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.DrawerHeaderItemBinding
import com.teldelor.demo.databinding.DrawerItemBinding
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.Section
import com.teldelor.libraries.utils.AsyncDiffUtil

class MenuAdapter(
    list: List<MenuItemContainer>,
    private val onItemsSelect: (MenuItemContainer) -> Unit,
    callback: () -> Unit = {}
) : RecyclerView.Adapter<MenuViewHolder>() {
    companion object {
        private val TAG = MenuAdapter::class.java.simpleName
    }

    internal enum class MenuViewType {
        SectionHeader,
        Item
    }

    private val diffCallback = MenuAdapterDiffCallback()
    private val items = AsyncDiffUtil(
        this,
        list,
        this.diffCallback,
        callback
    )

    override fun getItemCount() = items.current.size

    // The view type is the ordinal of MenuViewType. Only ApplicationMenuItemBase and Section menus
    // are accepted, and any other menu type throws, so every list given to this adapter must hold
    // only those two kinds.
    override fun getItemViewType(position: Int): Int {
        val container = items.current[position]
        return when (container.menu) {
            is ApplicationMenuItemBase -> MenuViewType.Item.ordinal
            is Section -> MenuViewType.SectionHeader.ordinal
            else -> { throw IllegalStateException("Wrong menu item view type") }
        }
    }

    fun updateItems(list: List<MenuItemContainer>) = this.items.update(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return if (viewType == MenuViewType.SectionHeader.ordinal) {
            val binding = DrawerHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MenuSectionHeaderHolder(binding)
        } else if (viewType == MenuViewType.Item.ordinal) {
            val binding = DrawerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder reports only a position, and the item is looked up in items.current when
            // the click happens, so a click after updateItems reaches the item from the new list.
            val holder = MenuItemHolder(binding) { position ->
                onItemsSelect(items.current[position])
            }

            holder
        } else {
            throw IllegalArgumentException("$TAG: onCreateViewHolder: missed viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = holder.bind(items.current[position])
    override fun onBindViewHolder(
        holder: MenuViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Nothing is bound for NO_POSITION. An empty payload list means a full bind, and otherwise
        // only the changed fields are applied.
        if (position != RecyclerView.NO_POSITION) {
            if (payloads.isEmpty()) onBindViewHolder(holder, position)
            else holder.updatePayloads(payloads)
        }
    }
}
