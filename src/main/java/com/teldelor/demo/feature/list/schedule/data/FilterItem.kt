package com.teldelor.demo.feature.list.schedule.data

import android.os.Parcelable
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import kotlinx.parcelize.Parcelize

/**
 * One kind of schedule activity in the filter: its title and colour, whether it is shown, and
 * whether it belongs to the required (diary) tab.
 */
@Parcelize
data class FilterItem(
    val kind: ScheduleActivityType,
    val title: String,
    val color: Int,
    val isChecked: Boolean,
    val isRequired: Boolean,
) : Parcelable
