package com.teldelor.demo.filterable.paged

import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * The adapter of a paged-base list; finishCallback runs once each update of the rows stands.
 */
abstract class PagedListAdapter<T : FavoriteInterface>(
    private val finishCallback: () -> Unit = {},
    glideRequest: ((Imaginable) -> RequestBuilder<*>?)? = null,
) : FilterableAdapter<T>(glideRequest) {

    override val itemsHolder: ItemsHolder<T> by lazy { ItemsHolder(this, itemCallback = finishCallback) }
}
