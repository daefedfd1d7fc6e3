/*
 * Shows the schedule filter list in a RecyclerView as group rows, item rows and dividers. New
 * lists go through updateItems into an AsyncDiffUtil that compares models with EqualsDiffer. Every
 * position lookup reads that helper's current list. Each row's model yields a payload that its
 * holder applies. Row taps are reported upward as model ids, not positions.
 */
package com.teldelor.demo.feature.list.schedule.filters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.databinding.ScheduleFiltersDividerBinding
import com.teldelor.demo.databinding.ScheduleFiltersGroupItemBinding
import com.teldelor.demo.databinding.ScheduleFiltersItemBinding
import com.teldelor.demo.feature.list.core.BindableCoreViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.schedule.filters.holder.ScheduleFiltersDividerViewHolder
import com.teldelor.demo.feature.list.schedule.filters.holder.ScheduleFiltersGroupViewHolder
import com.teldelor.demo.feature.list.schedule.filters.holder.ScheduleFiltersItemViewHolder
import com.teldelor.demo.feature.list.schedule.filters.model.PresentGroupModel
import com.teldelor.demo.feature.list.schedule.filters.model.PresentItemModel
import com.teldelor.libraries.utils.AsyncDiffUtil

class ScheduleFiltersAdapter(
    private val onToggleExpand: (Int) -> Unit,
    private val onToggleCheck: (Int) -> Unit,
) : RecyclerView.Adapter<BindableCoreViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder both use these constants' ordinals as the integer
     * view type, so the two stay matched as long as both go through ordinal.
     */
    enum class ViewType {
        Group,
        Item,
        Divider,
    }
    /**
     * This helper is given the adapter itself and EqualsDiffer. Its current list is what every
     * position in this class indexes into.
     */
    private val itemHolder = AsyncDiffUtil<PagedPresentModel>(this, null, EqualsDiffer)
    override fun getItemCount() = itemHolder.current.size
    /**
     * Content rows choose Group or Item by the wrapped model's class, and Header rows become
     * Divider. Any other wrapped model gives null, which reaches error and throws instead of
     * returning a type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemHolder.current[position]
        return when (item) {
            is PagedPresentModel.Content<*> -> {
                when (item.item) {
                    is PresentGroupModel -> ViewType.Group
                    is PresentItemModel -> ViewType.Item
                    else -> null
                }
            }
            is PagedPresentModel.Header -> ViewType.Divider
        }?.ordinal ?: error("Wrong item for view type")
    }

    /**
     * The new list goes straight to the diff helper, and later positions follow its current list.
     */
    fun updateItems(list: List<PagedPresentModel>) = itemHolder.update(list)

    private fun getItem(position: Int) = itemHolder.current[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // The holder reports a position, and it is turned into a model id only when the tap
        // happens, so the id comes from the list as it is at that moment.
        ViewType.Item.ordinal -> ScheduleFiltersItemViewHolder(
            ScheduleFiltersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { position -> onToggleCheck(getItemIdByPos(position)) }
        ViewType.Group.ordinal -> ScheduleFiltersGroupViewHolder(
            ScheduleFiltersGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { position -> onToggleExpand(getItemIdByPos(position)) }
        ViewType.Divider.ordinal -> ScheduleFiltersDividerViewHolder(
            ScheduleFiltersDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> error("Wrong view type")
    }

    /**
     * For a full bind, the model is asked for a payload with null as the argument. A null result
     * leaves the holder untouched.
     */
    override fun onBindViewHolder(holder: BindableCoreViewHolder, position: Int) {
        getItem(position).payloadBy(null)?.let { holder.handlePayload(it) }
    }

    override fun onBindViewHolder(
        holder: BindableCoreViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView passes an empty payload list when it wants a full rebind, so that case
        // falls back to the two-argument bind. Otherwise only the queued payloads are applied.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.handlePayloads(payloads)
        }
    }

    /**
     * Rows that are neither group nor item models map to -1, so a tap on such a row still calls
     * the callback, with -1 as its id.
     */
    private fun getItemIdByPos(pos: Int) = when (val item = itemHolder.current[pos]) {
        is PagedPresentModel.Content<*> -> when (val content = item.item) {
            is PresentGroupModel -> content.id
            is PresentItemModel -> content.id
            else -> -1
        }
        else -> -1
    }
}
