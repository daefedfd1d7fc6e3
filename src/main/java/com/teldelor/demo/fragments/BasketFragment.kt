/*
 * Shows a web page inside a pull-to-refresh container and keeps the last loaded URL and its
 * cookies in a ViewModel, so they outlive view recreation. The factory takes the URL from the
 * fragment arguments or builds a link. onViewCreated creates and configures the WebView, writes
 * the saved cookies back, and then restores the saved history or loads lastUrl. The WebViewClient
 * writes lastUrl and lastCookies after each page finishes. onStart and onStop attach and detach
 * the scroll listener built in onViewCreated, and onDestroyView tears the WebView down.
 */
package com.teldelor.demo.fragments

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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentWebSwipeBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilder
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BasketFragment : Fragment(R.layout.fragment_web_swipe), EditHashJS.OnReceiveHash {

    /**
     * Holds the page state; webUrl only seeds lastUrl, which onPageFinished later overwrites with
     * each finished URL.
     */
    class BasketViewModel(webUrl: String) : ViewModel() {
        class Factory(private var arguments: Bundle?) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                val worker = AppDelegate.getInstance()
                // The argument string wins when it is present; otherwise a link is built from the
                // app's link parameters, and the !! throws if the result is still null.
                val urlString = (arguments?.getString(ARGUMENT)
                    ?: OAuthLinkBuilder.Basket(worker.linkParams).createLink())!!

                if(modelClass.isAssignableFrom(BasketViewModel::class.java)) {
                    return BasketViewModel(urlString) as T
                }
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }

        var lastUrl : String? = webUrl
        /**
         * Raw cookie string for lastUrl, such as "a=1; b=2"; it stays null until a page finishes
         * and is written back into CookieManager when the view is recreated.
         */
        var lastCookies : String? = null

    }
    private val viewModel: BasketViewModel by viewModels { BasketViewModel.Factory(arguments) }
    private lateinit var binding: FragmentWebSwipeBinding

    private var webView: WebView? = null
    private var onScrollChangeListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun didReceiveHash(hash: String) {}

    /**
     * Replacing the client first stops onPageFinished from touching the binding during teardown;
     * the page is blanked and the history cleared before the view leaves the container, and
     * destroy runs last, once it has no parent.
     */
    override fun onDestroyView() {
        this.webView?.let {
            it.webViewClient = object : WebViewClient() {}
            it.webChromeClient = null
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            binding.swipeContainer.removeView(this.webView)
            it.destroy()
        }

        this.webView = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppDelegate.getInstance().analyticManager.sendTimingAnalytic("about")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the back/forward history so that onViewCreated can restore it instead of reloading
        // lastUrl.
        this.webView?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.swipeContainer.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
    }

    override fun onStop() {
        binding.swipeContainer.viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)
        super.onStop()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWebSwipeBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        webView = LollipopFixedWebView(view.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        binding.swipeContainer.addView(webView)

        binding.swipeContainer.setOnRefreshListener {
            webView?.reload()
        }

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
            // A scrollY of 0 means the top of the page is visible; at 250, for example, the swipe
            // gesture is disabled, so pulling down scrolls the page instead.
            binding.swipeContainer.isEnabled = webView?.scrollY == 0
        }

        val colorFilter = PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
        binding.infoPageProgress.indeterminateDrawable.colorFilter = colorFilter

        // With no URL, only the empty-state text is shown, and the WebView is never configured or
        // loaded.
        if (viewModel.lastUrl.isNullOrEmpty()) {
            binding.infoPageProgress.setHidden(true)
            webView?.setHidden(true)
            binding.infoPageEmptyText.setHidden(false)
        } else {
            webView?.let { webView ->
                with(webView.settings) {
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        safeBrowsingEnabled = true
                    }
                    // Extends the platform user agent by formatting it through the user_agent
                    // resource, together with the app name and a version string.
                    userAgentString = getString(R.string.user_agent, this.userAgentString, getString(R.string.app_name), "1.18.0.0")
                }

                WebView.setWebContentsDebuggingEnabled(false)

                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        EspressoIdlingResource.decrement()

                        binding.infoPageProgress.gone()
                        binding.swipeContainer.isRefreshing = false

                        viewModel.lastUrl = url
                        // Saves the cookies for the finished URL so that a recreated view can
                        // write them back onto the same URL.
                        viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Each started page raises the idling counter and onPageFinished lowers
                        // it, so tests wait until loads finish.
                        EspressoIdlingResource.increment()

                        // During a pull-to-refresh the swipe spinner is already showing, so the
                        // centre progress stays hidden.
                        binding.infoPageProgress.setHidden(binding.swipeContainer.isRefreshing)
                    }

                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                        e?.let {
                            val exp = IllegalStateException("SSL error: ${e.url}")
                            Log.e(TAG, "SSL Error", exp)
                            FirebaseCrashlytics.getInstance().recordException(exp)
                        }

                        // Cancelling refuses the page load on any certificate error; the error is
                        // only logged and reported before that.
                        handler?.cancel()
                    }
                }
            }

            with(CookieManager.getInstance()) {
                // Session cookies are cleared and flushed before the saved cookies are written
                // back, so lastCookies replaces them.
                removeSessionCookies(null)
                flush()

                setAcceptCookie(true)
                setAcceptThirdPartyCookies(webView, true)

                viewModel.lastCookies?.let {
                    // The string is split on semicolons and trimmed: "a=1; b=2" gives "a=1" and
                    // "b=2", each set on lastUrl, and blank pieces are skipped.
                    it.split(";").map { c -> c.trim() }.filter { c -> c.isNotEmpty() }.forEach { c ->
                        setCookie(viewModel.lastUrl, c)
                    }
                    flush()
                }
            }

            // The ViewModel survives view recreation, so lastUrl may be the last page reached
            // rather than the initial link. With saved WebView state, restoreState rebuilds the
            // history instead.
            if (savedInstanceState == null || webView?.restoreState(savedInstanceState) == null) {
                // Reached when no state was saved or when restoreState returned null because the
                // bundle held no usable WebView state.
                viewModel.lastUrl?.let {
                    webView?.loadUrl(it)
                }
            }
        }
    }

    companion object {
        private const val TAG = "WebViewFragment"
        const val ARGUMENT = "argument menu description"
        private const val JS_OBJECT : String = "editJS"
    }
}
