package com.teldelor.libraries.utils.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * Opens a local PDF file for rendering; the file stays open until cancel. Opening throws
 * IOException for a missing or unreadable file.
 */
class PdfRendererCore(context: Context, file: File) {
    private val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = try {
        PdfRenderer(fileDescriptor)
    } catch (e: Throwable) {
        fileDescriptor.close()
        throw e
    }

    val pageCount: Int get() = renderer.pageCount

    /**
     * Draws page [index] on a white bitmap [width] pixels wide, as tall as the page's proportions
     * make it. The renderer opens one page at a time, so calls are serialised.
     */
    @Synchronized
    fun renderPage(index: Int, width: Int): Bitmap = renderer.openPage(index).use { page ->
        val height = (width.toLong() * page.height / page.width).toInt().coerceAtLeast(1)
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.WHITE)
            page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
    }

    @Synchronized
    fun cancel() {
        renderer.close()
        fileDescriptor.close()
    }
}
