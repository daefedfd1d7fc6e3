/*
 * Adapts favorite-capable, image-bearing items to filterable view holders. When the diff reports a
 * change, changePayload turns each old/new wrapper pair into a payload holding only the fields
 * that changed. A full bind builds a payload with every field set and sends it through the same
 * holder.handlePayload call. The type-specific branches differ only in the payload class they
 * build and whether order is included.
 */
package com.teldelor.demo.filterable

import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.products.ProductPayload
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BrandDbModel
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * Each item must be both Favorite and Imaginable, so newItem.item can be passed directly as the
 * image info when a helper is built.
 */
abstract class AccountListAdapter<T>(
    glideRequest: (Imaginable) -> RequestBuilder<*>?
) : FilterableAdapter<T>(glideRequest) where T : Favorite, T : Imaginable{

    companion object {
        private val TAG = AccountListAdapter::class.java.simpleName
    }

    /**
     * Every nullable field is set only when old and new differ, so null means unchanged. For
     * example, if only isFavorite goes from false to true and colorLastTime is the same, the
     * payload has favorite = true, updateColors = false, and favoriteProgress, interaction and
     * imageInfo all null. Branches are tested from top to bottom, so an item matching more than
     * one type takes the first. Types with no branch fall back to the superclass.
     */
    override fun changePayload(
        oldItem: FilterItemWrapper<out T>,
        newItem: FilterItemWrapper<out T>
    ): FilterableViewHolder.Payload = when (newItem.item) {
        is ProductDbModel -> ProductPayload(
            favorite = newItem.item.isFavorite
                .takeIf { it != oldItem.item.isFavorite },
            favoriteProgress = newItem.item.progressUpdate
                .takeIf { it != oldItem.item.progressUpdate },
            updateColors = oldItem.colorLastTime != newItem.colorLastTime,
            interaction = newItem.enableInteraction
                .takeIf {
                    it != oldItem.enableInteraction
                },
            imageInfo = if (newItem.showPlaceholder != oldItem.showPlaceholder) {
                // A new image helper is made only when the placeholder flag changed; otherwise
                // null marks the image as unchanged.
                ImageInfoHelper(
                    imageInfo = newItem.item,
                    showPlaceholder = newItem.showPlaceholder
                )
            } else {
                null
            },
            order = newItem.order.takeIf {
                // Only the product payload carries order; the brand and account branches have no
                // order field.
                it != oldItem.order
            }
        )
        is BrandDbModel -> AccountFilterableViewHolder.AccountPayload(
            favorite = newItem.item.isFavorite.takeIf {
                // Same compare-then-send rule as the product branch, using AccountPayload and
                // without order.
                oldItem.item.isFavorite != newItem.item.isFavorite
            },
            favoriteProgress = newItem.item.progressUpdate.takeIf {
                oldItem.item.progressUpdate != newItem.item.progressUpdate },
            updateColors = oldItem.colorLastTime != newItem.colorLastTime,
            interaction = newItem.enableInteraction
                .takeIf {
                    it != oldItem.enableInteraction
                },
            imageInfo = if (newItem.showPlaceholder != oldItem.showPlaceholder) {
                ImageInfoHelper(
                    imageInfo = newItem.item,
                    showPlaceholder = newItem.showPlaceholder
                )
            } else {
                null
            }
        )
        is Account -> AccountFilterableViewHolder.AccountPayload(
            favorite = newItem.item.isFavorite
                .takeIf { it != oldItem.item.isFavorite },
            favoriteProgress = newItem.item.progressUpdate
                .takeIf { it != oldItem.item.progressUpdate },
            updateColors = oldItem.colorLastTime != newItem.colorLastTime,
            interaction = newItem.enableInteraction
                .takeIf {
                    it != oldItem.enableInteraction
                },
            imageInfo = if (newItem.showPlaceholder != oldItem.showPlaceholder) {
                ImageInfoHelper(
                    imageInfo = newItem.item,
                    showPlaceholder = newItem.showPlaceholder
                )
            } else {
                null
            }
        )
        else -> super.changePayload(oldItem, newItem)
    }

    /**
     * Full bind: the item is bound first, then a payload with every field set from the current
     * wrapper is applied. Drawing therefore follows the same payload path as partial updates.
     */
    override fun onBindViewHolder(holder: FilterableViewHolder<in T>, i: Int) {
        val wrapper = itemsHolder.current[i]
        holder.bind(wrapper.item)
        // Products use ProductPayload with forceUpdate false. Brands build an AccountPayload with
        // the same values the wrapper constructor would give. Every other type, Account included,
        // uses that wrapper constructor.
        when (wrapper.item) {
            is ProductDbModel -> ProductPayload(
                wrapper = wrapper as FilterItemWrapper<ProductDbModel>,
                forceUpdate = false
            )
            is BrandDbModel -> AccountFilterableViewHolder.AccountPayload(
                favorite = wrapper.item.isFavorite,
                favoriteProgress = wrapper.item.progressUpdate,
                updateColors = true,
                interaction = wrapper.enableInteraction,
                imageInfo = (wrapper.item as? Imaginable)?.let {
                    ImageInfoHelper(
                        imageInfo = it,
                        showPlaceholder = wrapper.showPlaceholder
                    )
                }
            )
            else -> AccountFilterableViewHolder.AccountPayload(wrapper)
        }.apply {
            // apply hands whichever payload the when produced to the holder.
            holder.handlePayload(this)
        }
    }
}
