package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * A product by id, title and image only, as the meeting wizard lists an exhibitor's products
 * (each row with the product's image).
 */
data class ProductSimpleDbModel(
    val id: Long,
    val title: String?,
    val image: String? = null,
) : Imaginable {
    override val imageBucket: String get() = ""
    override val photoSuffix: String get() = image.orEmpty()
    override val showPlaceholder: Boolean get() = false
    override val initials: String? get() = null
    override val exhibitorId: Long? get() = null
    override val isPerson: Boolean get() = false
    override val isSpeaker: Boolean get() = false
    override val isModerator: Boolean get() = false
}
