/*
 * Shows a floor plan web page in a WebView that is built in code and reloads the URL and cookies
 * kept in the view model whenever the view is rebuilt. When the view model holds no URL, an
 * empty-state text appears instead of the page. While the view is resumed, each non-null position
 * from viewModel.pelveVik is pushed into the page as a JavaScript call. On each resume the
 * location and Bluetooth permissions are checked. pelveVik is configured at once when all are
 * held, or after the one permission request this instance makes returns.
 */
package com.teldelor.demo.floorplan.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentWebPageBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WidgetFloorPlanFragment : Fragment(R.layout.fragment_web_page) {
    /**
     * The factory gets the fragment's arguments bundle, normally the one built by the companion's
     * arguments().
     */
    private val viewModel by viewModels<WidgetFloorPlanViewModel> { WidgetFloorPlanViewModel.Factory(arguments) }

    /**
     * Rebuilt on every onResume so it holds only the permissions still missing at that moment, and
     * that list is what the launcher asks for.
     */
    private val allPermissions = mutableListOf<String>()
    /**
     * Set once per fragment instance and never reset, so after a refusal later resumes don't show
     * the system dialog again; a new instance starts at false.
     */
    private var permissionsRequested = false
    /**
     * Created in onViewCreated and set to null in onDestroyView, so callbacks that run with no
     * view skip their work through the null checks.
     */
    private var webView: WebView? = null
    /**
     * Below API 31 this is empty, and all() on an empty list is true, so Bluetooth counts as
     * granted there and only location can be requested.
     */
    private val bluetoothPermission: List<String>
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return listOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }
            return emptyList()
        }

    private val locationPermission: List<String>
        get() {
            return listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }

    /**
     * Registered as a field initializer so registration happens before the fragment is started,
     * which the Activity Result API requires.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // Only the missing permissions are requested, so one absent from the result is checked
            // as held.
            val isGranted = { permission: String -> permissions[permission] ?: (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) }
            // Example: the result holds {COARSE: true} and FINE was already held, so FINE is
            // absent and is checked directly, giving true.
            val isLocationGranted = locationPermission.all(isGranted)
            val isBluetoothGranted = bluetoothPermission.all(isGranted)
            viewModel.pelveVik.updateConfig(
                pelveVikConfig = AppDelegate.instance.event?.config?.floorPlanConfig?.pelveVik,
                isLocationGranted = isLocationGranted,
                isBluetoothGranted = isBluetoothGranted
            )
        }

    private lateinit var binding: FragmentWebPageBinding

    /**
     * The observer is tied to the view lifecycle, and positions are collected only while that view
     * is resumed, so scripts stop going to the page while it is paused.
     */
    private fun initPelveVik() {
        viewLifecycleOwner.lifecycle.addObserver(viewModel.pelveVik)
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Null positions are skipped and leave the last marker the page drew as it is.
                viewModel.pelveVik.position
                    .onEach { position ->
                        position?.let {
                            // Pushes the current indoor position to the floor plan page
                            val loc =
                                "{x:${it.longitude},y:${it.latitude},hallId:${it.key}}"
                            // Example: longitude 12.5, latitude 3.0, key 7 sends
                            // changeCurrentPosition({x:12.5,y:3.0,hallId:7}); the script's return
                            // value is ignored.
                            webView?.evaluateJavascript(
                                "javascript:expoFloorPlan.floorPlanStands.changeCurrentPosition($loc)",
                                null
                            )
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebPageBinding.bind(view)
        // Binding expressions observe LiveData against the view lifecycle, not the fragment's
        // longer one.
        binding.lifecycleOwner = viewLifecycleOwner
        initPelveVik()
        WebView.setWebContentsDebuggingEnabled(false)
        val context = view.context
        // The WebView is built here rather than in the layout, and the apply block adds it to the
        // container that fills the screen.
        webView = LollipopFixedWebView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            // A transparent background lets the container show through until the page paints.
            setBackgroundColor(0)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.container.addView(this)
        }
        webView?.settings?.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The user_agent format string gets the WebView's default agent, the app name and a
            // version label, in that order.
            userAgentString = getString(
                R.string.user_agent,
                userAgentString,
                getString(R.string.app_name),
                "1.18.0.0"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                isAlgorithmicDarkeningAllowed = true

            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT

            // Set inside the settings block, so webView here is the fragment's field and not the
            // settings object.
            webView?.webViewClient = object : SSLErrorHandleWebViewClient() {

                // Saving the finished URL and its cookies lets a rebuilt view reload the same page
                // with the same session.
                override fun onPageFinished(view: WebView, url: String?) {
                    binding.infoPageProgress.setHidden(true)
                    EspressoIdlingResource.decrement()
                    viewModel.lastUrl = url
                    viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
                }
            }

            webView?.setOnKeyListener { _, _, event ->
                if ((event.keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP) && webView?.canGoBack() == true) {
                    webView?.goBack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

        }

        // Cookies saved from the previous view are written back before any load, so the first
        // request already carries them.
        CookieManager.getInstance().apply {
            flush()
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)

            val lastCookies = viewModel.lastCookies
            if (lastCookies != null) {
                // Example: "a=1; b=2;" splits into "a=1", " b=2" and "", trims and drops the empty
                // one, and sets a=1 and b=2 on lastUrl.
                lastCookies.split(";").map { c -> c.trim() }.filter { c -> c.isNotEmpty() }.forEach { c ->
                    setCookie(viewModel.lastUrl, c)
                }
                flush()
            }
        }

        // With no URL there is nothing to load, so progress and WebView are hidden and the empty
        // text is shown.
        if (viewModel.lastUrl.isNullOrEmpty()) {
            binding.infoPageProgress.setHidden(true)
            webView?.setHidden(true)
            binding.infoPageEmptyText.setHidden(false)
        } else {

            // The progress spinner is tinted with the app's color4 before the load starts.
            binding.infoPageProgress.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
            // A fresh load happens on first creation, or when the bundle holds no WebView state.
            // Otherwise the history saved in onSaveInstanceState is restored.
            if (savedInstanceState == null || webView?.restoreState(savedInstanceState) == null) {
                viewModel.lastUrl?.also { webView?.loadUrl(it) }
            }
        }

    }

    /**
     * Cookies are read again before teardown because the page may have changed them since its last
     * onPageFinished.
     */
    override fun onDestroyView() {
        webView?.apply {
            viewModel.lastUrl?.let { url -> viewModel.lastCookies = CookieManager.getInstance().getCookie(url) }
            // Swapping in a plain client keeps the blank load below from reaching the custom
            // onPageFinished, which would overwrite lastUrl and lastCookies.
            webViewClient = object : WebViewClient() {}
            webChromeClient = null
            // Loads an empty page and clears history before destroy() so nothing from the old page
            // stays loaded in the WebView.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Timing is reported on every resume, including a return from the permission dialog.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("floorplan")
        // Permissions are looked at only when the floor plan config has a non-empty pelveVik
        // entry, otherwise nothing is requested or configured.
        AppDelegate.instance.config?.floorPlanConfig?.let { floorPlanConfig ->
            if (floorPlanConfig.pelveVik?.isNotEmpty == true) {
                val isLocationGranted = locationPermission.all {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }
                val isBluetoothGranted = bluetoothPermission.all {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }

                // Cleared first so a permission granted since the last resume is not asked for
                // again.
                allPermissions.clear()
                if (!isLocationGranted){
                    allPermissions.addAll(locationPermission)
                }
                if (!isBluetoothGranted){
                    allPermissions.addAll(bluetoothPermission)
                }

                // Tracking is configured directly only when every required permission is already
                // held. Otherwise the missing ones are requested once, and the result callback
                // configures it.
                if (isLocationGranted && isBluetoothGranted){
                    viewModel.pelveVik.updateConfig(
                        pelveVikConfig = AppDelegate.instance.event?.config?.floorPlanConfig?.pelveVik,
                        isLocationGranted = true,
                        isBluetoothGranted = true
                    )
                }else if (!permissionsRequested){
                    permissionsRequested = true
                    // Example: on API 31 with location held but Bluetooth missing, the array holds
                    // BLUETOOTH_SCAN and BLUETOOTH_CONNECT only.
                    requestMultiplePermissions.launch(allPermissions.toTypedArray())
                }

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the WebView's history into the same bundle that onViewCreated later passes to
        // restoreState.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        internal val TAG = WidgetFloorPlanFragment::class.java.simpleName
        const val ARGUMENT = "argument menu description"

        /**
         * Keys are prefixed with the class's simple name, giving values like
         * "WidgetFloorPlanFragment.floorplan.target.hall.id".
         */
        val TAG_FLOOR_PLAN_TARGET_HALL_ID = "$TAG.floorplan.target.hall.id"
        val TAG_FLOOR_PLAN_TARGET_HALL_NAME = "$TAG.floorplan.target.hall.name"
        val TAG_FLOOR_PLAN_TARGET_STAND_ID = "$TAG.floorplan.target.stand.id"
        val TAG_FLOOR_PLAN_TARGET_STAND_NAME = "$TAG.floorplan.target.stand.name"

        /**
         * Builds the bundle read by the view model's factory. Each target value is stored under
         * its own key, so callers can pass any mix of hall and stand.
         */
        fun arguments(
            hallId: Long?,
            hallName: String?,
            standId: Long?,
            standName: String?
        ): Bundle {
            return bundleOf(
                TAG_FLOOR_PLAN_TARGET_HALL_ID bundleTo hallId,
                TAG_FLOOR_PLAN_TARGET_HALL_NAME bundleTo hallName,
                TAG_FLOOR_PLAN_TARGET_STAND_ID bundleTo standId,
                TAG_FLOOR_PLAN_TARGET_STAND_NAME bundleTo standName,
            )
        }
    }

}
