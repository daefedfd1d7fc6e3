/*
 * Base class for calendar rows: data arrives as payloads through handlePayloads, and a click
 * reports the holder's position to onItemSelect.
 */
package com.teldelor.demo.feature.list.schedule.content

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.ui.setOnSingleClickListener

abstract class CalendarViewHolder(
    view: View,
    onItemSelect: (Int) -> Unit = {}
) : RecyclerView.ViewHolder(view) {

    open fun handlePayload(payload: Any?) {

    }

    fun handlePayloads(payloads: List<Any>) {
        payloads.forEach {
            handlePayload(it)
        }
    }

    init {
        with(itemView) {
            setOnSingleClickListener {
                val absolutePosition = absoluteAdapterPosition
                // NO_POSITION means the holder has no adapter position, for example while it is
                // being removed, so the click is ignored.
                if (absolutePosition != RecyclerView.NO_POSITION) {
                    onItemSelect(absolutePosition)
                }
            }
        }
    }
}
