/*
 * Shows a single web page in a WebView that is built in code on every view creation and added to
 * the layout's container, keeping the page position in WebDelegateListViewModel so it outlives the
 * view. Each finished page stores its URL and cookies in the view model. onDestroyView stores the
 * cookies again and destroys the WebView, and the next onViewCreated replays them before loading.
 * The back key walks the WebView history, and profile links on the front site are handed to the
 * external browser.
 */
package com.teldelor.demo.feature.weblist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentWebPageBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setHidden

class WebDelegateListFragment : Fragment(R.layout.fragment_web_page) {
    companion object {
        private val TAG = WebDelegateListFragment::class.java.simpleName
    }

    private var webView: WebView? = null

    private val viewModel by viewModels<WebDelegateListViewModel> { WebDelegateListViewModel.Factory() }

    private lateinit var binding: FragmentWebPageBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWebPageBinding.bind(view).apply { lifecycleOwner = viewLifecycleOwner }
        // This switch is static, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        val context = view.context
        val wv = LollipopFixedWebView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            setBackgroundColor(0)

            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }.also { binding.container.addView(it) }

        // Kept in a nullable field so the key listener and teardown can see that the view is gone
        // once onDestroyView has cleared it.
        webView = wv

        with(wv.settings) {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            // Appends the app name and a fixed version label to the WebView's own default agent
            // string, using the string resource as the format.
            userAgentString = getString(R.string.user_agent, userAgentString, getString(R.string.app_name), "1.18.0.0")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isAlgorithmicDarkeningAllowed = true
            }
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        // Inside the anonymous client and listener, this refers to those objects, so the fragment
        // is reached through self.
        val self = this

        wv.webViewClient = object : SSLErrorHandleWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs for every finished navigation, not only the first load, so the progress bar
                // stays hidden and the idling counter drops once per page.
                self.binding.infoPageProgress.setHidden(true)
                EspressoIdlingResource.decrement()

                viewModel.lastUrl = url
                // Storing the URL here means a later view reopens the last page the user reached
                // rather than the starting link.
                viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                // A null request returns false, so the WebView loads it itself, and so does any
                // URL that checkUrl does not take.
                return request?.url?.let { checkUrl(it, wv.context) } ?: false
            }
        }

        wv.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Returns false when there is no history or the view has been cleared, so the back
                // press goes on to the host.
                return@setOnKeyListener if (self.webView?.canGoBack() == true) {
                    self.webView?.goBack()
                    true
                } else false
            }
            return@setOnKeyListener false
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.flush()
        cookieManager.setAcceptCookie(true)
        // The field was assigned just above, so this is the same instance that was added to the
        // container.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        viewModel.lastCookies?.also {
            // For example, "a=1; b=2;" splits into "a=1", " b=2" and "", and after trimming and
            // dropping empties it makes two setCookie calls against lastUrl.
            it.split(";").map { c -> c.trim() }.filter { c -> c.isNotEmpty() }.forEach { c ->
                cookieManager.setCookie(viewModel.lastUrl, c)
            }
            cookieManager.flush()
        }

        with(binding) {
            val url = this@WebDelegateListFragment.viewModel.lastUrl
            if (url.isNullOrEmpty()) {
                infoPageProgress.setHidden(true)
                // With no URL nothing is loaded, and only the empty-state text is shown.
                webView?.setHidden(true)
                infoPageEmptyText.setHidden(false)
            } else {
                infoPageProgress.indeterminateDrawable.colorFilter =
                    PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)

                // A fresh view loads lastUrl, which is the last finished page rather than the
                // first destination. After recreation, the back/forward history is restored from
                // the bundle that onSaveInstanceState filled, or lastUrl is loaded when the bundle
                // holds no WebView state.
                if (savedInstanceState == null || webView?.restoreState(savedInstanceState) == null)
                    this@WebDelegateListFragment.viewModel.lastUrl?.also { webView?.loadUrl(it) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the back/forward list that the restoreState call in onViewCreated reads back after
        // recreation.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Sends a timing event on every resume, not only the first.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("delegate_list")
    }

    override fun onDestroyView() {
        webView?.also {
            // Cookies are captured before teardown so that the next onViewCreated can replay them
            // for the same lastUrl.
            viewModel.lastUrl?.let { url -> viewModel.lastCookies = CookieManager.getInstance().getCookie(url) }

            // The plain client detaches the fragment's callbacks, so the blank load below cannot
            // reach onPageFinished and overwrite lastUrl or lastCookies.
            it.webViewClient = object : WebViewClient() { }
            it.webChromeClient = null
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            it.destroy()
        }
        webView = null

        super.onDestroyView()
    }

    // Profile links on the front site are opened in the external browser instead of the web view.
    private fun checkUrl(uri: Uri, context: Context): Boolean {

        var intercepted = false

        // A match needs the same host and scheme as frontUri and a path that contains
        // "/profile/show" anywhere, so "/u/profile/show/5" matches but "/profile" does not.
        if (uri.host == viewModel.frontUri?.host && uri.scheme == viewModel.frontUri?.scheme && uri.path?.contains("/profile/show") ?: false) {
            // If the browser cannot open the link, this stays false and the WebView loads it
            // instead.
            intercepted = uri.openInBrowser(context)
        }

        return intercepted
    }
}
