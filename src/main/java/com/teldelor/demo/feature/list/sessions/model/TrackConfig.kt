/*
 * Pairs a nullable track title with a mutable visibility flag.
 */
package com.teldelor.demo.feature.list.sessions.model

data class TrackConfig(
    val trackTitle: CharSequence?,
    var trackVisibility: Boolean
)
