/*
 * Shows one custom menu page as HTML in a WebView that the code creates and adds to a scroll
 * container, with an optional title heading, background colour and background image. The page
 * description comes from the fragment arguments through the view model; reloadView wraps it in a
 * fixed HTML shell and loads it. When a page finishes, JavaScript reports the body height through
 * AndroidFunctionInterface into webViewHeightFlow. A one-shot layout listener records the scroll
 * view height into scrollViewHeightFlow. Combining the two flows sets the web view height.
 * onDestroyView tears the web view down and nulls it, so later callbacks find nothing to act on.
 */
package com.teldelor.demo.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentInfoPageBinding
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.ImageCacheWebViewClient
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONObject

class FullInfoPageFragment : BaseColorableFragment(R.layout.fragment_info_page) {
    companion object {
        /**
         * Bundle key for the anchor; create stores it under this key and the fragment does not
         * read it back directly.
         */
        const val ARG_LINK_ANCHOR = "argument link anchor"
        /**
         * Bundle key under which create stores the description and the menuDescription getter
         * reads it back.
         */
        const val ARG_MENU_DESCRIPTION = "argument menu description"

        private val TAG = FullInfoPageFragment::class.java.simpleName

        /**
         * Opening of the HTML shell that every page is wrapped in; the viewport meta pins the
         * scale at 1 and turns off user zoom inside the page.
         */
        private const val START_WEB = """
<!doctype html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0">
    <meta http-equiv="X-UA-Compatible" content="ie=edge">
    <link href="https://fonts.googleapis.com/css2?family=Lato:ital,wght@0,100;0,300;0,400;0,700;0,900;1,100;1,300;1,400;1,700;1,900&display=swap" rel="stylesheet"/>
    <title>Document</title>
</head>
<body>
        """

        private const val WEB_RIGHT = """
</body></html>
"""

        /**
         * Wraps a non-empty title so it shows as a heading before the page content.
         */
        private const val H1_TAG_OPEN = "<h1>"
        private const val H1_TAG_CLOSE = "</h1>"

        /**
         * The anchor and the description go into the arguments, so a fragment the system recreates
         * keeps them. The view model factory reads the description the first time the view model
         * is used.
         */
        fun create(info: CustomBlockMenuDescription, anchor: String?) : FullInfoPageFragment {
            return FullInfoPageFragment().apply {
                arguments = bundleOf(
                    ARG_LINK_ANCHOR bundleTo anchor,
                    ARG_MENU_DESCRIPTION bundleTo info,
                )
            }
        }
    }

    /**
     * Created lazily, so the factory first runs at the viewModel access inside reloadView during
     * onViewCreated, when the arguments are already attached.
     */
    private val viewModel by viewModels<FullInfoPageViewModel> {
        FullInfoPageViewModel.Factory(arguments, menuDescription)
    }

    /**
     * Read from the arguments on every access rather than cached, and null when there are no
     * arguments or no description under the key.
     */
    private val menuDescription: CustomBlockMenuDescription?
        get() = arguments?.getParcelable(ARG_MENU_DESCRIPTION)

    private lateinit var binding: FragmentInfoPageBinding

