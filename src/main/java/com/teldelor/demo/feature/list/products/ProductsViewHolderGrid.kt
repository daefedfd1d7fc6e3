/*
 * Grid cell holder that applies ProductPagedPayload updates field by field. A null field leaves
 * its view as it was, so one payload can change just the title, the image or the star state.
 * Colors from the base class are applied first, followed by the title and company text colors.
 */
package com.teldelor.demo.feature.list.products

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.teldelor.demo.databinding.PagedProductsGridTypeItemBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class ProductsViewHolderGrid(
    private val binding: PagedProductsGridTypeItemBinding,
    onItemSelect: (Int) -> Unit,
    onFavourite: (Int) -> Unit,
) : BindableViewHolder(binding.root, onItemSelect, onFavourite) {
    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    /**
     * Payloads of any other type are ignored.
     */
    override fun handleItemPayload(payload: Any) = binding.run {
        when (payload) {
            is ProductPagedPayload -> {
                payload.title?.let{ titleTv.text = it }
                payload.company?.let{ companyTv.text = it }
                payload.imageInfo?.let { imaginable ->
                    if(image.tag == null) {
                        // When the image has no tag, the wrap is made invisible, which keeps its
                        // layout space, unless a placeholder is to be shown. The callback below
                        // reveals the wrap once it receives a non-null value.
                        imageWrap.isInvisible = !imaginable.showPlaceholder
                    }
                    image.setImageSource(imaginable.imageBucket, imaginable, imaginable.showPlaceholder) {
                        if (it != null) {
                            imageWrap.isVisible = true
                        }
                    }
                }
                payload.favoriteState?.let { favPayload ->
                    starContainer.starButtonGroup.changeState(favPayload.isFavorite, favPayload.inProgress)
                }
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        binding.apply {
            titleTv.setTextColor(colors.textPrimary)
            companyTv.setTextColor(colors.textSecondary)
        }

    }
}
