/*
 * Tells the list diff how to compare BMAccount rows: rows are the same item when their accountId
 * matches, and their contents match when both the favorite flag and the progress state are equal,
 * so changes to other fields do not trigger a rebind through this callback.
 */
package com.teldelor.demo.matching.list

import androidx.recyclerview.widget.DiffUtil
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.tools.db.entity.helpers.BMAccount

class ItemDiffCallback : DiffUtil.ItemCallback<BMAccount>() {
    override fun areContentsTheSame(oldItem: BMAccount, newItem: BMAccount): Boolean {
        return oldItem.account.isFavorite == newItem.account.isFavorite &&
                oldItem.account.progressUpdate == newItem.account.progressUpdate
    }

    override fun areItemsTheSame(oldItem: BMAccount, newItem: BMAccount): Boolean {
        return oldItem.account.accountId == newItem.account.accountId
    }

    /**
     * When the values are equal each conditional returns the same value either way, so the payload
     * carries newItem's favorite and progress state, which the view holder applies without a full
     * rebind.
     */
    override fun getChangePayload(oldItem: BMAccount, newItem: BMAccount): Any? {
        return MatchingListAdapter.ViewHolder.Payload(
            FavoriteState(
                if (oldItem.account.isFavorite == newItem.account.isFavorite) oldItem.account.isFavorite else newItem.account.isFavorite,
                if (oldItem.account.progressUpdate == newItem.account.progressUpdate) oldItem.account.progressUpdate else newItem.account.progressUpdate
            )
        )
    }
}
