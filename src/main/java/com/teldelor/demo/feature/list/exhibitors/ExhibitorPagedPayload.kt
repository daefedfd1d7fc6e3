package com.teldelor.demo.feature.list.exhibitors

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.tools.db.entity.helpers.paged.StandHallPresenter
import com.teldelor.demo.tools.db.entity.helpers.paged.TagPresenter
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

/**
 * What changed in an exhibitor row; null fields are unchanged.
 */
data class ExhibitorPagedPayload(
    val companyPresent: CharSequence?,
    val locationPresent: CharSequence?,
    val showNew: Boolean?,
    val stands: List<StandHallPresenter>?,
    val tags: List<TagPresenter>?,
    val imageInfo: ImaginableImpl?,
    val imageHeaderInfo: ImaginableImpl?,
    val favoriteState: FavoriteState?
)
