package com.teldelor.demo.ui.webview

import android.util.Log
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.Glide
import java.io.FileInputStream

/**
 * Loads the page's images through Glide's disk cache, so an image already shown elsewhere in the
 * app is not fetched again and stays available offline. Other requests, and images that cannot
 * be fetched, go to the WebView as usual.
 */
open class ImageCacheWebViewClient : WebViewClient() {

    companion object {
        private val TAG = ImageCacheWebViewClient::class.java.simpleName
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url
        val context = view?.context
        if (context == null || url == null || request.method != "GET" ||
            (url.scheme != "http" && url.scheme != "https")
        ) return super.shouldInterceptRequest(view, request)

        val extension = MimeTypeMap.getFileExtensionFromUrl(url.toString()).lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        if (mimeType?.startsWith("image/") != true) return super.shouldInterceptRequest(view, request)

        // Called on a WebView worker thread, so waiting for the download is allowed here.
        return try {
            val file = Glide.with(context.applicationContext).downloadOnly().load(url.toString()).submit().get()
            WebResourceResponse(mimeType, null, FileInputStream(file))
        } catch (e: Exception) {
            Log.w(TAG, "image $url not cached: ${e.message}")
            super.shouldInterceptRequest(view, request)
        }
    }
}
