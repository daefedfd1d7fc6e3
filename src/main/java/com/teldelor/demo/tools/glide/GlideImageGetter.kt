/*
 * Supplies the inline images for HTML shown in a TextView. getDrawable returns a transparent
 * wrapper drawable right away and starts a Glide load into a BitmapDrawableTarget that holds that
 * wrapper. When the load finishes, the target swaps the loaded image into the wrapper. It then
 * works out bounds from the line height, the screen width and the density flag, and reassigns the
 * TextView's text so the span is measured again. The TextView is held only weakly. If it is gone,
 * getDrawable starts no load and returns null, and a finished load updates nothing.
 */
package com.teldelor.demo.tools.glide

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.net.Uri
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.teldelor.demo.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * baseUrl is prefixed to sources with no host. useTextDimension and needToDpConvert pick how
 * setDrawable sizes the loaded image, and progressDrawable is the placeholder resource for each
 * load.
 */
@SuppressLint("CheckResult")
class GlideImageGetter(
        textView: TextView,
        private val baseUrl: String?,
        private val useTextDimension: Boolean = true,
        densityAware: Boolean = true,
        private val progressDrawable: Int? = null,
        private val needToDpConvert: Boolean = false,
) : Html.ImageGetter {

    /**
     * Held weakly so that pending loads do not keep the view alive, and every use checks get() for
     * null.
     */
    private val container: WeakReference<TextView> = WeakReference(textView)

    private val transparentDrawable = ColorDrawable(Color.TRANSPARENT)

    companion object {
        private val TAG = GlideImageGetter::class.java.simpleName
        private val RequestOption = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
    }

    override fun getDrawable(source: String): Drawable? {
        // relative sources are resolved against the base url
        val uri = if (Uri.parse(source).host.isNullOrEmpty()) (baseUrl ?: "") + source else source

        val imageWrapper: Drawable? = container.get()?.let { textView ->
            // small transparent placeholder until the image is loaded
            ColorDrawable(Color.TRANSPARENT).let { cw ->
                cw.bounds = Rect(0, 0, 10, 10)

                val dm = textView.resources.displayMetrics
                // The requested width is the screen width less 40 dp. For example, 1080 px at
                // density 3 gives 360 dp, then 320 dp, then 960 px.
                val bwidth = (dm.widthPixels.toFloat() / dm.density - 40).let {
                    (it * dm.density).toInt()
                }
                // override with one argument asks Glide for a bwidth by bwidth size.
                val request = RequestOptions()
                    .override(bwidth)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)

                // This wrapper, not the placeholder, is what Html receives. The target later swaps
                // the loaded image into the same object, so the span keeps pointing at it.
                ImageWrapperApi23(cw).apply {
                    BitmapDrawableTarget(this).also { requestTarget ->
                        Glide.with(textView.context)
                            .load(uri)
                            .apply(request)
                            .placeholder(progressDrawable ?: R.drawable.divider16dp_transparent)
                            .into(requestTarget)
                    }
                }
            }
        }

        return imageWrapper
    }

    /**
     * Draws whichever of the bitmap and the GIF drawable was set last, because setting one clears
     * the other. Its intrinsic size is its current bounds.
     */
    private class ImageWrapper(private var mDrawable: Drawable?) : Drawable() {
        private var mBitMapDrawable: BitmapDrawable? = null
        private var gifDrawable: GifDrawable? = null

        /**
         * Draws nothing until setBitmapDrawable has stored a bitmap or a GIF.
         */
        override fun draw(canvas: Canvas) {
            if (mBitMapDrawable != null) {
                mBitMapDrawable?.draw(canvas)
            }
            if (gifDrawable != null) {
                gifDrawable?.draw(canvas)
            }
        }

        override fun getIntrinsicHeight(): Int {
            return bounds.height()
        }

        override fun getIntrinsicWidth(): Int {
            return bounds.width()
        }

        override fun getOpacity(): Int {
            return PixelFormat.OPAQUE
        }

        /**
         * Passes the invalidation on to the held image as well.
         */
        override fun invalidateSelf() {
            super.invalidateSelf()
            if (mBitMapDrawable != null) {
                mBitMapDrawable?.invalidateSelf()
            }
            if (gifDrawable != null) {
                gifDrawable?.invalidateSelf()
            }
        }

        /**
         * A drawable that is neither a bitmap nor a GIF is ignored, but mDrawable is still
         * cleared.
         */
        fun setBitmapDrawable(drawable: Drawable) {
            mDrawable = null
            if (drawable is BitmapDrawable) {
                gifDrawable = null
                mBitMapDrawable = drawable
                mBitMapDrawable?.bounds = bounds
            } else if (drawable is GifDrawable) {
                mBitMapDrawable = null
                gifDrawable = drawable
                gifDrawable?.bounds = bounds
            }
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        /**
         * Both setBounds overloads copy the new bounds to the held image so that it fills the
         * wrapper.
         */
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            if (mBitMapDrawable != null) {
                mBitMapDrawable?.bounds = bounds
            }
            if (mBitMapDrawable != null) {
                mBitMapDrawable?.invalidateSelf()
            }
            if (gifDrawable != null) {
                gifDrawable?.bounds = bounds
            }
            if (gifDrawable != null) {
                gifDrawable?.invalidateSelf()
            }
        }

        override fun setBounds(bounds: Rect) {
            super.setBounds(bounds)
            if (mBitMapDrawable != null) {
                mBitMapDrawable?.bounds = bounds
            }
            if (gifDrawable != null) {
                gifDrawable?.bounds = bounds
            }
        }
    }

    /**
     * DrawableWrapper forwards drawing and bounds to the drawable it wraps, so calling setDrawable
     * is enough to show the new image.
     */
    private class ImageWrapperApi23(bitmap: Drawable) : DrawableWrapper(bitmap)

    /**
     * Only onResourceReady acts. The size, request and lifecycle hooks do just what Glide needs,
     * and the start, failure and clear callbacks do nothing.
     */
    inner class BitmapDrawableTarget(private val imageWrapper: Drawable) : Target<Drawable> {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setDrawable(resource)
        }

        override fun onLoadCleared(drawable: Drawable?) {
            // unsupported here
        }

        override fun onLoadFailed(drawable: Drawable?) {
            // unsupported here
        }

        override fun onLoadStarted(drawable: Drawable?) {
            // unsupported here
        }

        /**
         * Glide stores its request here and reads it back through getRequest for this target.
         */
        private var request: Request? = null

        override fun setRequest(request: Request?) {
            this.request = request
        }

        override fun getRequest(): Request? = request

        override fun getSize(cb: SizeReadyCallback) {
            // load the image at its original size
            cb.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
        }

        override fun removeCallback(cb: SizeReadyCallback) {
            // unsupported here
        }

        override fun onStart() {
            // unsupported here
        }

        override fun onStop() {
            // unsupported here
        }

        override fun onDestroy() {
            // unsupported here
        }

        /**
         * Puts the image into the wrapper first, then sets the wrapper's bounds from the image and
         * the TextView, so the span reports the new size at its next layout.
         */
        private fun setDrawable(drawable: Drawable) {
            if (imageWrapper is ImageWrapper) {
                imageWrapper.setBitmapDrawable(drawable)
            } else if (imageWrapper is ImageWrapperApi23) {
                imageWrapper.setDrawable(drawable)
            }
            container.get()?.let { textView ->

                var drawableWidth = drawable.intrinsicWidth
                var drawableHeight = drawable.intrinsicHeight

                // Scales to one line of text while keeping the aspect ratio. A 200x100 image with
                // a line height of 50 has aspect 0.5 and becomes 100x50.
                if (useTextDimension && drawableHeight > textView.lineHeight) { // shrink the image to the line height
                    val aspect = textView.lineHeight.toFloat() / drawableHeight.toFloat()
                    drawableHeight = textView.lineHeight
                    drawableWidth = (drawableWidth.toFloat() * aspect).toInt()
                }

                textView.resources.displayMetrics.let {
                    // Caps the width at the screen width. A 2000x1000 image on a 1080 px screen
                    // becomes 1080x540.
                    if (drawableWidth > it.widthPixels) {
                        val aspectRatio = it.widthPixels.toFloat() / drawableWidth.toFloat() // scale down image to fit
                        drawableWidth = it.widthPixels
                        drawableHeight = (drawableHeight.toFloat() * aspectRatio).toInt()
                    }
                }

                // When set, both sides are replaced with the intrinsic size times density. A
                // 100x50 image at density 3 becomes 300x150, whatever the scaling above produced.
                if (needToDpConvert) {
                    val resources = textView.context.resources
                    drawableWidth = (drawable.intrinsicWidth * resources.displayMetrics.density).roundToInt()
                    drawableHeight = (drawable.intrinsicHeight * resources.displayMetrics.density).roundToInt()
                }
                val bounds = Rect(0, 0, drawableWidth, drawableHeight)

                if (imageWrapper is ImageWrapper) {
                    imageWrapper.bounds = bounds
                } else if (imageWrapper is ImageWrapperApi23) {
                    imageWrapper.bounds = bounds
                }
                // Asks the wrapper's callback to redraw with the new image.
                imageWrapper.invalidateSelf()

                textView.text = textView.text // Force the image to render
                textView.invalidate()
            }
        }
    }
}
