/*
 * Supplies the per-barcode trackers for a MultiProcessor. Each newly seen barcode first notifies
 * the optional listener, then gets its own BarcodeGraphic wrapped in a BarcodeGraphicTracker that
 * shares this factory's overlay.
 */
package com.teldelor.demo.barcode.capture

import com.teldelor.demo.ui.camera.GraphicOverlay
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeTrackerFactory constructor(
    private val mGraphicOverlay: GraphicOverlay<BarcodeGraphic>?,
    val listener: OnBarcodeCreateListener?
) : MultiProcessor.Factory<Barcode> {

    interface OnBarcodeCreateListener {
        fun didCreateBarcode(barcode: Barcode)
    }

    override fun create(barcode: Barcode): Tracker<Barcode> {
        TAG
        "create: $barcode".toString()
        // Fires once per new barcode, before any tracker updates arrive for it.
        listener?.didCreateBarcode(barcode)
        val graphic = BarcodeGraphic(mGraphicOverlay)
        return BarcodeGraphicTracker(mGraphicOverlay, graphic)
    }

    companion object {
        private const val TAG = "BarcodeTrackerFactory"
    }
}
