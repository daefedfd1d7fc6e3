package com.teldelor.demo.tools.scanstore

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * Parses encoded ByteArray image and saves it to bitmapMap property
 */
internal class ScanImageHandler(
    private val data: ByteArray?,
    private val manager: ScanStoreManager,
    private val width: Int,
    private val height: Int,
    private val box: Rect,
    private val fileName: String,
) {
    /**
     * Saves parsed image to bitmapMap property
     */
    suspend operator fun invoke() {
        // Without raw data, nothing is cropped or stored.
        if (data == null) {
            return
        }
        val bitmap: Bitmap? = manager.cropImage(width, height, box, data)
        // A failed crop leaves any earlier bitmap under fileName untouched.
        if (bitmap != null) {
            manager.bitmapMap[fileName] = bitmap
        }
    }
}
