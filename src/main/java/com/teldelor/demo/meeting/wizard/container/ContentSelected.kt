package com.teldelor.demo.meeting.wizard.container

/**
 * A chosen content item: an image (imageId) or a media file (mediaId), never both.
 */
data class ContentSelected(
    val imageId: Long?,
    val mediaId: Long?,
)
