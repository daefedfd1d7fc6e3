/*
 * List-row holder with the same field-by-field payload handling as the grid cell, also marked as a
 * DividerBottomHolder. It differs in two ways: it hides the image wrap with isVisible, which
 * removes it from layout, and it colors the check icon card through a state list built from the
 * shared states table.
 */
package com.teldelor.demo.feature.list.products

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ProductItemLinearBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.persons.core.DividerBottomHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class ProductsViewHolderLinear(
    private val binding: ProductItemLinearBinding,
    onItemSelect: (Int) -> Unit,
    onFavourite: (Int) -> Unit,
) : BindableViewHolder(binding.root, onItemSelect, onFavourite), DividerBottomHolder {
    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    override fun handleItemPayload(payload: Any) = binding.run {
        when (payload) {
            is ProductPagedPayload -> {
                payload.title?.let { titleTv.text = it }
                payload.company?.let { companyTv.text = it }
                payload.imageInfo?.let { imaginable ->
                    if(image.tag == null) {
                        // Setting isVisible to false makes the wrap GONE. With no tag and no
                        // placeholder, the row collapses the image space until the callback gets a
                        // non-null value.
                        imageWrap.isVisible = imaginable.showPlaceholder
                    }
                    image.setImageSource(
                        imaginable.imageBucket,
                        imaginable,
                        imaginable.showPlaceholder
                    ) {
                        if (it != null) {
                            imageWrap.isVisible = true
                        }
                    }
                }
                payload.favoriteState?.let { favPayload ->
                    starContainer.starButtonGroup.changeState(
                        favPayload.isFavorite,
                        favPayload.inProgress
                    )
                }
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        // The order matches states: index 0, enabled and not activated, takes the not-checked
        // resource color, and index 1, activated, takes brand2.
        val checkColors = intArrayOf(
            ContextCompat.getColor(binding.root.context, R.color.product_notchecked_background),
            colors.brand2
        )
        binding.apply {
            titleTv.setTextColor(colors.textPrimary)
            companyTv.setTextColor(colors.textSecondary)
            productCheckIconWrap.setCardBackgroundColor(ColorStateList(states, checkColors))
        }
    }

    companion object {
        /**
         * ColorStateList uses the first matching set, so an activated view gets brand2 whether or
         * not it is enabled.
         */
        private val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_activated)
        )
    }
}
