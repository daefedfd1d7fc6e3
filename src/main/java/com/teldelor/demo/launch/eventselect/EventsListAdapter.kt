/*
 * Shows a mixed list of event rows and title rows in a RecyclerView, picking a view holder for
 * each item kind and binding it from the list kept by AsyncDiffUtil, which updateItems feeds. The
 * diff callback turns a change in nothing but an event's expand state into a Boolean payload, so
 * the event holder updates in place instead of rebinding. Clicks map a row position back to its
 * Event for the constructor callbacks.
 */
package com.teldelor.demo.launch.eventselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.SelectEventItemBinding
import com.teldelor.demo.databinding.SelectEventTitleItemBinding
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.EventContainer
import com.teldelor.demo.models.EventItem
import com.teldelor.demo.models.EventTitle
import com.teldelor.libraries.utils.AsyncDiffUtil

class EventsListAdapter(
    list: List<EventItem>,
    private val onEventSelect: (Event) -> Unit,
    private val onChangeExpandState: (Event) -> Unit,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder; any code
     * other than TYPE_EVENT gets a title holder.
     */
    companion object {
        private const val TYPE_EVENT = 0
        private const val TYPE_TITLE = 1
    }

    private val diffCallback = object: DiffUtil.ItemCallback<EventItem>() {

        override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem): Boolean {
            // Items match only when both are the same subtype: events by event id, titles by title
            // text, so a title never matches an event.
            return oldItem::class.java == newItem::class.java && when(oldItem) {
                is EventContainer -> newItem is EventContainer && newItem.event.id == oldItem.event.id
                is EventTitle -> newItem is EventTitle && newItem.title == oldItem.title
            }
        }

        override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem): Boolean {
            // For events only the expand state is compared; two titles that already matched by
            // text always count as equal in content.
            return if (oldItem is EventContainer) newItem is EventContainer && oldItem.isExpanded == newItem.isExpanded else true
        }

        override fun getChangePayload(oldItem: EventItem, newItem: EventItem): Boolean? {
            // Returns the new expand state when it differs from the old one, else null; for
            // example a collapsed event that becomes expanded gives true, which reaches
            // onBindViewHolder as the payload.
            return (newItem as? EventContainer)?.takeIf { (oldItem as? EventContainer)?.isExpanded != it.isExpanded }?.isExpanded
        }

    }

    private val itemsHolder = AsyncDiffUtil(this, list, diffCallback)

    override fun getItemCount(): Int {
        return itemsHolder.current.size
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (itemsHolder.current[position]) {
            is EventContainer -> TYPE_EVENT
            is EventTitle -> TYPE_TITLE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position != RecyclerView.NO_POSITION) {
            // A non-empty payload list means a partial update; title holders have nothing to
            // update, so they ignore it.
            if (payloads.isNotEmpty()) {
                when (holder) {
                    is EventViewHolder -> holder.handlePayloads(payloads)
                    is EventTitleViewHolder -> { }
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            // The casts rely on getItemViewType having picked the holder type from the item kind
            // at this same position.
            when (holder) {
                is EventViewHolder -> holder.bind(itemsHolder.current[position] as EventContainer)
                is EventTitleViewHolder -> holder.bind(itemsHolder.current[position] as EventTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EVENT) {
            SelectEventItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            ).run {
                EventViewHolder(
                    this,
                    onExpand = { position ->
                        (itemsHolder.current[position] as? EventContainer)?.let {
                            onChangeExpandState(it.event)
                        }
                    },
                    onItemSelect = { position ->
                        (itemsHolder.current[position] as? EventContainer)?.let {
                            onEventSelect(it.event)
                        }
                    },
                    onEventSelect = {
                        onEventSelect(it)
                    }
                )
            }

        } else {
            SelectEventTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent , false).run {
                EventTitleViewHolder(this)
            }
        }
    }

    fun updateItems(list: List<EventItem>) {
        itemsHolder.update(list)
    }
}
