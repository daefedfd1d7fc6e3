/*
 * Shows the chosen filters as a row of chips, and each chip reports its FilterModel through the
 * listener when the chip or its close icon is tapped. updateItems hands a new list to
 * AsyncDiffUtil, whose current list backs the count, the binding and the click lookups. Full binds
 * and payload updates both go through ViewHolder.updatePayload, so a Payload can change a chip's
 * title or colour without a full rebind.
 */
package com.teldelor.demo.filterable.filterselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FilterItemChipBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil

class SelectedFiltersAdapter(
    private val listener: (FilterModel) -> Unit
) : RecyclerView.Adapter<SelectedFiltersAdapter.ViewHolder>() {

    data class Payload(
        val title: String?,
        val updateColor: Boolean
    )

    /**
     * Both checks use full equality, so a model whose fields change counts as a different item and
     * is removed and inserted rather than updated in place.
     */
    private val itemCallback = object : DiffUtil.ItemCallback<FilterModel>() {
        override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean =
            oldItem == newItem
    }
    private val items = AsyncDiffUtil<FilterModel>(this, emptyList(), itemCallback)

    override fun getItemCount(): Int = items.current.size

    fun updateItems(list: List<FilterModel>) {
        items.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = FilterItemChipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = { listener(items.current[it]) }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items.current[position])
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads a full bind runs; otherwise each Payload is applied in turn and any
        // other payload type is skipped.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                (it as? Payload)?.let {
                    holder.updatePayload(it)
                }
            }
        }
    }

    class ViewHolder(
        private val binding: FilterItemChipBinding,
        private val listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.container.setOnSingleClickListener(this)
            binding.container.setOnCloseIconClickListener(this)
        }

        fun bind(item: FilterModel) {
            binding.container.isCloseIconVisible = true
            updatePayload(
                Payload(
                    item.title,
                    true
                )
            )
        }

        override fun onClick(v: View) {
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener(position)
            }
        }

        fun updatePayload(payload: Payload) {
            // A null title leaves the chip's current text as it is.
            payload.title?.let { binding.container.text = it.fromHtml() }
            if (payload.updateColor) {
                binding.container.setTextColor(ColorManager.textPrimary)
            }
        }
    }
}
