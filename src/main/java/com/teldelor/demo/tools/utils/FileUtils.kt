package com.teldelor.demo.tools.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

/**
 * Files picked through a content uri.
 */
object FileUtils {

    /**
     * Copies the content of the uri into the app's cache under its display name and returns that
     * file. A missing uri or content throws FileNotFoundException.
     */
    fun getFileUsingStream(context: Context, uri: Uri?): File {
        uri ?: throw FileNotFoundException("no file picked")
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val folder = File(context.cacheDir, "picked").apply { mkdirs() }
        val file = File(folder, File(name).name)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source ->
            file.outputStream().use { Utils.copyInOutBufferedStream(source, it) }
        }
        return file
    }
}
