package com.teldelor.demo.products

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * What a product row updates: the common row fields and its weight, the sponsor order of the row
 * (null for a row that is not sponsored), which draws the card's border.
 */
class ProductPayload(
    favorite: Boolean?,
    favoriteProgress: Boolean?,
    updateColors: Boolean,
    interaction: InteractionContainer?,
    imageInfo: ImageInfoHelper?,
    order: Int?,
) : FilterableViewHolder.Payload(favorite, favoriteProgress, updateColors, interaction, imageInfo) {

    val weight: Int? = order

    /**
     * Every field from the wrapper; the colours are redrawn only when forceUpdate is set.
     */
    constructor(wrapper: FilterItemWrapper<ProductDbModel>, forceUpdate: Boolean) : this(
        wrapper.item.isFavorite,
        wrapper.item.progressUpdate,
        forceUpdate,
        wrapper.enableInteraction,
        (wrapper.item as? Imaginable)?.let { ImageInfoHelper(it, wrapper.showPlaceholder) },
        wrapper.order,
    )
}
