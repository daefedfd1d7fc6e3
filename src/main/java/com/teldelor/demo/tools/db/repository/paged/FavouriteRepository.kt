/*
 * Declares one call that changes an item's favourite state and can report a FavouriteState to an
 * optional callback.
 */
package com.teldelor.demo.tools.db.repository.paged

import com.teldelor.demo.tools.db.entity.helpers.paged.FavouriteAnalyticInterface
import com.teldelor.demo.tools.helper.FavouriteState

interface FavouriteRepository {
    fun changeFavourite(
        item: FavouriteAnalyticInterface,
        callback: ((FavouriteState) -> Unit)?
    )
}
