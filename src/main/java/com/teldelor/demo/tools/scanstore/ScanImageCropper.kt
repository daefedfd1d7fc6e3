/*
 * Decodes the raw image bytes, scales them to the requested size, rotates the result 90 degrees
 * and crops a square around the centre of box. Each intermediate bitmap is recycled as soon as the
 * next one exists, so only the final crop is returned.
 */
package com.teldelor.demo.tools.scanstore

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import com.teldelor.libraries.utils.extension.dpToPx

/**
 * Creates scaled, rotated and cropped Bitmap image from raw ByteArray data
 */
internal class ScanImageCropper(
    private val data: ByteArray,
    private val scaledWidth: Int,
    private val scaledHeight: Int,
    private val box: Rect,
) {
    /**
     * @return Bitmap image
     */
    suspend operator fun invoke(): Bitmap {
        val bitmap0 = BitmapFactory.decodeByteArray(data, 0, data.size)
        val bitmap1 = Bitmap.createScaledBitmap(bitmap0, scaledWidth, scaledHeight, false).copy(Bitmap.Config.ARGB_8888, true)
        bitmap0.recycle()
        // rotate and crop
        val bitmapWidth = bitmap1.width
        val bitmapHeight = bitmap1.height
        val matrix = Matrix().apply {
            preRotate(90f)
        }
        val bitmap2 = Bitmap.createBitmap(bitmap1, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
        bitmap1.recycle()
        val maxOffset = (bitmapWidth.coerceAtMost(bitmapHeight) / 2) - 16.dpToPx
        // The rotation swaps the sides, so right is clamped to the scaled height and bottom to the
        // scaled width; e.g. 640x480 becomes 480x640, and with 16dp = 32px, maxOffset is 208 and a
        // box centred at (240,320) gives (32,112,448,528).
        val squareRect = Rect(
            (box.centerX() - maxOffset).coerceAtLeast(0),
            (box.centerY() - maxOffset).coerceAtLeast(0),
            (box.centerX() + maxOffset).coerceAtMost(bitmapHeight),
            (box.centerY() + maxOffset).coerceAtMost(bitmapWidth)
        )
        val bitmap3 = Bitmap.createBitmap(bitmap2, squareRect.left, squareRect.top, squareRect.width(), squareRect.height())
        bitmap2.recycle()
        return bitmap3
    }
}
