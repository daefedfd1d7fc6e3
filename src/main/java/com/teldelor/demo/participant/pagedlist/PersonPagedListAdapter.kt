/*
 * Binds paged account wrappers into simple rows, with a separate list of favourite ids deciding
 * which stars appear selected. Paging supplies the items, and Diff treats rows with the same
 * account id as the same item, using wrapper equality to detect changed content. A favourites
 * update rebinds every loaded row instead of diffing.
 */
package com.teldelor.demo.participant.pagedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.FragmentPagedItemBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.utils.DetailAction

/**
 * Rows of the paged participants list; a tap asks for the account's details.
 */
class PersonPagedListAdapter(
    private val onAction: (DetailAction<AccountPagedModel>) -> Unit,
) : PagingDataAdapter<FilterItemWrapper<AccountPagedModel>, PersonPagedListAdapter.Holder>(Diff) {

    private var favorites: List<Long> = emptyList()

    /**
     * Marks every row from 0 to itemCount as changed, because the star state is not part of the
     * paged items and the differ cannot detect a change to it.
     */
    fun updateFavorites(list: List<Long>) {
        favorites = list
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(FragmentPagedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; that row keeps whatever
        // it showed before.
        val wrapper = getItem(position) ?: return
        val account = wrapper.item.account
        holder.binding.title.text = account.title
        holder.binding.position.text = account.position
        holder.binding.company.text = account.companyname
        // The star reflects membership of the account id in the latest list passed to
        // updateFavorites.
        holder.binding.starContainer.root.isSelected = favorites.contains(wrapper.item.id)
        // The listener captures this wrapper, so it is attached again on every bind to follow the
        // recycled holder.
        holder.binding.root.setOnClickListener { onAction(DetailAction.ItemDetail(wrapper.item)) }
    }

    class Holder(val binding: FragmentPagedItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<FilterItemWrapper<AccountPagedModel>>() {
        override fun areItemsTheSame(oldItem: FilterItemWrapper<AccountPagedModel>, newItem: FilterItemWrapper<AccountPagedModel>) = oldItem.item.id == newItem.item.id
        override fun areContentsTheSame(oldItem: FilterItemWrapper<AccountPagedModel>, newItem: FilterItemWrapper<AccountPagedModel>) = oldItem == newItem
    }
}
