/*
 * Downloads a floor image into a folder tree under the floor plan base folder, laid out like the
 * url's path. downloadFloorImageTask creates the folder for the file and turns a url without a
 * host into a full url, then hands off to writeFloorImage on the IO dispatcher. writeFloorImage
 * replaces any existing file with the response body and sends the stored credentials with the
 * request. Both steps refuse paths whose canonical form leaves the base folder. I/O, null and
 * unauthorized failures while writing are logged rather than thrown, and an unauthorized reply
 * also sends a notification.
 */
package com.teldelor.demo.tools.json

import android.net.Uri
import android.util.Log

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.NotificationCenter
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.utils.Utils
import com.teldelor.libraries.utils.networking.GetStream
import com.teldelor.libraries.utils.networking.UnauthorizedException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

internal suspend fun downloadFloorImageTask(url: String, handler: JsonCommonHandler) {
    val baseUrl = EPApplication.floorPlanInfoHelper.baseUrl
    val uri = Uri.parse(url)
    // The last path segment is the file name, so dropping it leaves the folder:
    // "/floors/a/plan.png" gives relPath "floors/a"; the url needs at least one segment.
    val segments = ArrayList(uri.pathSegments)
    segments.removeAt(segments.size - 1)
    val relPath = segments.joinToString("/")

    val outDir = File(baseUrl, relPath)
    // The segments can hold "..", so the folder is checked before any directory is made.
    if (!isInsideBase(baseUrl, outDir)) {
        Log.w(JsonCommonHandler.TAG, "floor image path outside base folder: $url")
        return
    }
    if (!outDir.exists()) {
        outDir.mkdirs()
    }

    // urls without a host are relative to the api url
    val imageUrl = if (uri.host.isNullOrEmpty()) "${handler.apiUrl}/$url" else url
    withContext(Dispatchers.IO) {
        writeFloorImage(baseUrl, uri, imageUrl)
    }
}

/**
 * Canonical paths resolve ".." and links, and Path.startsWith compares whole name elements, so
 * "/base2" is not inside "/base"; a failure to resolve counts as outside.
 */
private fun isInsideBase(baseUrl: String, file: File): Boolean {
    return try {
        val base = File(baseUrl, "").canonicalFile.toPath()
        file.canonicalFile.toPath().startsWith(base)
    } catch (e: IOException) {
        false
    }
}

private suspend fun writeFloorImage(
        baseUrl: String,
        uri: Uri,
        imageUrl: String
) {
    // Both streams are declared outside the try so the finally block can close whatever was
    // opened.
    var inputStream: InputStream? = null
    var outputStream: FileOutputStream? = null

    try {
        val innerRelPath = uri.pathSegments.joinToString("/")
        val outFile = File(baseUrl, innerRelPath)

        // The full file path is checked again, because the last segment is joined here and was not
        // part of the earlier check.
        if (!isInsideBase(baseUrl, outFile)) {
            Log.w(JsonCommonHandler.TAG, "floor image path outside base folder: $imageUrl")
            return
        }

        Log.d(JsonCommonHandler.TAG, "out file: $outFile")

        if (outFile.exists()) {
            outFile.delete()
        }

        var imageSize: Long? = null
        if (outFile.exists() && outFile.length() != 0L) {
            imageSize = 0
        } else {
            // The output file is created before the request is made, so a null stream or a failed
            // request leaves it empty.
            outputStream = FileOutputStream(outFile)

            val base64Credentials = AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials
            val imageStream = GetStream(base64Credentials).doRequest(imageUrl)

            inputStream = imageStream

            inputStream?.let {
                imageSize = Utils.copyInOutBufferedStream(it, outputStream).toLong()
            }
        }

        Log.d(JsonCommonHandler.TAG, "image size: $imageSize")
    } catch (ex: IOException) {
        extendedLog(ex, JsonCommonHandler.TAG, "image url: $imageUrl")
    } catch (ex: NullPointerException) {
        extendedLog(ex, JsonCommonHandler.TAG, "image url: $imageUrl")
    } catch (ex: UnauthorizedException) {
        extendedLog(ex, JsonCommonHandler.TAG, "image url: $imageUrl")
        NotificationCenter.sendUnauthorizdNotification()
    } finally {
        // Each stream is closed in its own try, so a failure closing the input still closes the
        // output.
        try {
            inputStream?.close()
        } catch (e: IOException) {
            extendedLog(e, JsonCommonHandler.TAG, "")
        }

        try {
            outputStream?.close()
        } catch (e: IOException) {
            extendedLog(e, JsonCommonHandler.TAG, "")
        }
    }
}
