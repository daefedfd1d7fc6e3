/*
 * Shows a bar of icon buttons, all in one view type, whose items are held in an AsyncDiffUtil
 * driven by MenuBarAdapterDiffCallback. A full bind sets the icon from the menu kind and then runs
 * the same handlePayload path as a partial update. It does this with a Payload that fills every
 * field and asks for colors. The diff callback builds Payloads that carry only what changed, so
 * both ways of binding share one method. Clicks pass the holder's adapter position back here, and
 * the adapter maps it to the item in itemHolder.current.
 */
package com.teldelor.demo.main.menu

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.MenuBarItemBinding
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.models.menu.ApplicationMenuSystemHamburger
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.setHidden

class MenuBarAdapter(
    list: List<MenuItemContainer>,
    private val onSelect: (MenuItemContainer) -> Unit
) : RecyclerView.Adapter<MenuBarAdapter.MenuBarViewHolder>() {
    private val diffCallback = MenuBarAdapterDiffCallback()
    private val itemHolder = AsyncDiffUtil(this, list, this.diffCallback)

    override fun getItemCount() = itemHolder.current.size

    fun updateList(list: List<MenuItemContainer>) = itemHolder.update(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuBarViewHolder {
        val binding = MenuBarItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = MenuBarViewHolder(binding) { position ->
            onSelect(itemHolder.current[position])
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: MenuBarViewHolder,
        position: Int
    ) = holder.bind(itemHolder.current[position])

    override fun onBindViewHolder(
        holder: MenuBarViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the holder is fully rebound, and otherwise each payload is applied to
        // the views already shown.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(
                holder,
                position
            )
        } else {
            holder.handlePayload(payloads)
        }
    }

    /**
     * A null selected or badgeText means that value did not change. colorUpdate true makes the
     * holder rebuild its tint and ripple from ColorManager.color1.
     */
    class Payload(
        val selected: Boolean?,
        val badgeText: Int?,
        val colorUpdate: Boolean
    )

    class MenuBarViewHolder(
        private val binding: MenuBarItemBinding,
        onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.iconButton.setOnSingleClickListener {
                // Clicks are dropped while the holder has no adapter position, such as after its
                // item was removed.
                absoluteAdapterPosition.takeIf {
                    it != RecyclerView.NO_POSITION
                }?.also { onClick(it) }
            }
        }

        companion object {
            /**
             * The colors given with these arrays line up by index. Index 0 goes with the unchecked
             * state and index 1 with the checked state, and the activated arrays follow the same
             * order.
             */
            private val CheckedStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf(android.R.attr.state_checked)  // checked
            )
            private val ActivatedStates = arrayOf(
                intArrayOf(-android.R.attr.state_activated), // not activated
                intArrayOf(android.R.attr.state_activated)  // activated
            )
        }

        private fun updateColors() {
            // The icon is silver when not activated and color1 when activated, while the ripple is
            // color1 when unchecked and silver when checked. Both are read again on every call, so
            // a colorUpdate picks up the current ColorManager.color1.
            val silver = ContextCompat.getColor(binding.root.context, R.color.silver)
            binding.iconButton.setIconTint(
                ColorStateList(
                    ActivatedStates,
                    intArrayOf(silver, ColorManager.color1)
                )
            )
            val rippleColor = ColorStateList(
                CheckedStates,
                intArrayOf(ColorManager.color1, silver)
            )
            binding.iconButton.rippleColor = rippleColor
        }

        fun bind(item: MenuItemContainer) {
            // Menus of any other kind leave the icon as it already is. If reading or setting an
            // ApplicationMenuItemBase icon throws, the icon is cleared.
            when (val menu = item.menu) {
                is ApplicationMenuItemBase -> {
                    try {
                        binding.iconButton.setIconResource(menu.getIconResourceId(binding.root.context))
                    } catch (e: Exception) {
                        binding.iconButton.setIcon(null)
                    }
                }
                is ApplicationMenuSystemHamburger -> {
                    binding.iconButton.setIconResource(R.drawable.ic_bnv_humburger)
                }
            }
            // The full bind is sent through handlePayload with every field set, so selection,
            // badge and colors are all applied.
            handlePayload(
                listOf(
                    Payload(
                        selected = item.isSelected,
                        badgeText = item.badgeCount,
                        colorUpdate = true
                    )
                )
            )
        }

        fun handlePayload(list: List<Any>) = list.forEach { payload ->
            (payload as? Payload)?.also { p ->
                p.selected?.also { binding.container.isActivated = it }
                p.badgeText?.also {
                    // Counts of 0 or below hide the badge. The text is capped, so 42 shows "42"
                    // and 100 or more shows "+99".
                    binding.badgeContainer.setHidden(it <= 0)
                    binding.badgeText.text = it.takeIf { it < 100 }?.toString() ?: "+99"
                }
                if (p.colorUpdate) {
                    updateColors()
                }
            }
        }
    }
}
