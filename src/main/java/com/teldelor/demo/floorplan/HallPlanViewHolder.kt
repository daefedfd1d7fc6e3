/*
 * Hosts a hall plan page in a WebView. Every request passes through the WebViewAssetLoader, a
 * JavaScript bridge named hallPlan reports stand taps together with the holder's adapter position,
 * and selected sectors are pushed into the page through selectSectors. The selection is stored on
 * the holder, so it can be sent again when a page finishes loading and when a payload update
 * arrives without a reload. clear stops the page, drops the bridge and loads a blank page.
 */
package com.teldelor.demo.floorplan

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewAssetLoader
import com.teldelor.demo.databinding.ItemHallPlanBinding

/**
 * A hall's plan in a web view whose files come through the asset loader. The page reports a
 * tapped stand through `hallPlan.selectStand(id)`, and shows the selected sectors handed to
 * `selectSectors([ids])`.
 */
@SuppressLint("SetJavaScriptEnabled")
class HallPlanViewHolder(
    private val binding: ItemHallPlanBinding,
    private val loader: WebViewAssetLoader,
    private val onStandSelect: (Int, Long) -> Unit,
    onWebViewCreated: (WebView) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so that onPageFinished can apply the latest selection to a page that was still loading
     * when bind set it.
     */
    private var selectedSectors: List<Long> = emptyList()

    init {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // The loader returns null for URLs it does not handle, and the WebView then loads
                // those itself.
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
                    loader.shouldInterceptRequest(request.url)

                // The page's selectSectors function only exists once the page has loaded, so
                // sectors set in bind are sent from here.
                override fun onPageFinished(view: WebView, url: String?) = showSelectedSectors()
            }
            addJavascriptInterface(object {
                @JavascriptInterface
                fun selectStand(standId: Long) {
                    // Bridge methods run on a WebView background thread; post moves the position
                    // read and the callback onto the UI thread.
                    post {
                        val position = absoluteAdapterPosition
                        if (position != RecyclerView.NO_POSITION) onStandSelect(position, standId)
                    }
                }
            }, "hallPlan")
            // Runs once per holder, after the client and the bridge are installed.
            onWebViewCreated(this)
        }
    }

    fun bind(item: HallPlanItemContainer) {
        binding.title.text = item.title
        selectedSectors = item.selectedSectors
        binding.webView.loadUrl(item.url)
    }

    fun updatePayloads(payloads: List<Any>) {
        // When several payloads are merged, only the last Payload counts.
        payloads.filterIsInstance<HallPlanAdapter.Payload>().lastOrNull()?.let {
            selectedSectors = it.selectedSectors
            showSelectedSectors()
        }
    }

    private fun showSelectedSectors() {
        // For sectors 3 and 7 this runs selectSectors([3,7]); an empty list sends
        // selectSectors([]).
        binding.webView.evaluateJavascript("selectSectors(${selectedSectors.joinToString(",", "[", "]")})", null)
    }

    fun clear() {
        with(binding.webView) {
            stopLoading()
            removeJavascriptInterface("hallPlan")
            // A removed JavaScript interface takes effect on the next page load, and loading
            // about:blank makes that happen now.
            loadUrl("about:blank")
        }
    }
}
