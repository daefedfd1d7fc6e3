/*
 * Feeds the horizontal day strip: updateItems turns selectable dates into day models and hands
 * them to AsyncDiffUtil, which compares them with the current list by the EqualsInterface rules
 * and notifies this adapter. Holders are always bound through payloads, a full bind sending the
 * payload made against no previous item. A holder reports taps as a position, and the adapter
 * resolves that position against the current list to find the tapped day.
 */
package com.teldelor.demo.feature.list.sessions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ScheduleDaysItemBinding
import com.teldelor.demo.feature.list.core.EqualsDifferByInterface
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.feature.list.schedule.days.ScheduleDayViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.livedata.SelectContainer
import com.teldelor.libraries.utils.AsyncDiffUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

/**
 * The day strip of the session lists, drawn as the schedule's days. A tap on a day that is not
 * selected reports onClick and onDateSelect, a tap on the selected day onDateDeselect; each new
 * list reports the position of its selected day to onScroll.
 */
class SessionDaysAdapter(
    private val onClick: (LocalDate) -> Unit = {},
    private val onScroll: (Int) -> Unit = {},
    private val onDateSelect: (LocalDate) -> Unit = {},
    private val onDateDeselect: (LocalDate) -> Unit = {},
) : RecyclerView.Adapter<ScheduleDayViewHolder>() {

    // Owns the list the adapter reads (current); every count and item lookup below goes through
    // it.
    private val itemHolder = AsyncDiffUtil<EqualsInterface>(this, emptyList(), EqualsDifferByInterface)

    // Digits follow the default locale's decimal style, so day numbers are written with that
    // locale's digits.
    private val dayFormatter = DateTimeFormatter.ofPattern("d").withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
    private val monthFormatter = DateTimeFormatter.ofPattern("MMM").withDecimalStyle(DecimalStyle.of(Locale.getDefault()))

    fun updateItems(list: List<SelectContainer<LocalDate>>) {
        // Today is judged in the event's time zone, not the device's, so the today mark follows
        // the event calendar.
        val today = LocalDate.now(AppDelegate.instance.eventZoneId)
        // Without a loaded config the default colours are used.
        val colors = AppDelegate.instance.config?.colorsConfig ?: ColorsConfig()
        itemHolder.update(list.map { DayPresentModel(it.data, it.select, it.data == today, false, colors) })
        // Only the first selected day is reported, e.g. selections [false, true, true] report 1;
        // with nothing selected onScroll is not called.
        list.indexOfFirst { it.select }.takeIf { it >= 0 }?.let(onScroll)
    }

    private fun getItem(position: Int) = itemHolder.current[position] as DayPresentModel

    override fun getItemCount() = itemHolder.current.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScheduleDayViewHolder(
        ScheduleDaysItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        dayFormatter,
        monthFormatter
    ) { position ->
        val model = getItem(position)
        // The position is resolved at tap time, so the day comes from the list as it stands after
        // the latest update.
        if (model.isSelected) {
            onDateDeselect(model.day)
        } else {
            onClick(model.day)
            onDateSelect(model.day)
        }
    }

    override fun onBindViewHolder(holder: ScheduleDayViewHolder, position: Int) {
        // A full bind goes through the same payload handler as a partial one, using the payload
        // made against null.
        holder.handlePayloads(listOf(getItem(position).payloadBy(null)))
    }

    override fun onBindViewHolder(holder: ScheduleDayViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means RecyclerView asks for a full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else holder.handlePayloads(payloads)
    }
}
