/*
 * Renders one row of the schedule's time grid: an hour, a half-hour or a plain divider. The hour
 * label is formatted as HH:mm by a formatter kept in a shared map under a fixed key. The row type
 * picks the label colour and the divider line colour.
 */
package com.teldelor.demo.feature.list.schedule.content.holder

import com.teldelor.demo.R
import com.teldelor.demo.databinding.ScheduleCalendarHourRowBinding
import com.teldelor.demo.feature.list.schedule.content.CalendarViewHolder
import com.teldelor.demo.feature.list.schedule.content.presentmodel.TimeRowPresentModel
import com.teldelor.demo.tools.utils.DateTimePatterns

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

class TimeDividerViewHolder(
    private val binding: ScheduleCalendarHourRowBinding,
) : CalendarViewHolder(binding.root, {}){

    // cached per holder type in the shared formatter map
    private val formatter: DateTimeFormatter =
        DateTimePatterns.formatterMap.getOrPut("TimeDividerViewHolder") {
            DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
                .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
        } as DateTimeFormatter

    private val borderGray by lazy {
        itemView.context.getColor(R.color.border_grey)
    }

    private val borderLine by lazy {
        itemView.context.getColor(R.color.border_line)
    }

    override fun handlePayload(item: Any?) {
        val data = (item as? TimeRowPayload) ?: return
        binding.apply {
            data.time?.let {
                // A null inner time clears the label, while a null outer time leaves the old text
                // in place.
                timeText.text = it.time?.let { time ->
                    formatter.format(time)
                }
            }
            // A null viewType returns early, after the time text has already been set, and leaves
            // the colours unchanged.
            when (val type = data.viewType ?: return) {
                is TimeRowPresentModel.ViewType.Hour -> {
                    binding.timeText.setTextColor(type.color)
                    // Hour rows use the gray border colour, while half-hour rows and divider rows
                    // use the line colour.
                    binding.dividerLine.setBackgroundColor(borderGray)
                }
                is TimeRowPresentModel.ViewType.HalfHour -> {
                    binding.timeText.setTextColor(type.color)
                    binding.dividerLine.setBackgroundColor(borderLine)
                }
                // Divider rows keep the label's current text colour and change only the line.
                TimeRowPresentModel.ViewType.Divider -> {
                    binding.dividerLine.setBackgroundColor(borderLine)
                }
            }
        }
    }
}
