package com.teldelor.demo.ui.webview

import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Refuses a page whose certificate fails and logs why, so no page loads over a broken connection.
 */
open class SSLErrorHandleWebViewClient : WebViewClient() {

    companion object {
        private val TAG = SSLErrorHandleWebViewClient::class.java.simpleName
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Log.w(TAG, "SSL error ${error?.primaryError} at ${error?.url}: load cancelled")
        handler?.cancel()
    }
}
