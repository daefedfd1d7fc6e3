/*
 * Shows contacts with a check box. AsyncDiffUtil holds the current list and computes the changes
 * from each update; rows match by account id and rebind when the containers differ. The adapter
 * never flips checked itself. A tap hands the row's container to onCheck, and the new state shows
 * only once a list with the changed flag comes back through update.
 */
package com.teldelor.demo.messages.dialogs.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.CreateGroupChatContactListItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil

/**
 * The contacts to pick for a group chat; a tap on a row toggles it through onCheck.
 */
class PersonsCHatListAdapter(
    private val showImageBadge: Boolean,
    private val onCheck: (CheckableContainer) -> Unit,
) : RecyclerView.Adapter<PersonsCHatListAdapter.ViewHolder>() {

    /**
     * colorTime is part of equals, so a new colour time rebinds every row even when no check state
     * has changed.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<CheckableContainer>() {
        override fun areItemsTheSame(oldItem: CheckableContainer, newItem: CheckableContainer) = oldItem.item.id == newItem.item.id
        override fun areContentsTheSame(oldItem: CheckableContainer, newItem: CheckableContainer) = oldItem == newItem
    }
    private val items = AsyncDiffUtil(this, emptyList(), diffCallback)

    fun update(list: List<CheckableContainer>) = items.update(list)

    override fun getItemCount() = items.current.size

    inner class ViewHolder(private val binding: CreateGroupChatContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The row takes the tap, so the box only shows the state.
            binding.contactCheck.isClickable = false
            binding.root.setOnSingleClickListener {
                // The absolute position indexes items.current, the same list that the item count
                // and binding use. A row with no position ignores the tap.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onCheck(items.current[it]) }
            }
        }

        fun bind(item: CheckableContainer) {
            binding.contactTitle.text = item.item.title
            binding.contactTitle.setTextColor(ColorManager.color4)
            binding.contactCheck.isChecked = item.checked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CreateGroupChatContactListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items.current[position])
}
