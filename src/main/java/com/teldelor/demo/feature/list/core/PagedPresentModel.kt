/*
 * Wraps each list row as either a content item or a header, each carrying a colour config and a
 * view type, and implements the EqualsInterface hooks that list diffing relies on. isEqualItem
 * decides whether two rows are the same entry and isEqualContent whether that entry still looks
 * the same. payloadBy builds a PagedItemPayload holding only what changed, or everything when the
 * other row is of another kind.
 */
package com.teldelor.demo.feature.list.core

import com.teldelor.demo.models.config.ColorsConfig

sealed class PagedPresentModel: EqualsInterface {
    abstract val colors: ColorsConfig
    abstract val viewType: PagerPresentViewType

    data class Content<T: EqualsInterface>(
        val item: T,
        val favoritePermission: Boolean,
        override val colors: ColorsConfig,
        override val viewType: PagerPresentViewType = PagerPresentViewType.Content
    ): PagedPresentModel() {
        override fun isEqualContent(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content<*>) return false
            return colors == other.colors &&
                favoritePermission == other.favoritePermission &&
                item.isEqualContent(other.item)
        }
        override fun isEqualItem(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content<*>) return false
            // Wrapped items must share a runtime class, so items of different types never count as
            // the same entry even if their own isEqualItem would accept each other.
            return item::class.java == other.item::class.java &&
                item.isEqualItem(other.item)
        }
        override fun payloadBy(other: EqualsInterface?): Any? {
            // Each payload slot is null when unchanged; for example, equal colors with
            // favoritePermission going from false to true gives PagedItemPayload(item payload,
            // null, true).
            return if (other is Content<*>) PagedItemPayload(
                item.payloadBy(other.item),
                if (colors != other.colors) colors else null,
                if (favoritePermission == other.favoritePermission) null else favoritePermission
            ) else PagedItemPayload(
                item.payloadBy(null),
                colors,
                favoritePermission
            )
        }
    }

    data class Header(
        val text: String,
        override val colors: ColorsConfig
    ): PagedPresentModel() {
        override val viewType = PagerPresentViewType.Header

        override fun isEqualContent(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            // Headers are matched as the same item by text in isEqualItem, so here only a colour
            // change marks the content as different.
            return colors == other.colors
        }
        override fun isEqualItem(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            return text == other.text
        }
        override fun payloadBy(other: EqualsInterface?): PagedItemPayload {
            return if (other is Header) PagedItemPayload(
                null,
                if (colors != other.colors) colors else null,
                null
            ) else PagedItemPayload(text, colors, null)
        }
    }
}
