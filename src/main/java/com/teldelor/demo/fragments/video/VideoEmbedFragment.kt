/*
 * Plays a video from embed HTML passed in the arguments, in a WebView with JavaScript on. The view
 * is clipped to a rounded outline of the given corner radius. When a width and a height are given,
 * the view's height is set after layout so that it keeps that ratio at the full width.
 */
package com.teldelor.demo.fragments.video

import android.graphics.Outline
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewOutlineProvider
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import androidx.core.view.ViewCompat

/**
 * Plays an embedded video (the embed's HTML) in a web view with rounded corners, as high as the
 * embed's proportions ask for at the full width.
 */
class VideoEmbedFragment : Fragment(R.layout.fragment_video_embed) {

    val embed: String?
        get() = arguments?.getString(ARG_EMBED)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No corner argument means a radius of 0, which gives square corners.
        val radius = arguments?.getInt(ARG_CORNER) ?: 0
        val webView = ViewCompat.requireViewById<WebView>(view, R.id.video_web_view)
        // The embed's script runs only with JavaScript enabled.
        webView.settings.javaScriptEnabled = true
        webView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is read from the view's current size, so the rounding follows any
                // resize.
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        webView.clipToOutline = true
        val width = arguments?.getInt(ARG_WIDTH) ?: 0
        val height = arguments?.getInt(ARG_HEIGHT) ?: 0
        // A size of 0 in either direction means the layout's own height is kept.
        if (width > 0 && height > 0) {
            // Posted so that view.width is measured. With 16 by 9 on a 1080-wide view the height
            // is 1080 * 9 / 16 = 607, rounded down by integer division.
            view.post {
                webView.layoutParams = webView.layoutParams.apply { this.height = view.width * height / width }
            }
        }
        // The null base URL loads the HTML as a page without an origin.
        embed?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
    }

    companion object {
        private const val ARG_EMBED = "video.embed"
        private const val ARG_WIDTH = "video.width"
        private const val ARG_HEIGHT = "video.height"
        private const val ARG_CORNER = "video.corner"

        /**
         * A null size is stored as 0 by 0, which turns the resizing off.
         */
        fun instantiate(embed: String, size: Size?, cornerRadius: Int) = VideoEmbedFragment().apply {
            arguments = bundleOf(
                ARG_EMBED to embed,
                ARG_WIDTH to (size?.width ?: 0),
                ARG_HEIGHT to (size?.height ?: 0),
                ARG_CORNER to cornerRadius
            )
        }
    }
}
