/*
 * Shows a registration page in a full-screen WebView with JavaScript on: startIntent packs the URL
 * into an intent extra, and onCreate reads it back and loads it.
 */
package com.teldelor.demo.launch.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldelor.demo.activities.BaseLocaleActivity

/**
 * The event's registration page, shown in a web view.
 */
class WebRegisterActivity : BaseLocaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes links load inside this web view rather than open another
        // app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra the web view stays blank and the activity stays open.
        intent.getStringExtra(ARG_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        private const val ARG_URL = "WebRegisterActivity.url"

        fun startIntent(context: Context, url: String): Intent =
            Intent(context, WebRegisterActivity::class.java).putExtra(ARG_URL, url)
    }
}