    /**
     * Non-null only between onViewCreated and onDestroyView; listeners and flow collectors check
     * it so they do nothing once the view is gone.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentInfoPageBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // -1 and -2 in addView are MATCH_PARENT width and WRAP_CONTENT height; the height is
        // overridden later from the two height flows.
        webView = LollipopFixedWebView(view.context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = true
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
        }.also {
            binding.scrollContainer.addView(it, -1, -2)
        }.apply {
            settings.apply {
                domStorageEnabled = true

                loadWithOverviewMode = true
                useWideViewPort = true

                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                builtInZoomControls = true
                displayZoomControls = false
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // The user agent is the default string formatted together with the app name and a
                // version through the user_agent string resource.
                userAgentString = getString(R.string.user_agent, userAgentString, getString(R.string.app_name), "1.18.0.0")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Algorithmic darkening exists only from API 33, hence the version check.
                    isAlgorithmicDarkeningAllowed = true
                }
            }
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            webViewClient = object : ImageCacheWebViewClient() {

                // Pairs with the increment in onPageStarted so tests wait for each load. The
                // injected script reports the body height in CSS pixels to
                // AndroidFunctionInterface.resize.
                override fun onPageFinished(view: WebView?, url: String?) {
                    EspressoIdlingResource.decrement()
                    view?.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)")
                    viewModel.showProgress(false)
                    // Only a String anchor is used; JSONObject.quote turns it into an escaped
                    // JavaScript string literal, so an id such as a"b cannot break the script.
                    val anchor = viewModel.anchorEvent.infoOrNull as? String
                    anchor ?.let {
                        view?.loadUrl("javascript:document.getElementById(" + JSONObject.quote(it) + ").scrollIntoView()")
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    EspressoIdlingResource.increment()
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val uri = url?.let { Uri.parse(it) }
                    // Every navigation, including a null url, is handed to the external browser,
                    // and returning true keeps the WebView on the current page.
                    uri.openInBrowser(requireActivity())
                    return true
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    request?.url.openInBrowser(requireActivity())
                    return true
                }
            }

            setOnKeyListener { _, _, event ->
                return@setOnKeyListener when {
                    // Only the key release is acted on. A back press steps back through the
                    // WebView history while there is one; otherwise false lets the back press
                    // reach the rest of the app.
                    event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                        webView?.let { web ->
                            if (web.canGoBack()) {
                                web.goBack()
                                true
                            } else false
                        } ?: false
                    }
                    else -> false
                }
            }

            // onHeight runs when the page script calls resize and feeds the converted height into
            // webViewHeightFlow.
            val javascriptInter = object : AndroidFunctionInterface(this) {
                override fun onHeight(height: Int) {
                    webViewHeightFlow.value = height
                }
            }
            addJavascriptInterface(javascriptInter, "AndroidFunction")
        }

        (binding.infoPageProgress.indeterminateDrawable).
                colorFilter = PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)

        reloadView()

        // The progress bar follows the view model progress flag only while the view is at least
        // started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.progress.onEach {
                binding.infoPageProgress.setHidden(!it)
            }.launchIn(this)
        }

        // The listener reaches the fragment through a weak reference, and it removes itself on the
        // first layout, so the scroll view height is recorded only once.
        val weakSelf by weak(this@FullInfoPageFragment)
        binding.scrollView.viewTreeObserver.
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    weakSelf?.binding?.scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    weakSelf?.let { self ->
                        self.scrollViewHeightFlow.value = self.binding.scrollView.measuredHeight
                    }
                }

            })

        // Unlike the scroll view listener, this one stays registered until onDestroyView, so every
        // web view layout pushes its measured height into webViewHeightFlow.
        webView?.viewTreeObserver?.addOnGlobalLayoutListener(webViewListener)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emits only after both flows hold a value and again on every change. For example,
                // scroll height 1800 and web view height 1312 give a height of 1800. The cast
                // assumes the container hands out FrameLayout.LayoutParams.
                combine(scrollViewHeightFlow, webViewHeightFlow) { scrollview, webview ->
                    Pair(scrollview, webview)
                }.onEach { (scrollHeight, webViewHeight) ->
                    // the web view fills at least the visible scroll area
                    webView?.let {
                        (it.layoutParams as FrameLayout.LayoutParams).also { lp ->
                            lp.height = maxOf(scrollHeight, webViewHeight)
                            it.layoutParams = lp
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    /**
     * Height of the page in device pixels, filled both by the JavaScript resize callback and by
     * webViewListener; it starts at 0.
     */
    private val webViewHeightFlow = MutableStateFlow(0)

    private val scrollViewHeightFlow = MutableStateFlow(0)

