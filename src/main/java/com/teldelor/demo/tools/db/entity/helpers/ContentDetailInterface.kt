package com.teldelor.demo.tools.db.entity.helpers

import okhttp3.MediaType

/**
 * A file that can be downloaded: where it is, its name and format, and its media type.
 */
interface ContentDetailInterface {
    val mediaType: MediaType?
    val fileUrl: String?
    val fileName: String?
    val fileFormat: String?
}
