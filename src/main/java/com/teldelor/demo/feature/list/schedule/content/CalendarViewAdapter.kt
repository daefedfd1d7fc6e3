/*
 * Shows a list of calendar present models in a RecyclerView, with one row layout per model kind.
 * The list lives in an AsyncDiffUtil that is given this adapter, and getItem and getItemCount both
 * read its current list. View types are enum ordinals: getItemViewType turns a model into an
 * ordinal, and onCreateViewHolder turns that ordinal back into a binding and a holder. Every bind
 * reaches the holder as payloads: a full bind asks the model for one payload, and a partial bind
 * forwards the payloads it was given.
 */
package com.teldelor.demo.feature.list.schedule.content

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.ScheduleBlockedTimeItemBinding
import com.teldelor.demo.databinding.ScheduleCalendarHourRowBinding
import com.teldelor.demo.databinding.ScheduleMeetingItemBinding
import com.teldelor.demo.databinding.ScheduleSessionItemBinding
import com.teldelor.demo.databinding.ScheduleTimeCurrentCellBinding
import com.teldelor.demo.feature.list.core.EqualsDifferByInterface
import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.holder.CurrentTimeViewHolder
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleBlockedTimeViewHolder
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleMeetingViewHolder
import com.teldelor.demo.feature.list.schedule.content.holder.ScheduleSessionViewHolder
import com.teldelor.demo.feature.list.schedule.content.holder.TimeDividerViewHolder
import com.teldelor.demo.feature.list.schedule.content.presentmodel.BlockedTimePresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CurrentTimePresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.EventPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.MeetingPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.SessionPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.TimeRowPresentModel
import com.teldelor.libraries.utils.AsyncDiffUtil

class CalendarViewAdapter(
    list: List<CalendarPresentModel>,
    private val logTag: String,
    private val onItemSelect: (CalendarPresentModel) -> Unit,
) : RecyclerView.Adapter<CalendarViewHolder>() {

    /**
     * Items are stored as EqualsInterface and compared by EqualsDifferByInterface; getItem casts
     * them back, so every list passed in must hold only CalendarPresentModel values.
     */
    private val itemHolder = AsyncDiffUtil<EqualsInterface>(
        this,
        list,
        EqualsDifferByInterface
    )

    private fun getItem(position: Int): CalendarPresentModel = itemHolder.current[position] as CalendarPresentModel

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so this compiles only while these six cases cover every
        // CalendarPresentModel subtype; a new subtype needs a case here and one in
        // onCreateViewHolder. Example: a MeetingPresentModel gives Meeting.ordinal, which is 2.
        return when (getItem(position)) {
            is BlockedTimePresentModel -> CalendarItemViewType.BlockedTime
            is EventPresentModel -> CalendarItemViewType.Event
            is MeetingPresentModel -> CalendarItemViewType.Meeting
            is SessionPresentModel -> CalendarItemViewType.Session
            is TimeRowPresentModel -> CalendarItemViewType.TimeRow
            is CurrentTimePresentModel -> CalendarItemViewType.CurrentTime
        }.ordinal
    }

    override fun getItemCount(): Int = itemHolder.current.size

    /**
     * Only hands the list to itemHolder; getItem and getItemCount see whatever list it reports as
     * current.
     */
    fun update(list: List<CalendarPresentModel>) {
        itemHolder.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        // An unknown ordinal gives null here, which becomes the exception below.
        val vh: CalendarViewHolder? = when (viewType) {
            CalendarItemViewType.Session.ordinal -> {
                val binding = ScheduleSessionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The lambda looks the model up when the click happens, so the callback gets the
                // item at that position in the current list.
                ScheduleSessionViewHolder(binding) { onItemSelect(getItem(it)) }
            }
            CalendarItemViewType.Event.ordinal -> {
                // Event rows reuse the session layout and ScheduleSessionViewHolder, so event
                // models are drawn through that holder's payload handling.
                val binding = ScheduleSessionItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ScheduleSessionViewHolder(binding) { onItemSelect(getItem(it)) }
            }
            CalendarItemViewType.Meeting.ordinal -> {
                val binding = ScheduleMeetingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ScheduleMeetingViewHolder(binding) { onItemSelect(getItem(it)) }
            }
            CalendarItemViewType.BlockedTime.ordinal -> {
                val binding = ScheduleBlockedTimeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ScheduleBlockedTimeViewHolder(binding) { onItemSelect(getItem(it)) }
            }
            CalendarItemViewType.TimeRow.ordinal -> {
                val binding = ScheduleCalendarHourRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Time rows and the current-time cell pass no select callback, so a click uses the
                // base class's empty default.
                TimeDividerViewHolder(binding)
            }
            CalendarItemViewType.CurrentTime.ordinal -> {
                val binding = ScheduleTimeCurrentCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CurrentTimeViewHolder(binding)
            }
            else -> null
        }

        if (vh == null) {
            throw IllegalStateException("Wrong view type")
        }

        return vh
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        // Full bind: payloadBy(null) compares against no earlier item; listOfNotNull drops a null
        // result, and the holder then gets an empty list.
        holder.handlePayloads(listOfNotNull(getItem(position).payloadBy(null)))
    }

    override fun onBindViewHolder(
        holder: CalendarViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // An empty list means no partial change, so this falls back to the full bind;
            // otherwise each payload goes straight to the holder.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> holder.handlePayloads(payloads)
        }
    }
}
