/*
 * Feeds a RecyclerView with wrapped notification items, mixing day headers and notification rows.
 * The list lives in an AsyncDiffUtil that receives new lists through updateItems and compares them
 * with the DiffUtil callback below. Every position lookup in the adapter reads that holder's
 * current list. For rows whose read state or color time changed, the callback builds a change
 * payload, which message holders apply through handlePayloads instead of a full bind. Clicks and
 * actions arrive as positions and are resolved against the current list before the caller's
 * callbacks receive the NotificationContainer.
 */
package com.teldelor.demo.notification.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.NotificationListHeaderBinding
import com.teldelor.demo.databinding.NotificationListItemBinding
import com.teldelor.demo.databinding.NotificationWithBarCodeListItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.NotificationContainer
import com.teldelor.demo.tools.db.entity.helpers.NotificationHeader
import com.teldelor.demo.tools.db.entity.helpers.NotificationItem
import com.teldelor.demo.tools.db.entity.helpers.NotificationNone
import com.teldelor.libraries.utils.AsyncDiffUtil

class NotificationListAdapter(
    list: List<FilterItemWrapper<NotificationItem>>,
    private val onCLickItem: (NotificationContainer) -> Unit,
    private val action: (View, NotificationContainer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val HEADER = 0
        private const val MESSAGE = 1
        private const val MESSAGE_WITH_BARCODE = 2
    }

    /**
     * updateColor and isRead are null when that aspect did not change, so a holder can apply only
     * the non-null ones; hideMenu is always computed.
     */
    class Payload(val updateColor: Long?, val isRead: Boolean?, val hideMenu: Boolean?)

    override fun getItemCount(): Int = itemHolder.current.size

    override fun getItemViewType(position: Int): Int {
        // Header items map to HEADER and container items to MESSAGE; the when has no else branch,
        // so both NotificationItem kinds are covered.
        return when (itemHolder.current[position].item) {
            is NotificationHeader -> HEADER
            is NotificationContainer -> MESSAGE
        }
    }

    /**
     * Created from the first parent's context and reused by every later onCreateViewHolder call.
     */
    private var layoutInflater: LayoutInflater? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = itemHolder.current[i].item
        // If an item does not match its holder's expected type, the method returns without binding
        // rather than throwing.
        when (holder) {
            is NotificationHeaderViewHolder -> holder.bind(item = item as? NotificationHeader ?: return)
            is NotificationMessageViewHolder -> holder.bind(item = item as? NotificationContainer ?: return)
            is NotificationMessageWithBarCodeViewHolder -> holder.bind(item = item as? NotificationContainer ?: return)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = layoutInflater ?: run {
            LayoutInflater.from(parent.context).also {
                layoutInflater = it
            }
        }

        return when (viewType) {
            HEADER -> NotificationListHeaderBinding.inflate(inflater, parent, false).let { binding ->
                NotificationHeaderViewHolder(binding)
            }

            // The callbacks take a position and look the item up at click time. A click made after
            // a diff update therefore reaches the item now at that position, and a non-container
            // item is ignored.
            MESSAGE -> NotificationListItemBinding.inflate(inflater, parent, false).let { binding ->
                NotificationMessageViewHolder(
                    binding = binding,
                    onCLickItem = { index ->
                        itemHolder.current[index].item.let { it as? NotificationContainer }?.also(onCLickItem)
                    },
                    action = { view, index ->
                        itemHolder.current[index].item.let { it as? NotificationContainer }?.also { action(view, it) }
                    }
                )
            }

            MESSAGE_WITH_BARCODE -> NotificationWithBarCodeListItemBinding.inflate(inflater, parent, false).let { binding ->
                NotificationMessageWithBarCodeViewHolder(
                    binding = binding,
                    onCLickItem = { index ->
                        itemHolder.current[index].item.let { it as? NotificationContainer }?.also(onCLickItem)
                    },
                    action = { view, index ->
                        itemHolder.current[index].item.let { it as? NotificationContainer }?.also { action(view, it) }
                    }
                )
            }

            else -> error("wrong view type")
        }
    }

    /**
     * Declared before itemHolder because property initializers run in order, and AsyncDiffUtil
     * receives this callback when it is constructed.
     */
    private val itemCallback = object : DiffUtil.ItemCallback<FilterItemWrapper<@JvmSuppressWildcards NotificationItem>>() {
        override fun areItemsTheSame(
            oldItem: FilterItemWrapper<@JvmSuppressWildcards NotificationItem>,
            newItem: FilterItemWrapper<@JvmSuppressWildcards NotificationItem>
        ): Boolean = when (oldItem.item::class.java == newItem.item::class.java) {
            false -> false
            else -> when (val item = newItem.item) {
                is NotificationHeader -> (oldItem.item as? NotificationHeader)?.day == item.day
                is NotificationContainer -> (oldItem.item as? NotificationContainer)?.notification?.id == item.notification.id
            }
        }

        override fun areContentsTheSame(
            oldItem: FilterItemWrapper<@JvmSuppressWildcards NotificationItem>,
            newItem: FilterItemWrapper<@JvmSuppressWildcards NotificationItem>
        ): Boolean = when (oldItem.colorLastTime == newItem.colorLastTime) {
            true -> when (val item = newItem.item) {
                is NotificationHeader -> true
                is NotificationContainer -> (oldItem.item as? NotificationContainer)?.notification?.isRead == item.notification.isRead
            }

            else -> false
        }

        // Example: a container with the same colorLastTime whose isRead goes from false to true
        // yields updateColor = null and isRead = true. hideMenu is true only for a
        // NotificationNone whose notification is read.
        override fun getChangePayload(
            oldItem: FilterItemWrapper<@JvmSuppressWildcards NotificationItem>,
            newItem: FilterItemWrapper<@JvmSuppressWildcards NotificationItem>
        ): Payload = Payload(
            updateColor = when (newItem.colorLastTime != oldItem.colorLastTime) {
                true -> newItem.colorLastTime
                else -> null
            },
            isRead = when (val read = (newItem.item as? NotificationContainer)?.notification) {
                null -> null
                else -> when ((oldItem.item as? NotificationContainer)?.notification?.isRead == read.isRead) {
                    true -> null
                    else -> read.isRead
                }
            },
            hideMenu = newItem.item is NotificationNone && (newItem.item as NotificationNone).notification.isRead
        )
    }

    private val itemHolder: AsyncDiffUtil<FilterItemWrapper<@JvmSuppressWildcards NotificationItem>> = AsyncDiffUtil(
        adapter = this,
        list = list,
        itemCallback = itemCallback
    )

    /**
     * Binds and clicks resolve positions against itemHolder.current, not against this argument.
     */
    fun updateItems(list: List<FilterItemWrapper<@JvmSuppressWildcards NotificationItem>>) {
        itemHolder.update(list = list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise the payloads go to the message
        // holders, and headers ignore them because their text depends on none of the Payload
        // fields.
        when (payloads.isEmpty()) {
            true -> onBindViewHolder(holder, i)
            else -> {
                when (holder) {
                    is NotificationHeaderViewHolder -> {}
                    is NotificationMessageViewHolder -> holder.handlePayloads(payloads)
                    is NotificationMessageWithBarCodeViewHolder -> holder.handlePayloads(payloads)
                    else -> {}
                }
            }
        }
    }
}
