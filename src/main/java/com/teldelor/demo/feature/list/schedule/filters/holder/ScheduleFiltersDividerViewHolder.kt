package com.teldelor.demo.feature.list.schedule.filters.holder

import com.teldelor.demo.databinding.ScheduleFiltersDividerBinding
import com.teldelor.demo.feature.list.core.BindableCoreViewHolder

/**
 * The line between the two filter groups; it shows nothing of its own.
 */
class ScheduleFiltersDividerViewHolder(binding: ScheduleFiltersDividerBinding) : BindableCoreViewHolder(binding.root) {
    override fun handleItemPayload(payload: Any) {}
}
