package com.teldelor.demo.tools.db.entity.helpers

/**
 * A track of the sessions list: its title and its place among the tracks.
 */
data class SessionTrack(
    val title: String?,
    val order: Int?,
)
