/*
 * Hides the own categories section for a null or empty list; otherwise it fills the container with
 * the given categories.
 */
package com.teldelor.demo.participant.profile

import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.CategoryEntity

internal suspend fun PersonProfileInfoFragment.showOwnCategories(categories: List<CategoryEntity>?) {
    val isVisible = !categories.isNullOrEmpty()
    binding.ownCategories.root.isVisible = isVisible
    if (isVisible) {
        // Same colors as the interest section, but expand toggles update the view model's own
        // state instead.
        binding.ownCategories.categoriesContainer.updateCategories(categories,
            ColorManager.color4, ColorUtils.setAlphaComponent(ColorManager.color2, 0x33), inflater,
            { expanded -> viewModel.updateExpandedStateOwn(expanded) }
        )
    }
}
