/*
 * Shows a flat list of FilterItemWrapper rows, where each item is either a ChatRoleHeader or a
 * participant. The item's class picks one of two view types. AsyncDiffUtil keeps the current list
 * and diffs each update. Nothing here groups or sorts, so headers and participants must already
 * arrive in display order. Headers take their title from the role. Participant rows show the
 * account title and report taps together with the tapped view.
 */
package com.teldelor.demo.messages.group.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.GroupChatParticipantItemBinding
import com.teldelor.demo.databinding.GroupChatParticipantsHeaderItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatRoleHeader
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil

/**
 * The participants of a group chat under a header per role; a tap on a participant goes to
 * onSelect with the tapped view.
 */
class ParticipantsAdapter(
    private val onSelect: (ChatGroupParticipant, View) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PARTICIPANT = 1
    }

    private val diffCallback = object : DiffUtil.ItemCallback<FilterItemWrapper<ChatParticipant>>() {
        // Identity rests on equals of the wrapped item. Any change that equals detects turns the
        // row into a removal plus an insertion rather than an update.
        override fun areItemsTheSame(oldItem: FilterItemWrapper<ChatParticipant>, newItem: FilterItemWrapper<ChatParticipant>) =
            oldItem.item == newItem.item

        override fun areContentsTheSame(oldItem: FilterItemWrapper<ChatParticipant>, newItem: FilterItemWrapper<ChatParticipant>) =
            oldItem == newItem
    }
    private val items = AsyncDiffUtil(this, emptyList(), diffCallback)

    fun update(list: List<FilterItemWrapper<ChatParticipant>>) = items.update(list)

    override fun getItemCount() = items.current.size

    /**
     * Anything that is not a ChatRoleHeader gets the participant layout, including ChatParticipant
     * items that are not ChatGroupParticipant. Binding and tap handling both skip those items.
     */
    override fun getItemViewType(position: Int) =
        if (items.current[position].item is ChatRoleHeader) TYPE_HEADER else TYPE_PARTICIPANT

    class HeaderHolder(val binding: GroupChatParticipantsHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: ChatRoleHeader) {
            binding.headerTitle.setText(
                when (header.role) {
                    ChatAccountRole.Admin -> R.string.group_chat_admins
                    ChatAccountRole.Moderator -> R.string.group_chat_moderators
                    else -> R.string.group_chat_participants
                }
            )
            binding.headerTitle.setTextColor(ColorManager.color4)
        }
    }

    inner class ParticipantHolder(val binding: GroupChatParticipantItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read when the tap happens. A row being removed, or an item that is
            // not a ChatGroupParticipant, ends the tap without calling onSelect.
            binding.root.setOnSingleClickListener { view ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { items.current[it].item as? ChatGroupParticipant }
                    ?.let { onSelect(it, view) }
            }
        }

        fun bind(participant: ChatGroupParticipant) {
            // A participant without an account shows no name.
            binding.participantName.text = participant.account?.title
            binding.participantName.setTextColor(ColorManager.color4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) HeaderHolder(GroupChatParticipantsHeaderItemBinding.inflate(inflater, parent, false))
        else ParticipantHolder(GroupChatParticipantItemBinding.inflate(inflater, parent, false))
    }

    /**
     * The holder type comes from getItemViewType, so the casts normally match. On a mismatch,
     * binding is skipped instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.current[position].item
        when (holder) {
            is HeaderHolder -> (item as? ChatRoleHeader)?.let { holder.bind(it) }
            is ParticipantHolder -> (item as? ChatGroupParticipant)?.let { holder.bind(it) }
        }
    }
}
