/*
 * Turns a NotificationHeader's day into header row text: a fixed label for today or yesterday, and
 * a medium localized date for any other day.
 */
package com.teldelor.demo.notification.list

import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.databinding.NotificationListHeaderBinding
import com.teldelor.demo.tools.db.entity.helpers.NotificationHeader
import com.teldelor.demo.tools.utils.DateTimePatterns

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.time.format.FormatStyle
import java.util.Locale

class NotificationHeaderViewHolder(private val binding: NotificationListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Cached in DateTimePatterns.formatterMap under a fixed key, so the formatter and its
     * default-locale digits are built once and shared by later header holders.
     */
    private val dayFormatter = DateTimePatterns.formatterMap.getOrPut("NotificationHeaderViewHolder.day") {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
    }

    fun bind(item: NotificationHeader) {
        // LocalDate.now() is read on each bind, so a row moves from today to yesterday only when
        // it is bound again.
        binding.titleView.text = when (item.day) {
            LocalDate.now() -> binding.titleView.context.getString(R.string.today)
            LocalDate.now().minusDays(1L) -> binding.titleView.context.getString(R.string.notification_day_yesterday)
            else -> dayFormatter.format(item.day)
        }
    }
}
