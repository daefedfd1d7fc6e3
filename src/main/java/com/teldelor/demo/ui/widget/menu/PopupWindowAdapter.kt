/*
 * Binds a list of PopupListItem into a RecyclerView with two row kinds: items whose id is above
 * zero become clickable rows, and all others become empty divider rows. onCreateViewHolder picks
 * the layout from getItemViewType. A click on a row passes the item at the holder's current
 * position to onItemSelect. Item rows tint their icon and title with the item's color, or with the
 * adapter's default color when the item has none.
 */
package com.teldelor.demo.ui.widget.menu

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.DetailMenuBinding
import com.teldelor.demo.databinding.MenuListDividerBinding
import com.teldelor.demo.ui.setOnSingleClickListener

class PopupWindowAdapter(
    private val list : List<PopupListItem>,
    private val defaultColor : Int,
    private val onItemSelect : (PopupListItem) -> Unit
) : RecyclerView.Adapter<PopupWindowAdapter.ViewHolder>() {
    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int): Int {
        // An id of zero or below, such as 0 or -1, gives view type 0 (divider); any positive id
        // gives 1 (item row).
        return if (list[position].id > 0) 1 else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            val binding = MenuListDividerBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolderDivider(binding)
        } else {
            val binding = DetailMenuBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder reports a position, so the item is read from list when the click happens
            // rather than captured when the holder is created.
            ViewHolderItem(binding, defaultColor) { position -> onItemSelect(list[position])}
        }
    }

    open class ViewHolder(binding : ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(item : PopupListItem) {
        }
    }

    class ViewHolderDivider(binding: MenuListDividerBinding) : ViewHolder(binding) {
        override fun bind(item: PopupListItem) {
        }
    }

    class ViewHolderItem(
        private val binding : DetailMenuBinding,
        private val defaultColor: Int,
        onSelect: (Int) -> Unit
    ) : ViewHolder(binding) {
        private var color : Int = defaultColor
        private var colorApplied = false

        init {
            binding.root.setOnSingleClickListener {
                // The position is read on each click because a recycled holder may be showing
                // another row. NO_POSITION skips the callback.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSelect(position)
                }
            }
        }

        override fun bind(item: PopupListItem) {
            // Visibility is set on every bind so a recycled holder does not keep the previous
            // item's icon or text.
            binding.iconImage.isVisible = item.iconRes != null
            item.iconRes?.let { binding.iconImage.setImageResource(it) }

            binding.iconText.isVisible = item.iconText != null
            item.iconText?.let { binding.iconText.setText(it) }

            // The whole group hides only when both the icon image and the icon text are absent.
            binding.iconGroup.isVisible = item.iconRes != null || item.iconText != null

            binding.title.setText(item.title)

            // item.textColor is a color resource id resolved through the view's context; null
            // falls back to defaultColor.
            val iColor = item.textColor?.let { ContextCompat.getColor(binding.root.context, it) }
                ?: defaultColor
            // The tint and text color are applied on the first bind, then reapplied only when the
            // resolved color differs from the last one applied to this holder.
            if (!colorApplied || color != iColor) {
                colorApplied = true
                color = iColor
                binding.iconImage.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                binding.title.setTextColor(color)
            }
        }
    }
}
