/*
 * Activity that shows one web page. The three start functions in the companion each build a
 * sign-in link from the app's link parameters and an id or uid, then launch this activity with
 * that link and a title as intent extras. onCreate reads the extras back and adds a
 * JavaScript-enabled web view to the container in code. It then loads the link on first creation,
 * or restores the saved history on re-creation. The view is kept in a field so that
 * onSaveInstanceState can save its state and onDestroy can release it.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.widget.LinearLayout
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityWebBinding
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilder
import com.teldelor.demo.ui.activityBinding
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.setHidden

/**
 * The room of an online session, hybrid session or online meeting: the event's web page for it,
 * opened with the user's sign-in link, under a toolbar with its title.
 */
class WebActivity : BaseActivity() {

    companion object {
        private val TAG = WebActivity::class.java.simpleName
        /**
         * The keys are built from the class's simple name, for example "WebActivity.url" and
         * "WebActivity.title".
         */
        val TAG_URL = "$TAG.url"
        val TAG_TITLE = "$TAG.title"

        fun startOnlineSession(activity: Activity?, id: Long, title: String?) =
            start(activity, OAuthLinkBuilder.OnlineSession(AppDelegate.instance.linkParams, id).createLink(), title)

        fun startOnlineHybridSession(activity: Activity?, uid: String, title: String?) =
            start(activity, OAuthLinkBuilder.HybridSession(AppDelegate.instance.linkParams, uid).createLink(), title)

        fun startOnlineMeeting(activity: Activity?, id: Long, title: String?) =
            start(activity, OAuthLinkBuilder.OnlineMeeting(AppDelegate.instance.linkParams, id).createLink(), title)

        private fun start(activity: Activity?, url: String, title: String?) {
            // A null activity turns the call into a no-op: no intent is built and nothing starts.
            activity ?: return
            activity.startActivity(
                Intent(activity, WebActivity::class.java)
                    .putExtra(TAG_URL, url)
                    .putExtra(TAG_TITLE, title)
            )
        }
    }

    private val binding by activityBinding<ActivityWebBinding>(R.layout.activity_web)

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(TAG_TITLE)

        // The web view is built in code and added to binding.container. The webView field keeps it
        // for saving and destroying.
        val wv = LollipopFixedWebView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The progress indicator is hidden when any page finishes loading, including later
            // navigations. Nothing in this class shows it again.
            webViewClient = object : SSLErrorHandleWebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    binding.webProgress.setHidden(true)
                }
            }
        }.also { binding.container.addView(it) }
        webView = wv

        // On first creation the URL extra is loaded, and nothing loads if that extra is missing.
        // On re-creation the saved back/forward list is restored instead, so the original link is
        // not loaded again.
        if (savedInstanceState == null) intent.getStringExtra(TAG_URL)?.let { wv.loadUrl(it) }
        else wv.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the web view's state into the same bundle that onCreate later restores from.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)

    override fun onDestroy() {
        // Releases the web view. The field is then cleared so the destroyed view is no longer
        // referenced.
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
