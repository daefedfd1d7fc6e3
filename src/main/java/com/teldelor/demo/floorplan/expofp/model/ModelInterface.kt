/*
 * Gives both exhibitor models one parcelable shape, and because it is sealed, a when over its
 * implementers can be exhaustive.
 */
package com.teldelor.demo.floorplan.expofp.model

import android.os.Parcelable
import com.teldelor.demo.floorplan.expofp.standinfo.ImageInfo
import com.teldelor.demo.models.config.ColorsConfig

sealed interface ModelInterface: Parcelable {
    val title: String?
    val standId: Long
    val standTitle: String?
    val colors: ColorsConfig
    val imageInfo: ImageInfo
}
