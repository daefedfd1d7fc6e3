/*
 * Pairs optional image data with a flag for showing a placeholder.
 */
package com.teldelor.demo.filterable

import com.teldelor.libraries.utils.interfaces.Imaginable

data class ImageExhibitorInfoHelper(
    val imageInfo: Imaginable?,
    val showPlaceholder: Boolean,
)
