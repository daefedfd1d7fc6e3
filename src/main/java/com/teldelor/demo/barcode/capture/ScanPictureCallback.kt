/*
 * Receives the captured still picture and passes its raw bytes, the preview size, the crop box and
 * the file id to the scan store.
 */
package com.teldelor.demo.barcode.capture

import android.graphics.Rect
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.ui.camera.CameraSource
import com.google.android.gms.common.images.Size

class ScanPictureCallback(
    private val size: Size,
    private val box: Rect,
    private val fileUUID: String,
    private val callback: () -> Unit
) : CameraSource.PictureCallback {

    companion object {
        private val TAG = ScanPictureCallback::class.java.simpleName
    }

    override fun onPictureTaken(bs: ByteArray?) {
        // The callback runs first, before the image is handed to storage.
        callback()
        AppDelegate.instance.scanStoreManager.handleScanImage(size.width, size.height, box, fileUUID, bs)
    }
}
