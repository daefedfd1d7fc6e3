/*
 * Binds one meeting rating row and routes its two taps by adapter position: row taps through the
 * base holder's detail callback, button taps through onRating. bind rebuilds the title and the
 * button label from a MeetingRatingsDetail, and a Payload carrying a newer detail rebinds the row
 * in place.
 */
package com.teldelor.demo.meeting.ratings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingRatingsItemListBinding
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A meeting to rate: its subject and time, and a button that opens the rating (shown as rated once
 * the user's rating is saved).
 */
class MeetingRatingsViewHolder(
    binding: MeetingRatingsItemListBinding,
    private val onRating: (Int) -> Unit,
    onDetail: (Int, List<View>) -> Unit,
) : FilterableViewHolder<MeetingRatingsDetail>(binding.root, { pos, views -> onDetail(pos, views.orEmpty()) }) {

    private val titleView: TextView = itemView.requireViewById(R.id.meeting_rating_title)
    private val rateButton: Button = itemView.requireViewById(R.id.meeting_rating_button)

    override fun onDetailAction(detail: Any?) {}

    override fun onItemViewReady() {
        super.onItemViewReady()
        rateButton.setOnClickListener {
            // Read at click time; it is NO_POSITION while the row is being removed, and such taps
            // are dropped.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onRating(position)
        }
    }

    override fun bind(item: MeetingRatingsDetail) {
        super.bind(item)
        val meeting = item.meeting
        val time = meeting.start?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
        // listOfNotNull drops a missing subject or start, so a subject alone gives a one-line
        // title and neither gives empty text.
        titleView.text = listOfNotNull(meeting.subject, time).joinToString("\n")
        // Rated when any rating's account equals the current user id; null ratings count as not
        // rated.
        val rated = item.ratings?.any { it.account == AppDelegate.instance.userId } == true
        rateButton.setText(if (rated) R.string.meeting_rated else R.string.meeting_rate_action)
    }

    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        // Any other payload type falls back to the base holder's handling.
        if (payload is Payload) bind(payload.item) else super.handlePayload(payload)
    }

    class Payload(val item: MeetingRatingsDetail) : FilterableViewHolder.Payload(null, null, false)
}
