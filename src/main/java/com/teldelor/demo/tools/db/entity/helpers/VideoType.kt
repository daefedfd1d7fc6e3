package com.teldelor.demo.tools.db.entity.helpers

/**
 * How an item's video is given: an embed code or a link to a video file.
 */
enum class VideoType {
    Embed,
    Link,
}
