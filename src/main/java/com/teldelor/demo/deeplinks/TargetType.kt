package com.teldelor.demo.deeplinks

/**
 * What a QR or mail link points at, by its "target" value.
 */
enum class TargetType(val title: String) {
    Product("product"),
    Exhibitor("exhibitor"),
    ContentMedia("content_media"),
    Visitor("visitor")
}
