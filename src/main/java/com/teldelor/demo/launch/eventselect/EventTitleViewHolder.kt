/*
 * Holds a RecyclerView row that shows an EventTitle heading; bind copies the item's title text
 * into the row's tvTitle view.
 */
package com.teldelor.demo.launch.eventselect

import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.SelectEventTitleItemBinding
import com.teldelor.demo.models.EventTitle

class EventTitleViewHolder(
    private val bind: SelectEventTitleItemBinding
) : RecyclerView.ViewHolder(bind.root) {

    fun bind(item: EventTitle) {
        bind.tvTitle.text = item.title
    }
}
