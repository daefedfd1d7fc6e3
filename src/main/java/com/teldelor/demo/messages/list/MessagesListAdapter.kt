/*
 * Shows MessageGroupWrapper rows in two layouts chosen by message direction. Out gets the
 * own-message layout, and every other direction gets the layout with an author line. AsyncDiffUtil
 * holds the current list and diffs each updateItems call, matching rows by message uuid. Both
 * holders share the handlers from bindActions, which look the message up at tap time, so a moved
 * or recycled row reports the message it currently shows.
 */
package com.teldelor.demo.messages.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.GroupChatMessageItemBinding
import com.teldelor.demo.databinding.GroupChatMessageOwnItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.setHidden

/**
 * The messages of a chat: the user's own on one side, the others' with their author. A tap goes to
 * onClick, a long press to onMessageAction (the copy/delete menu).
 */
class MessagesListAdapter(
    private val onClick: (View, UserChatMessageEntity) -> Unit,
    private val onMessageAction: (View, UserChatMessageEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_IN = 0
        private const val TYPE_OUT = 1
    }

    private val diffCallback = object : DiffUtil.ItemCallback<MessageGroupWrapper>() {
        // Matching by uuid keeps a message's row when its text or author changes. A new colorTime
        // in the wrapper differs in equals, which rebinds the row so it picks up the current
        // ColorManager colour.
        override fun areItemsTheSame(oldItem: MessageGroupWrapper, newItem: MessageGroupWrapper) =
            oldItem.item.message.uuid == newItem.item.message.uuid

        override fun areContentsTheSame(oldItem: MessageGroupWrapper, newItem: MessageGroupWrapper) = oldItem == newItem
    }
    private val items = AsyncDiffUtil(this, emptyList(), diffCallback)

    fun updateItems(list: List<MessageGroupWrapper>) = items.update(list)

    override fun getItemCount() = items.current.size

    override fun getItemViewType(position: Int) =
        if (items.current[position].item.message.direction == ChatMessageDirection.Out) TYPE_OUT else TYPE_IN

    /**
     * position is a lambda so the holder's position is read when the tap happens. The listeners
     * are set in init, before the holder has a position.
     */
    private fun View.bindActions(position: () -> Int) {
        setOnSingleClickListener { position().takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(this, items.current[it].item.message) } }
        // Returning true consumes the long press even when the position is gone, so no click
        // follows it.
        setOnLongClickListener {
            position().takeIf { it != RecyclerView.NO_POSITION }?.let { onMessageAction(this, items.current[it].item.message) }
            true
        }
    }

    inner class InHolder(val binding: GroupChatMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.bindActions { absoluteAdapterPosition }
        }

        fun bind(item: MessageGroupWrapper) {
            val author = item.item.account?.title
            binding.messageAuthor.text = author
            // A message without an account hides the author line.
            binding.messageAuthor.setHidden(author == null)
            binding.messageText.text = item.item.message.message
            binding.messageText.setTextColor(ColorManager.color4)
        }
    }

    inner class OutHolder(val binding: GroupChatMessageOwnItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.bindActions { absoluteAdapterPosition }
        }

        fun bind(item: MessageGroupWrapper) {
            binding.messageText.text = item.item.message.message
            binding.messageText.setTextColor(ColorManager.color4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_OUT) OutHolder(GroupChatMessageOwnItemBinding.inflate(inflater, parent, false))
        else InHolder(GroupChatMessageItemBinding.inflate(inflater, parent, false))
    }

    /**
     * onCreateViewHolder only creates these two holder types, so no other case needs binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InHolder -> holder.bind(items.current[position])
            is OutHolder -> holder.bind(items.current[position])
        }
    }
}
