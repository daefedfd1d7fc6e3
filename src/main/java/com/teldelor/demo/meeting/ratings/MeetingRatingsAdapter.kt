/*
 * Shows rating entries through a filterable RecyclerView adapter whose ItemsHolder keeps the
 * current list. Rows report taps by position; the adapter maps each position to the current item
 * and calls the rating or detail lambda.
 */
package com.teldelor.demo.meeting.ratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingRatingsItemListBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail

class MeetingRatingsAdapter(private val detailListener: (MeetingRatingsDetail, List<View>) -> Unit,
                            private val onRating: (MeetingRatingsDetail) -> Unit,
                            callback: () -> Unit) : FilterableAdapter<MeetingRatingsDetail>() {

    override val itemsHolder: ItemsHolder<MeetingRatingsDetail> = ItemsHolder(this, loading = null, itemCallback =callback)

    /**
     * Content counts as the same when both or neither item has a rating from the current user id;
     * null ratings yield null, which never equals true or false.
     */
    override fun checkContentsTheSame(oldItem: FilterItemWrapper<out MeetingRatingsDetail>, newItem: FilterItemWrapper<out MeetingRatingsDetail>): Boolean =
            oldItem.item.ratings?.any { it.account == AppDelegate.instance.userId } == newItem.item.ratings?.any { it.account == AppDelegate.instance.userId }

    override fun changePayload(oldItem: FilterItemWrapper<out MeetingRatingsDetail>, newItem: FilterItemWrapper<out MeetingRatingsDetail>): MeetingRatingsViewHolder.Payload =
            MeetingRatingsViewHolder.Payload(newItem.item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRatingsViewHolder {
        val binding = MeetingRatingsItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each lambda looks up itemsHolder.current when the tap happens, not when the holder is
        // created.
        return MeetingRatingsViewHolder(binding, { onRating(itemsHolder.current[it].item) }, { i, views -> detailListener(itemsHolder.current[i].item, views) })
    }
}
