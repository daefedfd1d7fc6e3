package com.teldelor.demo.feature.list.sponsors

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.tools.db.entity.helpers.paged.StandHallPresenter
import com.teldelor.demo.tools.db.entity.helpers.paged.TagPresenter
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

/**
 * What changed in a sponsor row; null fields are unchanged.
 */
data class SponsorPagedPayload(
    val titlePresent: CharSequence?,
    val location: CharSequence?,
    val stands: List<StandHallPresenter>?,
    val showNew: Boolean?,
    val tags: List<TagPresenter>?,
    val image: ImaginableImpl?,
    val favoriteState: FavoriteState?,
    val hasCompany: Boolean?
)
