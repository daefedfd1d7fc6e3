package com.teldelor.demo.tools

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import com.teldelor.demo.R
import java.util.Locale

/**
 * File kinds by extension: the icon shown for a file and the MIME types a file picker offers.
 */
object MimeResourcesHandler {

    @DrawableRes
    fun mimeIconForExtension(extension: String): Int {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT)).orEmpty()
        return when {
            mimeType == "application/pdf" -> R.drawable.ic_mime_pdf
            mimeType.startsWith("image/") -> R.drawable.ic_mime_image
            mimeType.startsWith("video/") -> R.drawable.ic_mime_video
            else -> R.drawable.ic_mime_file
        }
    }

    /**
     * The icon for the extension of the url's last path segment.
     */
    @DrawableRes
    fun mimeIconForUrl(url: String): Int =
        mimeIconForExtension(Uri.parse(url).lastPathSegment?.substringAfterLast('.', "").orEmpty())

    /**
     * The MIME types of the extensions that have one; any type when none is given or known.
     */
    fun getMimeTypesListFromExtensionsList(extensions: List<String>?): Array<String> {
        val types = extensions.orEmpty().mapNotNull {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.trim().trimStart('.').lowercase(Locale.ROOT))
        }.distinct()
        return if (types.isEmpty()) arrayOf("*/*") else types.toTypedArray()
    }
}
