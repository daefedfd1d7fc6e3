/*
 * Writes the bitmap as a JPEG at quality 75 to scans/<name>.jpeg under the app's files directory,
 * creating the folder when it is absent.
 */
package com.teldelor.demo.tools.scanstore

import android.graphics.Bitmap
import android.util.Log
import com.teldelor.demo.app.EPApplication
import java.io.File
import java.io.FileOutputStream

/**
 * Saves bitmap as a JPEG file to the scans folder
 */
internal class ScanImageSaver(
    private val name: String,
    private val manager: ScanStoreManager,
    private val bitmap: Bitmap
) {
    /**
     * запускать из корутины
     */
    suspend operator fun invoke() {
        val folder = File(EPApplication.epApp.filesDir, "scans")
        try {
            if (!folder.exists()) {
                folder.mkdir()
            }
            val file = File(folder, "$name.jpeg")
            FileOutputStream(file).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    75,
                    out
                )
            }
        } catch (e: Exception) {
            // Failures, including an unopenable file when mkdir did not succeed, are logged and
            // passed to the exception listener instead of being thrown.
            Log.e(ScanStoreManager.TAG, "saveFile($name)", e)
            manager.exceptionListener?.onException(e)
        }
    }
}
