/*
 * Shows filter rows in a RecyclerView, choosing a holder class by each row's item type and passing
 * expand and check taps to an optional listener. The adapter keeps no list of its own: the count,
 * type lookups, binds and click handlers all read items.current from the AsyncDiffUtil wrapper.
 * Callers pass a new list to updateItems. The diff callback matches rows by their item, and when
 * checked, expanded or colors differ it produces a Payload. The partial-bind path then hands that
 * Payload to the holder's update instead of doing a full rebind.
 */
package com.teldelor.demo.filterable.filterselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ListItemCheckableBinding
import com.teldelor.demo.databinding.ListItemExpandableBinding
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBinding
import com.teldelor.demo.databinding.ListItemSectionHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterModel.FilterItemType
import com.teldelor.demo.filterable.filterselection.holder.CheckableViewHolder
import com.teldelor.demo.filterable.filterselection.holder.ExpandableViewHolder
import com.teldelor.demo.filterable.filterselection.holder.GroupHeaderViewHolder
import com.teldelor.demo.filterable.filterselection.holder.HeaderViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.libraries.utils.AsyncDiffUtil

class FilterAdapter(
    list: List<FilterModel.FilterPresentModel>,
    val listener: FilterItemStateListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Full-bind contract; each holder class created below must implement it, or the casts assigned
     * to this type in onBindViewHolder would not compile.
     */
    interface BindFilterItem {
        fun bindView(model: FilterModel.FilterPresentModel)
    }

    companion object {
        private const val TAG = "FilterAdapter"
        /**
         * Resolved once, when the companion is first loaded, from the application context, so
         * EPApplication.epApp must already be set by then.
         */
        val evenColor = ContextCompat.getColor(EPApplication.epApp, R.color.odd_list_color)
        val oddColor = ContextCompat.getColor(EPApplication.epApp, R.color.even_list_color)
    }

    /**
     * The adapter changes no row state on a tap; it only reports the adapter and the tapped row's
     * current model here.
     */
    interface FilterItemStateListener {
        fun toggleExpandItem(adapter: FilterAdapter, model: FilterModel.FilterPresentModel)
        fun toggleCheckItem(adapter: FilterAdapter, model: FilterModel.FilterPresentModel)
    }

    /**
     * Holds the displayed list; rows are compared by the callback below whenever a new list is
     * supplied through update.
     */
    private val items = AsyncDiffUtil(this, list, object : DiffUtil.ItemCallback<FilterModel.FilterPresentModel>() {
        override fun areItemsTheSame(
            oldItem: FilterModel.FilterPresentModel,
            newItem: FilterModel.FilterPresentModel
        ): Boolean {
            // Row identity is the item alone, so a row whose item is equal stays the same row even
            // if its flags or colors change.
            return oldItem.item == newItem.item
        }

        override fun areContentsTheSame(
            oldItem: FilterModel.FilterPresentModel,
            newItem: FilterModel.FilterPresentModel
        ): Boolean {
            // Only these three fields count as content; a change to any other field of the model
            // will not trigger a rebind.
            return oldItem.isChecked == newItem.isChecked &&
                    oldItem.isExpanded == newItem.isExpanded &&
                    oldItem.colors == newItem.colors
        }

        override fun getChangePayload(
            oldItem: FilterModel.FilterPresentModel,
            newItem: FilterModel.FilterPresentModel
        ): Payload {
            val newChecked = newItem.isChecked
            val newExpanded = newItem.isExpanded
            val newColor = newItem.colors
            // Each field is null unless it changed; e.g. old checked=false, expanded=true and new
            // checked=true, expanded=true with equal colors gives Payload(true, null, null).
            return Payload(
                newChecked.takeIf { oldItem.isChecked != newChecked },
                newExpanded.takeIf { oldItem.isExpanded != newExpanded },
                newColor.takeIf { oldItem.colors != newColor },
            )
        }
    })

    override fun getItemCount() = items.current.size

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder and both bind methods decode
        // it with the same ordinals.
        return items.current[position].item.itemType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FilterItemType.SectionTitle.ordinal -> {
                HeaderViewHolder(ListItemSectionHeaderBinding.inflate(inflater, parent, false)) {
                    // The lambda argument is used as the row index, and the model is looked up at
                    // tap time, so it reflects the list current at that moment.
                    listener?.toggleExpandItem(this, items.current[it])
                }
            }
            FilterItemType.Expandable.ordinal -> {
                ExpandableViewHolder(ListItemExpandableBinding.inflate(inflater, parent, false),
                    {
                        listener?.toggleExpandItem(this, items.current[it])
                    },
                    {
                        val model = items.current[it]
                        listener?.toggleCheckItem(this, model)
                    }
                )
            }
            // These three item types share one checkable layout and holder.
            FilterItemType.SearchText.ordinal,
            FilterItemType.Checkable.ordinal,
            FilterItemType.SingleChoice.ordinal -> {
                CheckableViewHolder(ListItemCheckableBinding.inflate(inflater, parent, false)) {
                    val model = items.current[it]
                    listener?.toggleCheckItem(this, model)
                }
            }
            FilterItemType.GroupHeader.ordinal -> {
                GroupHeaderViewHolder(ListItemSectionGroupHeaderBinding.inflate(inflater, parent, false))
            }
            else -> {
                // Reached only for an ordinal not mapped above, such as a new enum value with no
                // holder.
                throw IllegalArgumentException("FilterAdapter: onCreateViewHolder: missed viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputed from the current list, so the cast below matches the holder that
        // onCreateViewHolder made for this type.
        val type = getItemViewType(position)
        val bindHolder: BindFilterItem = when (type) {
            FilterItemType.SectionTitle.ordinal -> {
                holder as HeaderViewHolder
            }
            FilterItemType.Expandable.ordinal -> {
                holder as ExpandableViewHolder
            }
            FilterItemType.SearchText.ordinal,
            FilterItemType.Checkable.ordinal,
            FilterItemType.SingleChoice.ordinal-> {
                holder as CheckableViewHolder
            }
            FilterItemType.GroupHeader.ordinal-> {
                holder as GroupHeaderViewHolder
            }
            else -> {
                throw IllegalArgumentException("FilterAdapter: onCreateViewHolder: missed viewType $holder")
            }
        }
        // Each holder fills its views from the model at this position of the current list.
        bindHolder.bindView(items.current[position])
    }

    fun updateAll() {
        // Delegates to the wrapper; which rows it reports as changed, and with what payload, is
        // decided by AsyncDiffUtil.
        items.changedPayloads()
    }

    fun updateItems(list: List<FilterModel.FilterPresentModel>) {
        val old = items.current
        "updateItems($list)\n$old"
        // The new list replaces items.current through the wrapper, and the diff callback above
        // decides which rows move, appear or get payloads.
        items.update(list)
    }

    /**
     * Partial-bind contract; it receives RecyclerView's raw payload list, which can hold several
     * Payload objects when more than one change is pending for the row.
     */
    interface UpdatePayloadInterface {
        fun update(payloads: List<Any>)
    }

    @Keep
    data class Payload(
        val checked: Boolean?,
        val expanded: Boolean?,
        val colors: ColorsConfig?,
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        /**
         * Indexing items.current with NO_POSITION would throw.
         */
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        /**
         * An empty payload list means a full rebind is wanted, so the full-bind overload handles
         * it.
         */
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            "onBindViewHolder(, payloads: $payloads)"

            val type = getItemViewType(position)
            val payloadHolder: UpdatePayloadInterface = when (type) {
                FilterItemType.SectionTitle.ordinal -> {
                    holder as HeaderViewHolder
                }
                FilterItemType.Expandable.ordinal -> {
                    holder as ExpandableViewHolder
                }
                FilterItemType.SearchText.ordinal,
                FilterItemType.Checkable.ordinal,
                FilterItemType.SingleChoice.ordinal-> {
                    holder as CheckableViewHolder
                }
                FilterItemType.GroupHeader.ordinal-> {
                    holder as GroupHeaderViewHolder
                }
                else -> {
                    throw IllegalArgumentException("FilterAdapter: onCreateViewHolder: missed viewType $holder")
                }
            }
            // The holder gets every pending payload and applies only the non-null fields of each.
            payloadHolder.update(payloads)
        }
    }
}
