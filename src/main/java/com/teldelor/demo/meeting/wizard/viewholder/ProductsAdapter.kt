/*
 * RecyclerView adapter that shows ProductsContainer items through ProductViewHolder and keeps them
 * in an AsyncDiffUtil, so updateItems diffs each new list against the one shown. Binds and clicks
 * read items.current by position, and binds that carry payloads go to the holder's updatePayloads
 * instead of a full bind.
 */
package com.teldelor.demo.meeting.wizard.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.libraries.utils.AsyncDiffUtil

class ProductsAdapter(
    list: List<ProductsContainer>,
    private val listener: (ProductsContainer) -> Unit
) : RecyclerView.Adapter<ProductViewHolder>() {

    /**
     * Both checks use equality, so an item whose data changes counts as a different item and is
     * diffed as a removal plus an insertion, not as an in-place change.
     */
    private val itemCallback = object : DiffUtil.ItemCallback<ProductsContainer>() {
        override fun areItemsTheSame(oldItem: ProductsContainer, newItem: ProductsContainer) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ProductsContainer, newItem: ProductsContainer) = oldItem == newItem
    }
    private val items = AsyncDiffUtil(this, list, itemCallback)

    override fun getItemCount() = items.current.size

    fun updateItems(list: List<ProductsContainer>) {
        items.update(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductViewHolder = ProductViewHolder(
        parent,
        AppDelegate.getInstance().config?.showImagePlaceholders ?: true
    ) { index -> listener(items.current[index]) }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) holder.bind(items.current[position])
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.updatePayloads(payloads)
        }
    }
}
