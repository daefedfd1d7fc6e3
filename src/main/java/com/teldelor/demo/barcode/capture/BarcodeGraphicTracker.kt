/*
 * Keeps one BarcodeGraphic in step with a single tracked barcode. The graphic takes the tracker id
 * on first sighting, joins the overlay and is refreshed on each update, and leaves the overlay
 * when the barcode goes missing or tracking ends.
 */
package com.teldelor.demo.barcode.capture

import com.teldelor.demo.ui.camera.GraphicOverlay
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeGraphicTracker(
    private val mOverlay: GraphicOverlay<BarcodeGraphic>?,
    private val mGraphic: BarcodeGraphic
) : Tracker<Barcode>() {

    override fun onNewItem(id: Int, item: Barcode) {
        TAG
        "onNewItem: $id, item: ${item.cornerPoints}".toString()
        mGraphic.id = id
    }

    override fun onUpdate(detectionResults: Detector.Detections<Barcode>, item: Barcode) {
        TAG
        "onUpdate, item: ${item.cornerPoints}".toString()
        // With a null overlay only the graphic's data is updated and nothing is drawn.
        mOverlay?.add(mGraphic)
        mGraphic.updateItem(item)
    }

    override fun onMissing(detectionResults: Detector.Detections<Barcode>) {
        mOverlay?.remove(mGraphic)
    }

    override fun onDone() {
        mOverlay?.remove(mGraphic)
    }

    companion object {
        private const val TAG = "BarcodeGraphicTracker"
    }
}
