/*
 * Holds the display state of one day cell and tells a diffing list how two such states relate.
 * isEqualItem matches cells by date, and isEqualContent compares the fields that are drawn.
 * payloadBy turns the difference into a Payload in which null means unchanged. With nothing to
 * compare against it fills every field, so one binding path serves both full binds and partial
 * updates.
 */
package com.teldelor.demo.feature.list.schedule.days

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.models.config.ColorsConfig

import java.time.LocalDate

data class DayPresentModel(
    val day: LocalDate,
    val isSelected: Boolean,
    val isCurrent: Boolean,
    val showDot: Boolean,
    val colors: ColorsConfig
) : EqualsInterface {

    /**
     * The date is not compared here because isEqualItem already matches on it.
     */
    override fun isEqualContent(other: Any?): Boolean =
        this === other || (other is DayPresentModel
                && isSelected == other.isSelected
                && isCurrent == other.isCurrent
                && showDot == other.showDot
                && colors == other.colors)

    override fun isEqualItem(other: Any?): Boolean =
        this === other || (other is DayPresentModel && day == other.day)

    // Against another model only the changed fields are set; otherwise every field is set.
    override fun payloadBy(other: EqualsInterface?): Payload = (other as? DayPresentModel)?.let { model ->
        Payload(
            day = if (day != model.day) day else null,
            isSelected = if (isSelected != model.isSelected) isSelected else null,
            isCurrent = if (isCurrent != model.isCurrent) isCurrent else null,
            showDot = if (showDot != model.showDot) showDot else null,
            colors = if (colors != model.colors) colors else null
        )
    } ?: Payload(day, isSelected, isCurrent, showDot, colors)

    /**
     * Every field is nullable so that null can mean unchanged; ScheduleDayViewHolder applies only
     * the non-null ones.
     */
    data class Payload(
        val day: LocalDate?,
        val isSelected: Boolean?,
        val isCurrent: Boolean?,
        val showDot: Boolean?,
        val colors: ColorsConfig?,
    )

}
