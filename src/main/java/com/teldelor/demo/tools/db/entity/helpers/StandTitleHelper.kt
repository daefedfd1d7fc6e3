package com.teldelor.demo.tools.db.entity.helpers

/**
 * The hall and stand names of one stand, for the titles of meeting places.
 */
data class StandTitleHelper(
    val standId: Long?,
    val hall: String?,
    val stand: String?,
)
