/*
 * Shows ContentContainer items in a RecyclerView and keeps the current list in AsyncDiffUtil, so
 * updateItems only hands over a new list and rows are diffed by content id. Holders report clicked
 * positions, which the adapter turns into items from that same current list before calling the
 * listener.
 */
package com.teldelor.demo.meeting.wizard.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.libraries.utils.AsyncDiffUtil

class ContentsAdapter(list: List<ContentContainer>, private val listener: (ContentContainer) -> Unit): RecyclerView.Adapter<ContentViewHolder>() {
    private val itemCallback = object : DiffUtil.ItemCallback<ContentContainer>() {
        // Same id means the same row, so it can be moved or rebound instead of removed and
        // inserted.
        override fun areItemsTheSame(oldItem: ContentContainer, newItem: ContentContainer): Boolean {
            return oldItem.content.id == newItem.content.id
        }

        override fun areContentsTheSame(oldItem: ContentContainer, newItem: ContentContainer): Boolean {
            // Uses equals, so any difference rebinds the row.
            return oldItem == newItem
        }
    }
    private val items = AsyncDiffUtil(this, list, itemCallback)

    override fun getItemCount(): Int {
        return items.current.size
    }

    fun updateItems(list: List<ContentContainer>) {
        this.items.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(parent) { this.listener.invoke(this.items.current[it]) }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(items.current[position])
        }
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise the holder applies only Payload
        // entries and ignores the rest.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.updatePayloads(payloads)
        }
    }

}
