/*
 * Hosts an external login page in a WebView built at runtime and watches its navigation for a
 * login-done redirect. onViewCreated creates and configures the WebView; its client sends each
 * navigation request through checkUrl, and checkUrl passes login-done URLs to handleLoginDone.
 * handleLoginDone reads user id and token from the query, then either loads the registration URL
 * or hands a built string to the host context. The view model holds frontUri, startUrl,
 * registerUrlString and lastUrl, and onPageFinished updates lastUrl so a fresh view reopens the
 * last page. onDestroyView tears the WebView down, and onSaveInstanceState stores its state for
 * restoreState.
 */
package com.teldelor.demo.launch.login.external

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentLoginExternalBinding
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.launch.login.LoginFragmentInterface
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

class ExternalLoginFragment : Fragment(), LoginFragmentInterface {

    private lateinit var binding: FragmentLoginExternalBinding

    /**
     * The factory reads the fragment arguments, which bundle and newInstance fill under
     * ArgExternalUrl and ArgWebUrl.
     */
    private val viewModel: ExternalLoginViewModel by viewModels {
        ExternalLoginViewModel.Factory(arguments)
    }

    /**
     * Nullable because the WebView exists only from onViewCreated until onDestroyView, so every
     * use goes through a safe call.
     */
    private var webView: WebView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens, so login fields in
        // the page stay reachable.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Colorizing only happens when the host activity implements the listener; otherwise the
        // attach goes on without it.
        if (activity is LaunchColorizeListener)
            (activity as LaunchColorizeListener).colorize(listOf(ColorManager.color1, ColorManager.color3, ColorManager.color6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and is later read by the WebView client callbacks and by
        // onDestroyView, so it must be set before onViewCreated runs.
        binding = FragmentLoginExternalBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        webView?.let {
            // An empty client replaces the one below, so late page callbacks no longer touch the
            // progress bar, idling counter or view model during teardown.
            it.webViewClient = object : WebViewClient() {}
            it.webChromeClient = null
            // Loading an empty page and clearing history empties the WebView before it leaves the
            // container and is destroyed.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            binding.container.removeView(this.webView)
            it.destroy()
        }
        // Clearing the field makes onSaveInstanceState a no-op once the view is gone.
        webView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved state is read back in onViewCreated through restoreState when
        // savedInstanceState is not null.
        webView?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBarExtLogin.visible()

        @Suppress("DEPRECATION")
        webView = LollipopFixedWebView(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // Index 0 puts the WebView first among the container's children, so children already
            // in the layout draw above it.
            binding.container.addView(this, 0)
            with(settings) {
                domStorageEnabled = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_DEFAULT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isAlgorithmicDarkeningAllowed = true
                }
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                useWideViewPort = true
                // The user agent resource is formatted with the default agent, the app name and a
                // fixed version string.
                userAgentString = getString(R.string.user_agent, userAgentString, getString(R.string.app_name), "1.18.0.0")
                javaScriptCanOpenWindowsAutomatically = true
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request or URL returns false, which leaves the load to the WebView.
                    request?.url?.let {
                        return checkUrl(it)
                    }
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Each page start raises the idling counter, and onPageFinished lowers it, so
                    // the two must stay paired.
                    EspressoIdlingResource.increment()
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    Log.e(TAG, "onReceivedSslError: ${error ?: ""}")
                    // The load is cancelled at once; the dialog only reports the error, and its
                    // button cancels again.
                    handler?.cancel()
                    showSslErrorDialog(handler, error)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBarExtLogin.gone()
                    EspressoIdlingResource.decrement()
                    // lastUrl lets a newly created view reload the page that was last open.
                    viewModel.lastUrl = url
                }
            }
        }

        WebView.setWebContentsDebuggingEnabled(false)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        val newCookieManager = CookieManager.getInstance()
        newCookieManager.acceptCookie()
        newCookieManager.setAcceptThirdPartyCookies(webView, true)

        // On a fresh start only lastUrl is loaded, and when it is null the WebView stays blank;
        // after recreation the saved WebView state is restored instead.
        if (savedInstanceState == null)
            viewModel.lastUrl?.let { webView?.loadUrl(it) }
        else
            webView?.restoreState(savedInstanceState)

