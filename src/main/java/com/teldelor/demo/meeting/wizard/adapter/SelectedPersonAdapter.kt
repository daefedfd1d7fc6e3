/*
 * A ListAdapter shows the chosen people as Material chips and diffs each submitted list against
 * the previous one. Rows match by account id and are redrawn only when the wrappers differ by
 * equals. A tap looks up the wrapper at the chip's current position and hands it to onClick. The
 * close icon appears only when enableRemove is set.
 */
package com.teldelor.demo.meeting.wizard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip

/**
 * The chosen hosts or guests as chips; a chip whose person may be removed shows a close icon, and
 * a tap hands its wrapper to onClick.
 */
class SelectedPersonAdapter(
    private val onClick: (AccountItemWrapper) -> Unit
) : ListAdapter<AccountItemWrapper, SelectedPersonAdapter.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AccountItemWrapper>() {
            // Matching by id means a changed title or enableRemove for the same person updates the
            // existing chip in place instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: AccountItemWrapper, newItem: AccountItemWrapper) =
                oldItem.item.id == newItem.item.id

            override fun areContentsTheSame(oldItem: AccountItemWrapper, newItem: AccountItemWrapper) =
                oldItem == newItem
        }
    }

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(Chip(parent.context)).apply {
            chip.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(getItem(it)) }
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.chip.text = item.item.title
        holder.chip.isCloseIconVisible = item.enableRemove
    }
}
