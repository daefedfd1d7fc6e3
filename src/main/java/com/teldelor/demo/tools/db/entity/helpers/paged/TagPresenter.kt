package com.teldelor.demo.tools.db.entity.helpers.paged

/**
 * A tag chip of a list row: its title and, where the tag has one, its image.
 */
data class TagPresenter(
    val title: String?,
    val image: String?,
)
