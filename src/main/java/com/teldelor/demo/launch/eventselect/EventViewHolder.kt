/*
 * Binds a top-level event row in a RecyclerView: a Glide-loaded logo, an HTML title, a date range,
 * and a list of child event rows that can be expanded or collapsed. Clicks on the community
 * container and on the switcher only report absoluteAdapterPosition to onItemSelect and onExpand.
 * The holder never flips its own expansion state. That state comes from EventContainer.isExpanded
 * in bind, or from a Boolean payload passed to handlePayloads. Each child row is inflated into
 * llChildrenContainer and reports its own Event to onEventSelect. A child's date gets a dot and a
 * past-event label when its end date is before today.
 */
package com.teldelor.demo.launch.eventselect

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.SelectEventItemBinding
import com.teldelor.demo.databinding.SelectSecondaryEventItemBinding
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.EventContainer
import com.teldelor.demo.tools.extension.colorize
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.intervalDateFormattedText
import com.teldelor.libraries.utils.widget.VerticalImageSpan

import java.time.LocalDate

class EventViewHolder(
    private val bind: SelectEventItemBinding,
    private val onExpand: (Int) -> Unit,
    private val onItemSelect: (Int) -> Unit,
    private val onEventSelect: (Event) -> Unit
) : RecyclerView.ViewHolder(bind.root) {

    /**
     * Converted to pixels once per holder and used as both the width and the height of the dot
     * drawable's bounds.
     */
    private val iconDotSize = 4.dpToPx
    private val leftPartColor: Int by lazy { Color.parseColor("#617385") }
    private val rightPartColor: Int by lazy { Color.parseColor("#1F2840") }
    /**
     * SRC_ATOP paints leftPartColor only where the dot has pixels, so the dot keeps its shape but
     * takes the same colour as the date text.
     */
    private val colorFilter: PorterDuffColorFilter by lazy {
        PorterDuffColorFilter(
            leftPartColor,
            PorterDuff.Mode.SRC_ATOP
        )
    }
    /**
     * Captured from the app settings when the holder is built; the event id is appended to form
     * each logo URL.
     */
    private val logoPrefix = AppDelegate.getInstance().commonSettings.apiUrl +
            "/app/image/?model=favicon&size=512x512&id="

    init {
        // Both listeners skip NO_POSITION, which the holder reports while it is detached or its
        // item is being removed, so stale clicks are ignored.
        bind.communityContainer.setOnSingleClickListener {
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemSelect(adapterPosition)
            }
        }
        bind.llEventSwitcher.setOnSingleClickListener {
            val adapterPosition = absoluteAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onExpand(adapterPosition)
            }
        }
    }

    /**
     * A null list adds nothing; the caller is responsible for clearing old children first.
     */
    private fun createChildrenList(list: List<Event>?) {
        val inflater = LayoutInflater.from(itemView.context)
        list?.forEach {
            val childBinding =
                SelectSecondaryEventItemBinding.inflate(inflater, bind.llChildrenContainer, true)
            initChildData(childBinding, it)
        }
    }

    private fun initChildData(binding: SelectSecondaryEventItemBinding, event: Event) {
        binding.root.setOnSingleClickListener {
            onEventSelect.invoke(event)
        }
        binding.title.setHtml(event.title)
        val logoUrl = "$logoPrefix${event.id}"
        val glide = Glide.with(itemView.context)
        // Cancels any request still aimed at this view, so a logo from an earlier bind cannot land
        // in the new row.
        glide.clear(binding.ivEventLogo)
        glide.load(logoUrl)
            .into(binding.ivEventLogo)

        binding.title.run { visibility = if (TextUtils.isEmpty(event.title)) View.GONE else View.VISIBLE }

        // The date text is null if either bound is missing or end converts to null, and the date
        // view is then hidden.
        val dateString = if (event.start != null && event.end != null) {
            val start = event.start!!.toLocalDate()
            event.end!!.toLocalDate()?.let { end ->
                val colorized =
                    (start to end).intervalDateFormattedText()
                        .colorize(leftPartColor)
                // Past events get extra text: the coloured range, a space, a dot image span on a
                // second space, another space, then the past_event string. For example, a range
                // text R becomes "R ", then "R  " with the span on the final space.
                if (end < LocalDate.now()) {
                    SpannableStringBuilder(colorized).apply {
                        append(" ")
                        val drawable =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_dot
                            )
                        // Mutating before setting the bounds and filter keeps the tint off other
                        // users of the shared drawable state. If the drawable is null, only one
                        // space comes before the label.
                        drawable?.mutate()?.let {
                            it.setBounds(0, 0, iconDotSize, iconDotSize)
                            it.colorFilter = colorFilter
                            append(" ")
                            setSpan(
                                VerticalImageSpan(it),
                                this.length - 1,
                                this.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append(" ")
                        }
                        append(
                            binding.root.context.getString(R.string.past_event)
                                .colorize(rightPartColor)
                        )
                    }
                } else colorized
            }
        } else null
        binding.date.text = dateString
        binding.date.run { visibility = if (dateString.isNullOrEmpty()) View.GONE else View.VISIBLE }
    }

    private fun setChildrenBlockExpanded(isExpanded: Boolean) {
        // Both texts and the container visibility change together, so this call is the single
        // place that decides the expanded or collapsed state.
        bind.tvEventSwitcher.setText(itemView.context.getString(if (isExpanded) R.string.hide_events else R.string.view_events))
        bind.tvIconSwitcher.setText(if (isExpanded) R.string.icon_chevron_up else R.string.icon_chevron_down)
        bind.llChildrenContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    /**
     * A recycled holder may carry views and state from any earlier item, so every view is reset
     * here whether or not it has children.
     */
    fun bind(item: EventContainer) {
        val event = item.event

        val logoUrl = "$logoPrefix${event.id}"
        val glide = Glide.with(itemView.context)
        glide.clear(bind.logoImage)
        // time-based signature bypasses the cached logo
        glide.load(logoUrl)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(bind.logoImage)
        bind.title.run {
            setHtml(event.title)
            visibility = if (TextUtils.isEmpty(event.title)) View.GONE else View.VISIBLE
        }

        val dateString = if (event.start != null && event.end != null) {
            val start = event.start!!.toLocalDate()
            event.end!!.toLocalDate()?.let { end ->
                (start to end).intervalDateFormattedText()
            }

        } else null
        bind.date.text = dateString
        bind.date.run { visibility = if (dateString.isNullOrEmpty()) View.GONE else View.VISIBLE }

        val isHaveSubEvents = !item.children.isNullOrEmpty()
        bind.llChildrenContainer.visibility = if (isHaveSubEvents) View.VISIBLE else View.GONE
        bind.divider.visibility = if (isHaveSubEvents) View.VISIBLE else View.GONE
        bind.llEventSwitcher.visibility = if (isHaveSubEvents) View.VISIBLE else View.GONE
        bind.tvEventCount.visibility = if (isHaveSubEvents) View.VISIBLE else View.GONE
        // Without this, rebinding a recycled holder would add the new children after the old ones.
        bind.llChildrenContainer.removeAllViews()
        if (isHaveSubEvents) {
            // For example, three children give "+3".
            bind.tvEventCount.text = "+" + item.children?.size
            createChildrenList(item.children)
        }
        // This runs after the visibility lines above and overrides the container's visibility: it
        // is shown only if there are children and the item is expanded.
        setChildrenBlockExpanded(isHaveSubEvents && item.isExpanded)
    }

    /**
     * Only Boolean payloads are acted on, and each one reapplies the expansion state without
     * reloading the logo or the children. If there are several, the last Boolean wins.
     */
    fun handlePayloads(payloads: MutableList<Any>) {
        payloads.forEach {
            if (it is Boolean) {
                setChildrenBlockExpanded(it)
            }
        }
    }
}
