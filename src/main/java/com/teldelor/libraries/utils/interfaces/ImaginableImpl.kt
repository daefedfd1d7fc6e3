package com.teldelor.libraries.utils.interfaces

/**
 * The image part of a list model: its photo url suffix, the bucket it lives in and what its
 * placeholder shows (initials for a person). Equal when all of these are equal.
 */
data class ImaginableImpl(
    val photo: String?,
    override val initials: String? = null,
    override val isSpeaker: Boolean = false,
    override val isPerson: Boolean = false,
    override val imageBucket: String,
    override val showPlaceholder: Boolean,
    override val isModerator: Boolean = false,
) : Imaginable {
    override val photoSuffix: String get() = photo.orEmpty()
    override val exhibitorId: Long? get() = null
}
