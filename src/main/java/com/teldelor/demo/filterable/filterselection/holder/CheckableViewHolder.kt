/*
 * Binds one checkable filter row: its HTML title, an optional remote image, a check indicator
 * whose activated state mirrors isChecked, and a start margin that grows with the item's nesting
 * level. A tap anywhere on the row passes the adapter position to onCheck. bindView sets
 * everything from a FilterPresentModel, while update applies only the checked state and colours
 * carried in FilterAdapter.Payload objects and leaves the rest of the row as last bound.
 */
package com.teldelor.demo.filterable.filterselection.holder

import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ListItemCheckableBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlin.math.pow
import kotlin.math.roundToInt

class CheckableViewHolder(
    private val binding: ListItemCheckableBinding,
    onCheck: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    FilterAdapter.BindFilterItem,
    FilterAdapter.UpdatePayloadInterface {

    /**
     * Resolved from the item view's context on first use, then reused for every colour update of
     * this holder.
     */
    private val colorGrey by lazy { ContextCompat.getColor(itemView.context, R.color.c_ececec) }
    private val colorGreyDark by lazy { ContextCompat.getColor(itemView.context, R.color.icon_dark_grey) }

    init {
        itemView.setOnSingleClickListener {
            // Taps that arrive while the holder has no adapter position are dropped.
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                onCheck(absoluteAdapterPosition)
            }
        }

        binding.icon.setClipToOutline(true)
    }

    private fun updateColors(colors: ColorsConfig) {
        with(binding) {
            checkTitle.setTextColor(
                colors.textPrimary
            )
            checkIconView.setIconTint(
                ColorStatesHelper.Activated(
                    Color.WHITE,
                    Color.LTGRAY,
                    Color.TRANSPARENT
                ).colorStateList
            )
            checkIconView.setBackgroundTintList(
                ColorStatesHelper.Pressed(
                    colorGrey,
                    colors.brand1,
                    Color.LTGRAY,
                    Color.WHITE
                ).colorStateList
            )
            checkIconView.setStrokeColor(
                ColorStatesHelper.Activated(
                    Color.TRANSPARENT,
                    Color.LTGRAY,
                    colorGreyDark
                ).colorStateList
            )
        }
    }

    override fun bindView(item: FilterModel.FilterPresentModel) {
        // Uses the title if present, else the string resource, else an empty string, and then
        // renders the result as HTML.
        binding.checkTitle.text =
            (item.item.title ?: item.item.titleStringResId?.run { binding.root.context.getString(this) }
                .orEmpty())
                .fromHtml()

        if (item.item.imageUrl.isNullOrEmpty()) {
            binding.icon.gone()
            // Clearing the drawable keeps a recycled row from holding the previous item's image.
            binding.icon.setImageDrawable(null)
        } else {
            binding.icon.visible()
            Glide.with(binding.icon.context).load(item.item.imageUrl).into(binding.icon)
        }

        binding.checkIconView.isActivated = item.isChecked

        // Level 0 is indented like level 1.
        val level = if (item.item.itemLevel == 0) 1 else item.item.itemLevel

        val maxMargin = 24.dpToPx
        // The margin approaches twice maxMargin as the level rises: with maxMargin at 72 px, level
        // 1 gives 0.2 × 144 = 28.8, rounded to 29, and level 2 gives 0.36 × 144 = 51.84, rounded
        // to 52.
        val margin = ((1 - 0.8.pow(level)) * maxMargin * 2).roundToInt()

        Log.wtf("MarginCheckableVH", margin.toString())

        (binding.checkIconWrap.layoutParams as ViewGroup.MarginLayoutParams).run {
            marginStart = margin
            // Assigning the params back makes the view lay out again with the new margin.
            binding.checkIconWrap.layoutParams = this
        }

        updateColors(item.colors)
    }

    override fun update(payloads: List<Any>) {
        payloads.forEach {
            (it as? FilterAdapter.Payload)?.let {
                it.checked?.let { isChecked ->
                    binding.checkIconView.isActivated = isChecked
                }

                it.colors?.let { colors ->
                    updateColors(colors)
                }
            }
        }
    }
}
