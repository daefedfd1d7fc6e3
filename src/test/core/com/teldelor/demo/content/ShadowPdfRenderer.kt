// A stand-in for the device's PDF renderer, whose native part the test host has not: it reads the page count and size from the file and draws blank pages.
package com.teldelor.demo.content

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject private lateinit var real: PdfRenderer
    private var pages = 0
    internal var size = 612 to 792
    private var closed = false

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // Read from the descriptor's place, not closed here: the caller owns it.
        val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("not a PDF document")
        pages = Regex("/Type\\s*/Page(?![A-Za-z])").findAll(text).count()
        Regex("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*]").find(text)?.groupValues?.map { it.toDoubleOrNull() }?.let { (_, x0, y0, x1, y1) ->
            if (x0 != null && y0 != null && x1 != null && y1 != null) size = (x1 - x0).toInt() to (y1 - y0).toInt()
        }
    }

    @Implementation
    fun getPageCount(): Int = pages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        check(!closed) { "Already closed" }
        require(index in 0 until pages) { "Invalid page index" }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    fun close() {
        closed = true
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private lateinit var document: ShadowPdfRenderer

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) {
            document = Shadow.extract(renderer)
        }

        @Implementation
        fun getWidth(): Int = document.size.first

        @Implementation
        fun getHeight(): Int = document.size.second

        /** A blank page: nothing is drawn on the bitmap the caller has prepared. */
        @Implementation
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            check(!destination.isRecycled && destination.isMutable) { "Bitmap is not writable" }
        }

        @Implementation
        fun close() {}
    }
}
