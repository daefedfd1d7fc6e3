/*
 * Binds a section header whose text is built from an optional format string resource and an
 * optional title and set as HTML; payload updates are ignored, so only a full bind changes it.
 */
package com.teldelor.demo.filterable.filterselection.holder

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.ListItemSectionGroupHeaderBinding
import com.teldelor.demo.filterable.filterselection.FilterAdapter
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.extension.setHtml

class GroupHeaderViewHolder(
    private val binding: ListItemSectionGroupHeaderBinding
) : RecyclerView.ViewHolder(binding.root),
    FilterAdapter.BindFilterItem,
    FilterAdapter.UpdatePayloadInterface {

    override fun bindView(item: FilterModel.FilterPresentModel) {
        val format = item.item.titleStringResId?.run { binding.root.context.getString(this) }

        // A non-empty title fills the format, so "Group %s" with "Colours" gives "Group Colours";
        // without a format the title is used as it is, and without a title the format is shown
        // unformatted.
        val value =
            (if (!item.item.title.isNullOrEmpty())
                format?.format(item.item.title) ?: item.item.title else format).orEmpty()

        binding.title.setHtml(value)

        (binding.title.layoutParams as ViewGroup.MarginLayoutParams).let {
            Log.wtf("MarginGroupHeaderVH", it.marginStart.toString())
        }
    }

    override fun update(payloads: List<Any>) {
        // nothing here
    }
}
