/*
 * Binds a section header row of the filter list: it shows the model's title, or its string
 * resource, parsed as HTML in the brand color, and reports taps by adapter position to the
 * callback the adapter supplies.
 */
package com.teldelor.demo.filterable.filterselection.holder

import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemSectionHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.extension.fromHtml

/**
 * A section title of the filter sheet; a tap opens or closes the section.
 */
class HeaderViewHolder(
    private val binding: ListItemSectionHeaderBinding,
    private val onClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root),
    FilterAdapter.BindFilterItem,
    FilterAdapter.UpdatePayloadInterface {

    init {
        binding.root.setOnClickListener {
            // A tap that arrives after the holder has left the adapter yields NO_POSITION, which
            // is dropped so onClick never receives -1.
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
        }
    }

    override fun bindView(model: FilterModel.FilterPresentModel) {
        // A literal title wins over titleStringResId; if both are null the title is an empty
        // string.
        binding.title.text = (model.item.title ?: model.item.titleStringResId?.let { binding.root.context.getString(it) })
            .orEmpty().fromHtml()
        binding.title.setTextColor(model.colors.brand1)
    }

    /**
     * Payload updates change nothing here, so a new title needs a full rebind.
     */
    override fun update(payloads: List<Any>) {
        // only the title is shown
    }
}
