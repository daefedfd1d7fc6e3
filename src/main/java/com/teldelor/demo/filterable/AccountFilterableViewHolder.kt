/*
 * Provides a base view holder for items that can be marked favorite, plus a payload type that
 * collects the favorite flag, progress flag, interaction setting and optional image info. Both
 * full binds and partial updates can then be described by the same kind of object.
 */
package com.teldelor.demo.filterable

import android.view.View
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.libraries.utils.interfaces.Imaginable

abstract class AccountFilterableViewHolder<T>(
    view: View,
    onDetail: (Int, List<View>?) -> Any?,
    onFavoriteChange: (Int) -> Unit = {}
) : FilterableViewHolder<T>(
    view,
    onDetail,
    onFavoriteChange,
) where T : Favorite {

    open class AccountPayload : Payload {
        constructor(
            favorite: Boolean?,
            favoriteProgress: Boolean?,
            updateColors: Boolean,
            interaction: InteractionContainer?,
            imageInfo: ImageInfoHelper?
        ) : super(favorite, favoriteProgress, updateColors, interaction, imageInfo)

        /**
         * Builds a complete payload from a wrapper: every field is filled, updateColors is always
         * true, and image info is added only when the item is Imaginable (otherwise it is null).
         */
        constructor(wrapper: FilterItemWrapper<out Favorite>) : this(
            wrapper.item.isFavorite,
            wrapper.item.progressUpdate,
            true,
            wrapper.enableInteraction,
            (wrapper.item as? Imaginable)?.let {
                ImageInfoHelper(
                    imageInfo = it,
                    showPlaceholder = wrapper.showPlaceholder
                )
            }
        )
    }
}
