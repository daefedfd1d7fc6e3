package com.teldelor.libraries.utils.interfaces

/**
 * A model shown with an image: its url parts, and the initials or kind used for the placeholder.
 */
interface Imaginable {
    val imageBucket: String
    val photoSuffix: String
    val showPlaceholder: Boolean
    val initials: String?
    val exhibitorId: Long?
    val isPerson: Boolean
    val isSpeaker: Boolean
    val isModerator: Boolean
}
