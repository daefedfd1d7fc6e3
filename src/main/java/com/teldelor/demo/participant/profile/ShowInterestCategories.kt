/*
 * Shows the interest categories section only when the list has items, and fills its container with
 * the categories in fixed colors.
 */
package com.teldelor.demo.participant.profile

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.CategoryEntity

internal suspend fun PersonProfileInfoFragment.showInterestCategories(categories: List<CategoryEntity>?) {
    val isVisible = !categories.isNullOrEmpty()
    binding.interestCategories.root.isVisible = isVisible
    if (isVisible)
        // The background is color2 at alpha 0x33 (51 of 255, about 20%); expand toggles are
        // reported to the view model's interest state.
        binding.interestCategories.categoriesContainer.updateCategories(categories,
            ColorManager.color4, ColorUtils.setAlphaComponent(ColorManager.color2, 0x33), inflater,
            { expanded -> viewModel.updateExpandedStateInterest(expanded) }
        )
}
