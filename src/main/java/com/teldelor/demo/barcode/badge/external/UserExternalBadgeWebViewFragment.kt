/*
 * Shows an external badge web page inside a swipe-to-refresh container, building a new WebView
 * each time the fragment's view is created. The page address and its cookies are kept in the view
 * model, so onViewCreated reopens the last page that finished loading and restores its cookies
 * before loading it. The WebViewClient's page events drive the progress indicator, the refresh
 * state and a test idling counter, and they write the finished URL and cookies back to the view
 * model. onStart and onStop attach and detach the scroll listener made in onViewCreated, and
 * onDestroyView tears the WebView down.
 */
package com.teldelor.demo.barcode.badge.external

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentWebSwipeBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UserExternalBadgeWebViewFragment : Fragment(R.layout.fragment_web_swipe) {
    private val viewModel: UserExternalBadgeViewModel by viewModels()
    private lateinit var binding: FragmentWebSwipeBinding
    /**
     * Created in onViewCreated and set to null in onDestroyView, so it is null whenever the
     * fragment has no view.
     */
    private var webView: WebView? = null
    /**
     * Assigned in onViewCreated, which runs before onStart, so onStart registers a real listener
     * rather than null.
     */
    private var onScrollChangeListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onDestroyView() {
        webView?.let { web ->
            web.webViewClient = object: WebViewClient() {}
            web.webChromeClient = null
            web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            web.clearHistory()
            binding.swipeContainer.removeView(web)
            web.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and reports a timing event under the "about" key.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("about")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's navigation state into the fragment's bundle; nothing is written
        // while the view is gone.
        webView?.saveState(outState)
    }

    override fun onStop() {
        binding.swipeContainer.viewTreeObserver.removeOnScrollChangedListener(
            onScrollChangeListener
        )
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        binding.swipeContainer.viewTreeObserver.addOnScrollChangedListener(
            onScrollChangeListener
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWebSwipeBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        val localContext = view.context

        webView = LollipopFixedWebView(localContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        binding.swipeContainer.addView(webView)

        binding.swipeContainer.setOnRefreshListener {
            webView?.reload()
        }

        onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
            // Refresh is allowed only at the very top of the page; with no WebView, null == 0 is
            // false, so swiping is disabled.
            binding.swipeContainer.isEnabled = webView?.scrollY == 0
        }

        binding.infoPageProgress.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)

        val lastUrl = viewModel.lastUrl
        if (lastUrl.isNullOrEmpty()) {
            // no URL: show the empty text
            binding.infoPageProgress.setHidden(true)
            webView?.setHidden(true)
            binding.infoPageEmptyText.setHidden(false)
        } else {
            webView?.run {
                settings.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        isAlgorithmicDarkeningAllowed = true
                    }
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    useWideViewPort = true
                    supportZoom()
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    builtInZoomControls = false
                    if (Build.VERSION.SDK_INT >= 26) {
                        safeBrowsingEnabled = false
                    }

                    val oldAgent = this.userAgentString;
                    val appName = getString(R.string.app_name)
                    val appVersion = "1.18.0.0"
                    // The user_agent string resource receives the WebView's default agent, the app
                    // name and the version, in that order.
                    userAgentString = getString(R.string.user_agent, oldAgent, appName, appVersion)
                }
                WebView.setWebContentsDebuggingEnabled(false)

                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Paired with the increment in onPageStarted, so tests wait while a page
                        // is loading.
                        EspressoIdlingResource.decrement()
                        binding.infoPageProgress.gone()
                        binding.swipeContainer.isRefreshing = false

                        // Stored in the view model, which outlives this view, so a recreated view
                        // reopens this page with these cookies.
                        viewModel.lastUrl = url
                        viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        EspressoIdlingResource.increment()
                        // While a swipe refresh is running, the container shows its own spinner,
                        // so the separate progress view is hidden.
                        binding.infoPageProgress.setHidden(binding.swipeContainer.isRefreshing)
                    }

                    override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        if (error != null) {
                            val ex = IllegalStateException("SSL error: ${error.url}")
                            Log.e(TAG, "SSL Error", ex)
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                        // Cancelling refuses the page that has the certificate error, so nothing
                        // from it loads; when an error object is present, it is logged and
                        // reported first.
                        handler?.cancel()
                    }
                }
            }

            CookieManager.getInstance().also {
                it.removeSessionCookies(null)
                it.flush()
                it.setAcceptCookie(true)
                it.setAcceptThirdPartyCookies(webView, true)
                viewModel.lastCookies?.let { cookie ->
                    cookie.split(";").map { c -> c.trim() }.filter { c -> c.isNotEmpty() }.forEach { c ->
                        it.setCookie(viewModel.lastUrl, c)
                    }
                    it.flush()
                }
            }

            // A null or empty lastUrl never reaches here, because the branch above handles that
            // case.
            viewModel.lastUrl?.let {
                webView?.settings?.run {
                    domStorageEnabled = true
                    // This replaces the LOAD_NO_CACHE mode set earlier, so the load below uses
                    // cache-first mode.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
                webView?.loadUrl(it)
            }
        }
    }

    companion object {
        /**
         * Log tag used when the SSL error is logged.
         */
        private const val TAG = "UserExternalBadgeWebViewFragment"
    }
}
