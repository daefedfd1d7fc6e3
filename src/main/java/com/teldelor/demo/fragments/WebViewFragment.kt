/*
 * Shows one web page in a WebView that the fragment builds in code and adds to the layout's
 * container, starting from a URL passed in the fragment arguments. A fragment-scoped
 * WebViewViewModel keeps the last finished URL and its cookies. When the view is destroyed and
 * rebuilt, those cookies are written back to CookieManager and the page is restored from saved
 * state or loaded again. onPageFinished keeps the two values current, onDestroyView saves the
 * cookies and tears the WebView down, and onSaveInstanceState stores its history. Downloads
 * started by the page are copied to external storage on a background coroutine.
 */
package com.teldelor.demo.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentWebPageBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.nio.channels.Channels

class WebViewFragment : Fragment(R.layout.fragment_web_page) {

    companion object {
        /**
         * Key of the argument string that becomes the starting URL.
         */
        const val ARGUMENT = "argument menu description"

        private val TAG = WebViewFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentWebPageBinding

    /**
     * Scoped to the fragment rather than its view, so lastUrl and lastCookies outlive view
     * recreation.
     */
    protected val viewModel: WebViewViewModel by viewModels {
        WebViewViewModel.Factory(arguments?.getString(ARGUMENT))
    }

    class WebViewViewModel(
        var lastUrl: String?,
    ) : ViewModel() {

        /**
         * Seeds lastUrl with the argument URL; any class other than WebViewViewModel throws.
         */
        class Factory(private val url: String?) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(WebViewViewModel::class.java)) {
                    return WebViewViewModel(url) as T
                }
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }

        var lastCookies: String? = null
    }


    private var webView: WebView? = null

    private fun downloadFile(url: URL, outputFileName: String) {
        // Each download gets its own scope on the IO dispatcher, not tied to the fragment
        // lifecycle; a failure is printed and swallowed.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                url.openStream().use {
                    Channels.newChannel(it).use { rbc ->
                        FileOutputStream(outputFileName).use { fos ->
                            fos.channel.transferFrom(rbc, 0, Long.MAX_VALUE)
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        webView?.let { webPage ->
            viewModel.lastUrl?.let { viewModel.lastCookies = CookieManager.getInstance().getCookie(it) }
            // The client is swapped for an empty one so the fragment's onPageFinished, which
            // writes lastUrl and lastCookies, does not run for the blank page loaded next.
            webPage.webViewClient = object : WebViewClient() {}
            webPage.setWebChromeClient(null)
            webPage.apply {
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                clearHistory()
                destroy()
            }
        }
        // Cleared so later calls such as onSaveInstanceState find no WebView instead of a
        // destroyed one.
        webView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the back/forward history in the bundle that onViewCreated passes to restoreState.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebPageBinding.bind(view).apply { lifecycleOwner = viewLifecycleOwner }

        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)

        // Built with the view's context and sized to fill the container it is added to.
        webView = LollipopFixedWebView(view.context).apply {
            overScrollMode = WebView.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            this.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }.also {
            binding.container.addView(it)
        }

        webView?.apply {
            settings.apply {
                domStorageEnabled = true
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                cacheMode = WebSettings.LOAD_DEFAULT
                builtInZoomControls = true
                displayZoomControls = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // The user_agent format string receives the WebView's default agent, the app name
                // and a fixed literal.
                userAgentString = getString(R.string.user_agent, this.userAgentString, getString(R.string.app_name), "1.18.0.0")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isAlgorithmicDarkeningAllowed = true
                }
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            webViewClient = object : SSLErrorHandleWebViewClient() {
                // Hides the spinner and records the finished URL and its cookies, so a rebuilt
                // view can return to the same page.
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.infoPageProgress.setHidden(true)
                    EspressoIdlingResource.decrement()
                    viewModel.lastUrl = url
                    viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
                }
            }

            setOnKeyListener { _, _, event ->
                var result = false
                // Only a back key release with history to go back to is consumed; otherwise false
                // lets the back press reach the host.
                if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView != null && webView!!.canGoBack()) {
                    webView?.goBack()
                    result = true
                }
                result
            }

            setDownloadListener { url, _, contentDisposition, mimetype, _ ->
                val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
                try {
                    // Where the shared downloads folder cannot be written directly, the file goes
                    // to the app's own downloads folder.
                    val outpuFile =
                        "${(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).takeIf { it.canWrite() } ?: requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))?.absolutePath}/$fileName"
                    // Creates the file up front; the copy runs later on the IO coroutine and opens
                    // it again through FileOutputStream.
                    File(outpuFile).createNewFile()
                    url.let { downloadFile(URL(url), outpuFile) }
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        CookieManager.getInstance().apply {
            webView?.let {
                flush()
                setAcceptCookie(true)
                // Third-party cookies are accepted only for this WebView instance.
                setAcceptThirdPartyCookies(it, true)
                viewModel.lastCookies?.let { cookies ->
                    cookies.split(";").map { c -> c.trim() }.filter { c -> c.isNotEmpty() }.forEach { c ->
                        setCookie(viewModel.lastUrl, c)
                    }
                    flush()
                }
            }
        }
        // A null or empty URL shows the empty-page text instead of the WebView and spinner.
        if (viewModel.lastUrl.isNullOrEmpty()) {
            binding.infoPageProgress.setHidden(true)
            webView?.setHidden(true)
            binding.infoPageEmptyText.setHidden(false)
        }
        else {
            binding.infoPageProgress.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP))

            // On first creation the URL is loaded; on recreation the saved history is tried first.
            if (savedInstanceState == null) {
                viewModel.lastUrl?.let { webView?.loadUrl(it) }
            }
            else {
                // Restore the state, or load the last URL when the bundle holds no WebView state.
                if (webView?.restoreState(savedInstanceState) == null) {
                    viewModel.lastUrl?.let { webView?.loadUrl(it) }
                }
            }
        }
    }

}
