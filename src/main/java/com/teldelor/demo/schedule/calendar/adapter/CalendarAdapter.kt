/*
 * Shows the calendars in a RecyclerView: each row gets the calendar's colour swatch and its name
 * tinted with ColorManager.color4, and a tap hands that calendar to onSelect.
 */
package com.teldelor.demo.schedule.calendar.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ItemCalendarBinding
import com.teldelor.demo.models.calendar.CalendarModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener

/**
 * The calendars the schedule can be exported to; a tap on a row chooses that calendar.
 */
class CalendarAdapter(
    private var list: List<CalendarModel>,
    private val onSelect: (CalendarModel) -> Unit
) : RecyclerView.Adapter<CalendarAdapter.Holder>() {

    /**
     * The whole list is replaced and every row rebound, with no diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<CalendarModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val calendar = list[position]
        // calendar.color is used as a packed ARGB colour int.
        holder.binding.calendarColor.setBackgroundColor(calendar.color)
        holder.binding.calendarTitle.text = calendar.calendarName
        holder.binding.calendarTitle.setTextColor(ColorManager.color4)
        // The listener is set on every bind, so a recycled row always selects the calendar it now
        // shows.
        holder.binding.root.setOnSingleClickListener { onSelect(calendar) }
    }

    class Holder(val binding: ItemCalendarBinding) : RecyclerView.ViewHolder(binding.root)
}
