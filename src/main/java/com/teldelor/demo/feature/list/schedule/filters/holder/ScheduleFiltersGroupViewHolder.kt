/*
 * Binds one expandable group row of the schedule filters list from PresentGroupModel.Payload
 * values, and recolors its title from a ColorsConfig.
 */
package com.teldelor.demo.feature.list.schedule.filters.holder

import com.teldelor.demo.databinding.ScheduleFiltersGroupItemBinding
import com.teldelor.demo.feature.list.core.BindableCoreViewHolder
import com.teldelor.demo.feature.list.schedule.filters.model.PresentGroupModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.extension.setHtml

class ScheduleFiltersGroupViewHolder(
    private val binding: ScheduleFiltersGroupItemBinding,
    onItemSelect: (Int) -> Unit
) : BindableCoreViewHolder(binding.root, onItemSelect) {

    /**
     * Payloads of any other type are ignored. Each field is applied only when non-null, so a
     * payload that carries just isExpanded toggles the button's selected state and leaves the
     * title as it was.
     */
    override fun handleItemPayload(payload: Any) {
        (payload as? PresentGroupModel.Payload)?.let { presentData ->
            with (binding) {
                presentData.title?.let { titleText.setHtml(it) }
                presentData.isExpanded?.let { buttonExpand.isSelected = it }
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        binding.titleText.setTextColor(colors.textPrimary)
    }
}
