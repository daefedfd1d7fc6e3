/*
 * Binds a brand row from BrandPagedPayload diffs and adds the title colour to the star colours set
 * by the base holder.
 */
package com.teldelor.demo.feature.list.brands

import com.teldelor.demo.databinding.PagedBrandListItemBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

/**
 * A brand row: logo, title and favourite star. Null payload fields leave their views unchanged.
 */
class BrandsViewHolder(
    private val binding: PagedBrandListItemBinding,
    onItemSelect: (Int) -> Unit,
    onFavourite: (Int) -> Unit,
) : BindableViewHolder(binding.root, onItemSelect, onFavourite) {
    /**
     * This is read from the binding at construction. The base class attaches the star's tap
     * listener on the first payload.
     */
    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    /**
     * Payloads that are not a BrandPagedPayload are ignored.
     */
    override fun handleItemPayload(payload: Any) {
        (payload as? BrandPagedPayload)?.run {
            title?.let { binding.title.text = it }
            // The logo loads from its image bucket, and its showPlaceholder flag decides whether a
            // placeholder is shown.
            logo?.let { binding.image.setImageSource(it.imageBucket, it, it.showPlaceholder) }
            favorite?.let { starGroup.changeState(it.isFavorite, it.inProgress) }
        }
    }

    /**
     * The super call sets the star colours, then the title takes textPrimary.
     */
    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        binding.title.setTextColor(colors.textPrimary)
    }
}
