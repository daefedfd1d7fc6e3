/*
 * Binds one checkable filter row from PresentItemModel.Payload values: a title, an accent color
 * and a checked flag. The color is used to build selected-state color lists for the card and the
 * check button. The checked flag only sets the root's selected state, so checking a row restyles
 * it without rebuilding those lists.
 */
package com.teldelor.demo.feature.list.schedule.filters.holder

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.graphics.ColorUtils

import com.teldelor.demo.R
import com.teldelor.demo.databinding.ScheduleFiltersItemBinding
import com.teldelor.demo.feature.list.core.BindableCoreViewHolder
import com.teldelor.demo.feature.list.schedule.filters.model.PresentItemModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.helper.VerticalMarginHolder
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class ScheduleFiltersItemViewHolder(
    private val binding: ScheduleFiltersItemBinding,
    onItemSelect: (Int) -> Unit,
) : BindableCoreViewHolder(binding.root, onItemSelect), VerticalMarginHolder {

    /**
     * Loaded from resources on first use, then reused as the check button's non-selected tint each
     * time a color arrives.
     */
    private val checkboxColor: Int by lazy { binding.root.context.getColor(R.color.schedule_gray) }

    /**
     * Other payload types are ignored, and null fields leave their views unchanged.
     */
    override fun handleItemPayload(payload: Any) {
        (payload as? PresentItemModel.Payload)?.let { presentData ->
            with (binding) {
                presentData.title?.let { titleText.setHtml(it) }
                presentData.color?.let { color ->
                    colorView.backgroundTintList = ColorStateList.valueOf(color)
                    // Alpha 25 of 255 is about 10% opacity. For example, 0xFF2196F3 becomes
                    // 0x192196F3 for the selected card, with white as the other color.
                    container.setCardBackgroundColor(
                        ColorStatesHelper.Configurable(
                            android.R.attr.state_selected,
                            ColorUtils.setAlphaComponent(color, 25),
                            -1,
                            Color.WHITE
                        ).colorStateList
                    )
                    checkButton.imageTintList = ColorStatesHelper.Configurable(
                        android.R.attr.state_selected,
                            color,
                        -1,
                        checkboxColor
                    ).colorStateList
                }

                // The lists built above are keyed on state_selected, so this flag switches the
                // card and check button colors. ViewGroup.setSelected also passes the state down
                // to child views.
                presentData.isChecked?.let { root.isSelected = it }
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        binding.titleText.setTextColor(colors.textPrimary)
    }
}
