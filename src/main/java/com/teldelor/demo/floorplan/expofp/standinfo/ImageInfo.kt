/*
 * Parcelable logo data the exhibitor view holders pass to their image loading.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageInfo(
    val logo: String?,
    val imageBucket: String?,
    val showPlaceholder: Boolean
) : Parcelable
