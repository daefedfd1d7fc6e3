/*
 * Binds one expandable filter row, which works like the checkable row but has no image and adds a
 * chevron showing whether its children are open. Taps on the expand icon go to onExpand, and taps
 * elsewhere on the row go to onCheck, both with the adapter position. bindView sets the title,
 * indent, chevron, check state and colours from a FilterPresentModel; update changes only the
 * checked, expanded and colour fields that a FilterAdapter.Payload carries.
 */
package com.teldelor.demo.filterable.filterselection.holder

import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlin.math.pow
import kotlin.math.roundToInt

class ExpandableViewHolder(
    private val binding: ListItemExpandableBinding,
    onExpand: (Int) -> Unit,
    onCheck: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    FilterAdapter.BindFilterItem,
    FilterAdapter.UpdatePayloadInterface {

    private val colorGrey by lazy { ContextCompat.getColor(itemView.context, R.color.c_ececec) }
    private val colorGreyDark by lazy { ContextCompat.getColor(itemView.context, R.color.icon_dark_grey) }

    init {
        // Both listeners are installed in a posted runnable, so they take effect only once the
        // view's message queue runs it, not when the holder is built.
        itemView.post {
            // The expand icon consumes its own taps, so a tap on it toggles expansion without also
            // checking the row.
            binding.expandIconView.setOnSingleClickListener {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    onExpand(absoluteAdapterPosition)
                }
            }

            itemView.setOnSingleClickListener {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    onCheck(absoluteAdapterPosition)
                }
            }
        }
    }

    private fun updateColors(colors: ColorsConfig) {
        with(binding) {
            expandTitle.setTextColor(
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

    private fun updateExpanded(isExpanded: Boolean) {
        binding.expandIcon.text = binding.root.context.getString(
            if (isExpanded) R.string.icon_chevron_up
            else R.string.icon_chevron_down
        )
    }

    override fun bindView(item: FilterModel.FilterPresentModel) {
        // The title falls back from text to string resource to empty string, and is rendered as
        // HTML.
        binding.expandTitle.text =
            (item.item.title ?: item.item.titleStringResId?.run { binding.root.context.getString(this) }
                .orEmpty())
                .fromHtml()

        val level = if (item.item.itemLevel == 0) 1 else item.item.itemLevel

        val maxMargin = 24.dpToPx
        // This is the same indent as the checkable row, (1 − 0.8^level) × 2 × maxMargin, so level
        // 3 with maxMargin at 72 px gives 0.488 × 144 = 70.272, rounded to 70.
        val margin = ((1 - 0.8.pow(level)) * maxMargin * 2).roundToInt()

        Log.wtf("MarginExpandableVH", margin.toString())

        (binding.checkIconWrap.layoutParams as ViewGroup.MarginLayoutParams).run {
            marginStart = margin
            binding.checkIconWrap.layoutParams = this
        }

        // A full bind always sets both the chevron and the check state, so a recycled holder does
        // not keep the previous row's state.
        updateExpanded(item.isExpanded)
        binding.checkIconView.isActivated = item.isChecked
        updateColors(item.colors)
    }

    override fun update(payloads: List<Any>) {
        payloads.forEach {
            (it as? FilterAdapter.Payload)?.let {
                // A null field in the payload leaves that part of the row unchanged.
                it.checked?.let { isChecked ->
                    binding.checkIconView.isActivated = isChecked
                }

                it.expanded?.let { isExpanded ->
                    updateExpanded(isExpanded)
                }

                it.colors?.let { colors ->
                    updateColors(colors)
                }
            }
        }
    }
}
