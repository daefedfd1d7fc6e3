/*
 * Shows chat cards in a RecyclerView whose rows are read from an AsyncDiffUtil, which updateItems
 * feeds with new lists. Each holder sets its click listeners once and looks up its card by the
 * holder's current position at click time. bind only fills texts and colour, so a recycled holder
 * keeps its listeners.
 */
package com.teldelor.demo.messages.ws_chatlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MessagesListItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ChatCardContainer
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.fromJson
import com.teldelor.libraries.utils.extension.setHidden

/**
 * The chat list: a group chat by its name, a one-to-one chat by the correspondent, with the last
 * message and the unread count. A tap opens the chat; the menu view or a long press opens the card
 * menu.
 */
class WsChatListAdapter(
    list: List<ChatCardContainer>,
    private val itemSelected: (ChatCardHelper, View) -> Unit,
    private val onCardMenuAction: (View, ChatCardHelper) -> Unit,
) : RecyclerView.Adapter<WsChatListAdapter.ViewHolder>() {

    /**
     * Rows are matched by chat id, so a chat whose card changed stays the same row instead of
     * being removed and inserted.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ChatCardContainer>() {
        override fun areItemsTheSame(oldItem: ChatCardContainer, newItem: ChatCardContainer) =
            oldItem.item.chat.id == newItem.item.chat.id

        // The whole container is compared with ==; only an unequal pair makes the row bind again.
        override fun areContentsTheSame(oldItem: ChatCardContainer, newItem: ChatCardContainer) = oldItem == newItem
    }
    private val items = AsyncDiffUtil(this, list, diffCallback)

    /**
     * getItemCount and onBindViewHolder read items.current, not the list passed in here.
     */
    fun updateItems(list: List<ChatCardContainer>) = items.update(list)

    override fun getItemCount() = items.current.size

    inner class ViewHolder(private val binding: MessagesListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read at click time, not saved at bind. When the holder has no adapter position,
         * NO_POSITION gives null and the click does nothing, instead of indexing with -1.
         */
        private val card: ChatCardHelper? get() = absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { items.current[it].item }

        init {
            binding.root.setOnSingleClickListener { view -> card?.let { itemSelected(it, view) } }
            // Returning true consumes the long press, so the tap listener does not also fire.
            binding.root.setOnLongClickListener { view -> card?.let { onCardMenuAction(view, it) }; true }
            binding.chatMenu.setOnSingleClickListener { view -> card?.let { onCardMenuAction(view, it) } }
        }

        fun bind(container: ChatCardContainer) {
            val card = container.item
            val name = card.chat.name?.fromJson(AppDelegate.instance.locale.language)
            // A one-to-one chat falls back to the chat name when the account or its title is null.
            binding.chatTitle.text = if (card.chat.isGroup) name else card.account?.title ?: name
            binding.chatLastMessage.text = card.lastMessage
            binding.chatUnread.text = card.unreadMessagesCount.toString()
            // The count is always written, even 0, but it is shown only while hasUnreadMessages is
            // true.
            binding.chatUnread.setHidden(!card.hasUnreadMessages)
            // Set on every bind, so a recycled row takes the current ColorManager value.
            binding.chatTitle.setTextColor(ColorManager.color4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MessagesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items.current[position])
}
