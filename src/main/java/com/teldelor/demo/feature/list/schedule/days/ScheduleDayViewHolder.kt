/*
 * Binds one day cell from DayPresentModel.Payload values and touches only the views whose fields
 * are non-null, so one method serves both full binds and partial updates. Colors are installed as
 * ColorStateLists keyed on the checked and activated states. isSelected and isCurrent then only
 * flip those view states, and the framework picks the matching color. A click reports the adapter
 * position to the callback.
 */
package com.teldelor.demo.feature.list.schedule.days

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.databinding.ScheduleDaysItemBinding
import com.teldelor.demo.ui.setOnSingleClickListener

import java.time.format.DateTimeFormatter

class ScheduleDayViewHolder(
    private val binding: ScheduleDaysItemBinding,
    private val dayFormatter: DateTimeFormatter,
    private val monthFormatter: DateTimeFormatter,
    onItemSelect: (layoutPosition: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnSingleClickListener {
            // absoluteAdapterPosition is NO_POSITION when the holder is not bound to a valid item,
            // for example while it is being removed, so the callback is skipped then.
            val layoutPosition = absoluteAdapterPosition
            if (layoutPosition != RecyclerView.NO_POSITION) {
                onItemSelect(layoutPosition)
            }
        }
    }

    /**
     * This is resolved on first use from the view's context. It is the stroke color of a cell that
     * is neither checked nor activated.
     */
    private val borderLineColor: Int by lazy {
        itemView.context.getColor(R.color.border_line)
    }

    /**
     * Payloads are applied in list order, so if several arrive for one bind, a later non-null
     * field overrides an earlier one; entries of any other type are ignored.
     */
    fun handlePayloads(payloads: List<Any>) {
        for (it in payloads) {
            when (it) {
                is DayPresentModel.Payload -> {
                    it.day?.let {
                        binding.dayText.text = dayFormatter.format(it)
                        binding.monthText.text = monthFormatter.format(it)
                    }
                    it.showDot?.let { binding.dotView.isVisible = it }
                    it.isSelected?.let { checked ->
                        binding.rootContainer.isChecked = checked
                        binding.dayText.isChecked = checked
                        binding.monthText.isChecked = checked
                        binding.dotView.isChecked = checked
                    }
                    // isActivated marks the current day, and together with isChecked it picks a
                    // row of states for the stroke color.
                    it.isCurrent?.let { binding.rootContainer.isActivated = it }
                    // Each list pairs a checked value with a fallback for every other state. For
                    // example, the day text is white when selected and textSecondary otherwise,
                    // while the card background is brand1 when selected and white otherwise.
                    it.colors?.let { colors ->
                        binding.dayText.setTextColor(
                            ColorStateList(
                                checkedStates,
                                intArrayOf(Color.WHITE, colors.textSecondary)
                            )
                        )
                        binding.monthText.setTextColor(
                            ColorStateList(
                                checkedStates,
                                intArrayOf(Color.WHITE, colors.textSecondary)
                            )
                        )
                        binding.rootContainer.setCardBackgroundColor(
                            ColorStateList(
                                checkedStates,
                                intArrayOf(colors.brand1, Color.WHITE)
                            )
                        )
                        binding.dotView.backgroundTintList = ColorStateList(
                            checkedStates,
                            intArrayOf(Color.WHITE, colors.brand2)
                        )
                        // The stroke is transparent on any checked cell, brand2 on the unchecked
                        // current day, and borderLineColor on every other day.
                        binding.rootContainer.setStrokeColor(ColorStateList(
                            states,
                            intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, colors.brand2, borderLineColor)
                        ))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A ColorStateList takes the first spec that matches, and the empty spec matches any
         * state, so it must come last.
         */
        private val checkedStates: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        /**
         * The first two rows together cover every checked cell, whether or not it is activated.
         */
        private val states: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_checked, -android.R.attr.state_activated),
            intArrayOf(-android.R.attr.state_checked, android.R.attr.state_activated),
            intArrayOf()
        )
    }

}
