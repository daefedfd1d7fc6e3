/*
 * Shows meeting days as selectable cards in a RecyclerView and reports the tapped card's date to
 * action. Lists are diffed through AsyncDiffUtil: items match by date, and a change in the
 * selected flag alone travels as a Boolean payload that toggles the card's activated state without
 * rebinding its text. The day and month formatters are cached in a shared map, and each holder
 * sets its colors once, when it is created.
 */
package com.teldelor.demo.meeting.wizard.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingRequestDayCardItemBinding
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.tools.utils.DateTimePatterns
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

class DaysRecyclerViewAdapter(
    list: List<DayContainer>,
    private val action: (date: LocalDate) -> Unit,

    private val brand1Color: Int = Color.BLUE,
    private val secondaryTextColor: Int = Color.LTGRAY,
    private val onBrand1Color: Int = Color.WHITE,

    callback: () -> Unit = {}
) : RecyclerView.Adapter<DaysRecyclerViewAdapter.ViewHolder>() {

    companion object {
        private val TAG = DaysRecyclerViewAdapter::class.java.simpleName
    }

    // The first adapter builds this formatter with the default locale and the event zone and
    // stores it under its key. Later adapters reuse it, so a later locale or zone change does not
    // reach them. Pattern d prints the day without padding, e.g. 7.
    private val dayFormatter =
        DateTimePatterns.formatterMap["${TAG}.day"] ?: DateTimeFormatter.ofPattern("d")
            .withLocale(Locale.getDefault())
            .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
            .withZone(AppDelegate.instance.eventZoneId)
            .also { DateTimePatterns.formatterMap["${TAG}.day"] = it }

    // MMM prints the locale's short month name; it is cached the same way as the day formatter.
    private val monthFormatter =
        DateTimePatterns.formatterMap["${TAG}.month"] ?: DateTimeFormatter.ofPattern("MMM")
            .withLocale(Locale.getDefault())
            .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
            .withZone(AppDelegate.instance.eventZoneId)
            .also { DateTimePatterns.formatterMap["${TAG}.month"] = it }

    // DiffUtil
    private val itemCallback = object : DiffUtil.ItemCallback<DayContainer>() {
        override fun areItemsTheSame(
            oldItem: DayContainer,
            newItem: DayContainer
        ): Boolean = (oldItem.date == newItem.date)

        // Same date and same selected flag count as unchanged; no other DayContainer values are
        // compared.
        override fun areContentsTheSame(
            oldItem: DayContainer,
            newItem: DayContainer
        ): Boolean = (oldItem.date == newItem.date) && (oldItem.selected == newItem.selected)

        // Reached only for the same date with a different selected flag, so the payload is the new
        // flag.
        override fun getChangePayload(
            oldItem: DayContainer,
            newItem: DayContainer
        ): Any? {
            return newItem.selected
        }
    }

    // callback is handed to AsyncDiffUtil unchanged.
    private val items = AsyncDiffUtil(
        adapter = this,
        list = list,
        itemCallback = itemCallback,
        callback = callback
    )

    // RecyclerView overrides
    override fun getItemCount(): Int {
        return items.current.size
    }

    // Null is treated as an empty list.
    fun updateItems(list: List<DayContainer>?) {
        items.update(list ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The holder reports a position, and the date is looked up in the list that is current at
        // click time.
        return ViewHolder(
            MeetingRequestDayCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dayFormatter,
            monthFormatter,
            brand1Color,
            secondaryTextColor,
            onBrand1Color
        ) { i ->
            action(items.current[i].date)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            item = items.current[position]
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; otherwise only the payloads are applied.
        if (position != RecyclerView.NO_POSITION) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.bindPayloads(payloads)
            }
        }
    }

    // Colors are set once in init. bind changes only the text and the card's activated flag, and
    // the state lists follow that flag.
    class ViewHolder(
        private val binding: MeetingRequestDayCardItemBinding,
        private val dayFormatter: DateTimeFormatter,
        private val monthFormatter: DateTimeFormatter,

        brand1Color: Int,
        secondaryTextColor: Int,
        onBrand1Color: Int,

        onSelect: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.dayWrapCard.setCardBackgroundColor(
                ColorStatesHelper.Activated(
                    Color.WHITE,
                    Color.WHITE,
                    brand1Color
                ).colorStateList
            )
            binding.dayWrapCard.setStrokeColor(
                ColorStatesHelper.Activated(
                    Color.WHITE,
                    ContextCompat.getColor(binding.root.context, R.color.border_grey_dark),
                    brand1Color
                ).colorStateList
            )

            val labelsTextColor = ColorStatesHelper.Activated(
                Color.LTGRAY,
                secondaryTextColor,
                onBrand1Color
            ).colorStateList

            binding.dateLabel.setTextColor(labelsTextColor)
            binding.monthLabel.setTextColor(labelsTextColor)

            // Clicks are ignored while the holder has no adapter position.
            itemView.setOnSingleClickListener {
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let(onSelect)
            }
        }

        fun bind(item: DayContainer) {
            binding.dateLabel.text = dayFormatter.format(item.date)
            binding.monthLabel.text = monthFormatter.format(item.date)
            binding.dayWrapCard.isActivated = item.selected
        }

        /**
         * Only Boolean payloads are applied, and a later one in the same batch overrides an
         * earlier one.
         */
        fun bindPayloads(payloads: List<Any>) {
            for (p: Any in payloads) {
                when (p) {
                    is Boolean -> {
                        binding.dayWrapCard.isActivated = p
                    }
                    else -> Unit
                }
            }
        }

    }
}
