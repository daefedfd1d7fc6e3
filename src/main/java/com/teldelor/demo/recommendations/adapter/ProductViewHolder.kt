/*
 * Binds a ProductDbModel into a short product card, while the base class handles the favorite
 * star, detail clicks and image through the overridden views. This holder sets the HTML title and
 * description and applies ColorManager colors. It also toggles the card border from the weight in
 * a ProductPayload.
 */
package com.teldelor.demo.recommendations.adapter

import android.view.View
import com.teldelor.demo.databinding.ProductsListItemShortBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.products.ProductPayload
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import com.google.android.material.card.MaterialCardView

class ProductViewHolder(
    private val binding: ProductsListItemShortBinding,
    onDetail: (Int, List<View>?) -> Unit,
    onFavorite: (Int) -> Unit,
) : AccountFilterableViewHolder<ProductDbModel>(binding.root, onDetail, onFavorite) {

    override val favoriteIconWrapView: StarProgressGroup = binding.productStarIconWrapView
    override val favoriteContainerGroupView: View = binding.starButton
    override val clickableView: View = binding.wrapper
    override val imageView: UniversalExternalImage = binding.image
    override val imageViewContainer: View = binding.imageWrap
    /**
     * imageWrap is used as both the image container and the logo card.
     */
    override val logoContainer: MaterialCardView? = binding.imageWrap

    override fun onDetailAction(track: Any?) {
        // N/A
    }

    override fun updateColors() {
        super.updateColors()
        with(binding) {
            name.setTextColor(ColorManager.textPrimary)
            description.setTextColor(ColorManager.textSecondary)
            wrapper.strokeColor = ColorManager.sponsorStrokeColor
        }
    }

    override fun bind(item: ProductDbModel) {
        super.bind(item)
        with(binding) {
            name.setHtml(item.product.title)
            imageWrap.apply {
                // clipToOutline clips the image to the card's outline shape, and it is set again
                // on every bind.
                clipToOutline = true
            }
            description.setHtml(item.product.description)
        }
    }

    /**
     * One dp is converted to pixels once per holder, on the first payload that needs it.
     */
    private val strokeWidth by lazy { 1.dpToPx }

    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        if (payload is ProductPayload) {
            payload.weight?.let {
                // Weights of 0 or more after toInt() get the 1 dp border, and negative weights get
                // 0. A null weight also removes the border, and payloads that are not
                // ProductPayload leave it as it is.
                binding.wrapper.strokeWidth = if (it.toInt() >= 0) {
                    strokeWidth
                } else {
                    0
                }
            } ?: binding.wrapper.setStrokeWidth(0)
        }
    }
}