        with(binding.progressBarExtLogin) {
            indeterminateDrawable.colorFilter = PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Only the login-done path on the front URI's host and scheme, or an auth-scheme link on the
     * front host, can return true. Every other URL returns false, which leaves its loading to the
     * WebView.
     */
    private fun checkUrl(uri: Uri): Boolean {
        var result = false
        when {
            uri.host == viewModel.frontUri?.host && uri.scheme == viewModel.frontUri?.scheme -> {
                when (uri.path) {
                    VALUE_PATH -> {
                        result = handleLoginDone(uri)
                    }
                }
            }
            uri.host == viewModel.frontUri?.host && uri.scheme == AUTH_SCHEME -> {
                viewModel.startUrl?.let { startUrl -> webView?.loadUrl(startUrl) }
                result = true
            }
        }
        return result
    }

    private fun handleLoginDone(uri: Uri): Boolean {
        val userId = uri.getQueryParameter(USER_ID)
        val token = uri.getQueryParameter(AUTH_TOKEN)
        // Both parameters are required; if either is missing the method returns false and the
        // WebView loads the URL as usual.
        return if (userId != null && token != null) {
            // getBooleanQueryParameter gives false when the parameter is absent or equals "false"
            // or "0" ignoring case, and true for any other value.
            val inactive = uri.getBooleanQueryParameter(INACTIVE, false)
            val regSuccess = uri.getBooleanQueryParameter(PARAM_REG_SUCCESS, false)
            if (inactive) {
                // Inactive accounts go to the registration URL; the result is still true, so the
                // login-done URL itself is never loaded.
                viewModel.registerUrlString?.let { webView?.loadUrl(it) }
            } else {
                // The host context must implement the interface; otherwise the login result is
                // dropped silently.
                val userData = context as? ExternalLoginViewModelInterface
                // For user_id=5, access_token=abc and reg_success=1 this sends
                // {'id'='5','token'='abc','inactive'=false,'register_success'=true}, and inactive
                // is always false on this branch.
                userData?.loginSuccess("{'$ID'='$userId','$TOKEN'='$token','inactive'=$inactive,'register_success'=$regSuccess}")
            }
            true
        } else {
            false
        }
    }

    private fun showSslErrorDialog(handler: SslErrorHandler?, error: SslError?) {
        context?.let {
            // A null error or an unlisted code falls back to the generic certificate message.
            val sslErrorMessage = when (error?.primaryError) {
                SslError.SSL_UNTRUSTED -> R.string.certificate_not_trusted
                SslError.SSL_EXPIRED -> R.string.certificate_expired
                SslError.SSL_IDMISMATCH -> R.string.certificate_hostanme_mismatch
                SslError.SSL_NOTYETVALID -> R.string.certificate_not_yet_valid
                else -> R.string.certificate_error
            }
            val text = getString(sslErrorMessage)
            // The dialog is built only while the fragment still has a context, so a detached
            // fragment shows nothing.
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.certificate_errot_title)
                .setMessage(text)
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    handler?.cancel()
                }
            builder.create().show()
        }
    }

    companion object {
        private val TAG = ExternalLoginFragment::class.java.simpleName

        private const val AUTH_SCHEME = "auth"
        private const val VALUE_PATH = "/index/loginAppDone"
        private const val USER_ID = "user_id"
        private const val AUTH_TOKEN = "access_token"
        private const val INACTIVE = "account_inactive"
        private const val PARAM_REG_SUCCESS = "reg_success"
        private const val ID = "id"
        private const val TOKEN = "token"

        /**
         * Both argument keys are prefixed with the class's simple name.
         */
        internal val ArgExternalUrl = "${TAG}.external.url"
        internal val ArgWebUrl = "${TAG}.web.url"

        /**
         * webUrl may be null, and it is stored in the bundle as given.
         */
        fun bundle(loginUrl: String, webUrl: String?) = bundleOf(
            ArgExternalUrl.bundleTo(loginUrl),
            ArgWebUrl.bundleTo(webUrl)
        )

        fun newInstance(loginUrl: String, webUrl: String?) =
            ExternalLoginFragment().apply {
                arguments = bundle(loginUrl, webUrl)
            }
    }
}
