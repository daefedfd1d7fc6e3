/*
 * Binds a short product row from partial payloads and recolors it from a colors config. Each
 * payload field is optional, and a null field leaves the current view content unchanged, so
 * updates can arrive piecemeal. The border color depends on the sponsored flag fixed at
 * construction.
 */
package com.teldelor.demo.feature.list.products

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PagedProductsListItemShortBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class RecommendedProductViewHolder(
    private val binding: PagedProductsListItemShortBinding,
    private val isSponsor: Boolean,
    onItemSelect: (Int) -> Unit,
    onFavourite: (Int) -> Unit
) : BindableViewHolder(binding.root, onItemSelect, onFavourite) {
    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    /**
     * Resolved once per holder, so non-sponsored rows reuse it on every color update.
     */
    private val borderLineColor = itemView.context.getColor(R.color.border_line)

    override fun handleItemPayload(payload: Any) {
        (payload as? ProductPagedPayload)?.let {
            it.title?.also { text -> binding.name.text = text }
            it.company?.also { text -> binding.description.text = text }
            it.imageInfo?.let {
                // With no image tag, the wrapper's visibility follows the placeholder flag before
                // loading; with showPlaceholder false, it stays invisible until a drawable
                // arrives.
                if (this.binding.image.tag == null) {
                    this.binding.imageWrap.visibility = if (it.showPlaceholder) View.VISIBLE else View.INVISIBLE
                }
                // Reveal the image wrapper once a drawable has been loaded
                binding.image.setImageSource(it.imageBucket, it, it.showPlaceholder) { drawable ->
                    if (drawable != null) {
                        binding.imageWrap.visibility = View.VISIBLE
                    }
                }
            }
            // Passes both the favorite flag and the in-progress flag to the star group.
            it.favoriteState?.let { f -> binding.starContainer.starButtonGroup.changeState(f.isFavorite, f.inProgress) }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        // Base colors are applied first, so this row's text and border colors take precedence.
        super.updateColors(colors)
        binding.name.setTextColor(colors.textPrimary)
        binding.description.setTextColor(colors.textSecondary)
        binding.wrapper.strokeColor = when(isSponsor) {
            true -> colors.sponsored
            false -> borderLineColor
        }
    }
}
