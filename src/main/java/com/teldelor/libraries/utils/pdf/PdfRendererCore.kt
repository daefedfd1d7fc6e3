package com.teldelor.libraries.utils.pdf

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Opens a local PDF file for rendering; the file stays open until cancel. Opening throws
 * IOException for a missing or unreadable file.
 */
class PdfRendererCore(context: Context, file: File) {
    private val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(fileDescriptor)

    val pageCount: Int get() = renderer.pageCount

    fun cancel() {
        renderer.close()
        fileDescriptor.close()
    }
}