    /**
     * Kept in a field so onDestroyView can remove the same listener instance.
     */
    private val webViewListener = ViewTreeObserver.OnGlobalLayoutListener {
        webView?.let {
            webViewHeightFlow.value = it.measuredHeight
        }
    }

    override fun onDestroyView() {
        webView?.viewTreeObserver?.removeOnGlobalLayoutListener(webViewListener)
        webView?.apply {
            // Swapping in a plain client before clearing stops the custom callbacks, which use the
            // view model and requireActivity, from running for the blank load below.
            webViewClient = object : WebViewClient() {}
            webChromeClient = null
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            binding.scrollContainer.removeView(this)
            destroy()
        }
        // Nulling the field makes the key listener, the layout listener and the height collector
        // skip work after teardown.
        webView = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The title is appended after an underscore only when it exists: title About gives
        // custom_page_About, no title gives custom_page.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("custom_page" + viewModel.info?.title?.let { "_$it" }.orEmpty())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun reloadView() {
        // This branch is taken when nothing can be shown, which also covers a null description
        // since every check is then true.
        if (
            viewModel.info?.content.isNullOrEmpty() &&
                viewModel.info?.title.isNullOrEmpty() &&
                viewModel.info?.isEnableBackgroundImage != true &&
                viewModel.info?.imageUrl.isNullOrEmpty()
            ) {
            viewModel.showProgress(false)
            binding.infoPageEmptyText.visible()
            return
        }
        // The background image stays hidden until Glide delivers a drawable.
        binding.backgroundImage.invisible()
        viewModel.info?.let { desc ->
            binding.infoPageEmptyText.gone()
            val content = desc.content.orEmpty()
                .let { html ->
                    desc.title?.takeIf { !it.isNullOrEmpty() }?.let {
                        // The title is URL-decoded before it goes into the heading. For example,
                        // title Hello%20World with content <p>x</p> becomes START_WEB + <h1>Hello
                        // World</h1><p>x</p> + WEB_RIGHT.
                        H1_TAG_OPEN + Uri.decode(desc.title) + H1_TAG_CLOSE
                    }.orEmpty() + html
                }.let { html ->
                    START_WEB + html + WEB_RIGHT
                }
            webView?.setBackgroundColor(
                when {
                    // The description colour is used only when enableBgColor is set; otherwise the
                    // web view stays transparent so the background image can show through.
                    desc.enableBgColor -> desc.backgroundColor
                    else -> Color.TRANSPARENT
                }
            )

            // With a null base URL and a null MIME type, the string is loaded as HTML with UTF-8
            // encoding.
            webView?.loadDataWithBaseURL(null, content, null, "UTF-8", null)
            desc.imageUrl?.let {
                binding.backgroundImage.invisible()
                Glide.with(this)
                    .load(it)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.backgroundImage.invisible()
                            // Returning false in both callbacks lets Glide also apply its normal
                            // handling to the target; a failed load leaves the image hidden.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.backgroundImage.setImageDrawable(resource)
                            binding.backgroundImage.visible()
                            return false
                        }

                    })
                    .into(binding.backgroundImage)
            }
        }
    }

    /**
     * The web view is held weakly, so the JavaScript bridge does not keep it alive. Subclasses
     * override onHeight to receive the height.
     */
    open class AndroidFunctionInterface(webView: WebView) {
        private val wekWebView by weak(webView)

        protected open fun onHeight(height: Int) { }

        @JavascriptInterface
        open fun resize(height: Float) {
            // Converts CSS pixels to device pixels: 500 at density 2.625 gives 1312.5, truncated
            // to 1312. Once the web view has been collected the density falls back to 0 and the
            // reported height is 0.
            val density = wekWebView?.context?.resources?.displayMetrics?.density ?: 0f
            val webViewHeight = height * density
            onHeight(webViewHeight.toInt())
        }
    }
}
