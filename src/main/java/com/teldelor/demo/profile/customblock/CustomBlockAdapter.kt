/*
 * Lists a profile's custom fields through a ListAdapter. The initial list is submitted at
 * construction and update submits later ones. DiffUtil matches rows by id and redraws those whose
 * fields differ. Title and value are rendered as HTML.
 */
package com.teldelor.demo.profile.customblock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.CustomInfoItemBinding
import com.teldelor.demo.tools.extension.setHtml

/**
 * Rows of a profile's custom-fields block; a row whose value is a link opens it on tap.
 */
class CustomBlockAdapter(
    list: List<CustomFieldContainer>,
    private val onLink: (String) -> Unit,
) : ListAdapter<CustomFieldContainer, CustomBlockAdapter.ViewHolder>(Diff) {

    init {
        submitList(list)
    }

    fun update(list: List<CustomFieldContainer>) = submitList(list)

    class ViewHolder(val binding: CustomInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CustomInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.setHtml(item.title)
        holder.binding.content.setHtml(item.value)
        // Passing null clears a listener that a recycled holder kept from a link row; link rows
        // hand the raw value, not the rendered text, to onLink.
        holder.binding.root.setOnClickListener(if (item.handleLink) View.OnClickListener { onLink(item.value) } else null)
    }

    private object Diff : DiffUtil.ItemCallback<CustomFieldContainer>() {
        /**
         * A null id equals another null id, so such rows are treated as one item moved or changed.
         */
        override fun areItemsTheSame(oldItem: CustomFieldContainer, newItem: CustomFieldContainer) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CustomFieldContainer, newItem: CustomFieldContainer) = oldItem == newItem
    }
}
