/*
 * Overlay graphic for one detected barcode. updateItem stores the latest detection and requests a
 * redraw. draw maps the bounding box from detector coordinates to view coordinates with translateX
 * and translateY, then strokes it in green.
 */
package com.teldelor.demo.barcode.capture

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.teldelor.demo.ui.camera.GraphicOverlay
import com.google.android.gms.vision.barcode.Barcode

/**
 * Draws the frame of one tracked barcode on the overlay.
 */
class BarcodeGraphic(overlay: GraphicOverlay<BarcodeGraphic>?) : GraphicOverlay.Graphic(overlay) {

    var id: Int = 0

    /**
     * Volatile, so a value written by updateItem on one thread is visible to draw on another.
     */
    @Volatile
    private var barcode: Barcode? = null

    private val rectPaint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 4.0f
    }

    fun updateItem(barcode: Barcode) {
        this.barcode = barcode
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        // Until the first updateItem, or while the barcode has no box, nothing is drawn.
        val box = barcode?.boundingBox ?: return
        canvas.drawRect(
            translateX(box.left.toFloat()),
            translateY(box.top.toFloat()),
            translateX(box.right.toFloat()),
            translateY(box.bottom.toFloat()),
            rectPaint
        )
    }
}
