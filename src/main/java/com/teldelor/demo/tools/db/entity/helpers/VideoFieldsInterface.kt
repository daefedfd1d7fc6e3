package com.teldelor.demo.tools.db.entity.helpers

import android.util.Size

/**
 * An item that may carry a video: an embed code or a link to a video file, as its type says.
 */
interface VideoFieldsInterface {
    val videoType: VideoType?
    val videoEmbed: String?
    val videoLink: String?

    /** Width and height of the embedded video, or null when they are not known. */
    fun getEmbedVideoDimension(): Size?
}
