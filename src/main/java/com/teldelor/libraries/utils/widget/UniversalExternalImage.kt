/*
 * An ImageFilterView that loads remote images through Glide and shows a generated placeholder
 * while a load runs or after it fails. The placeholder is either round initials or a tinted
 * two-layer icon. The setImageSource overloads build a URL template with width and height format
 * slots through getImageStringUrl. They then hand it to showImageForUrl, which fills the slots,
 * picks a placeholder colour, clears the previous request on this view and starts a new one. The
 * last placeholder drawable is kept in placeHolderDrawable so updatePlaceholderTintColor can
 * retint it. Runnables posted before the view is attached are queued and replayed in
 * onAttachedToWindow.
 */
package com.teldelor.libraries.utils.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.teldelor.libraries.utils.R
import com.teldelor.libraries.utils.extension.getColorResourceIdByHash
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.interfaces.Imaginable
import java.util.Locale

class UniversalExternalImage : ImageFilterView {
    companion object {

        /**
         * Size passed to override() by every Glide request in this class (100 dp in pixels). It is
         * lazy, so it is converted on first use rather than when the class loads.
         */
        private val overrideSize: Int by lazy { 100.dpToPx }

        private val TAG: String = UniversalExternalImage::class.java.simpleName

        /**
         * Builds a bold, upper-cased round TextDrawable of the receiver text, drawn on a circle
         * filled with primaryColorInt.
         */
        fun String.createPlaceholderByName(
            primaryColorInt: Int,
            placeholderNameTextSize: Int,
            textColor: Int = Color.WHITE
        ): TextDrawable {
            return TextDrawable.builder()
                .beginConfig()
                .textColor(textColor)
                .useFont(Typeface.DEFAULT)
                .fontSize(placeholderNameTextSize)
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(this, primaryColorInt)
        }

        /**
         * Each layer is mutated before tinting so the tint does not reach other users of the same
         * resource. A layer whose resource cannot be loaded is dropped by listOfNotNull, so the
         * result may hold fewer than two layers.
         */
        fun createPlaceholderForObject(context: Context, primaryColorInt: Int): Drawable {
            val bitmapList = listOfNotNull(
                AppCompatResources.getDrawable(context, R.drawable.placeholder_back_layer)?.mutate()?.also {
                    DrawableCompat.setTint(it, primaryColorInt)
                },
                AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_top_layer)?.mutate()?.also {
                    DrawableCompat.setTint(it, primaryColorInt)
                }
            ).toTypedArray()
            return LayerDrawable(bitmapList)
        }

        fun getImageStringUrl(prefix: String?, suffix: String?): String? {
            return if (prefix.isNullOrEmpty() || suffix.isNullOrEmpty()) {
                null
            } else if (suffix.startsWith("http")) {
                //mutable prefix is %1dx%2dxc-f
                val suffixArray = suffix.split("/").toMutableList()
                if (suffixArray.isNotEmpty()) {
                    suffixArray.add((suffixArray.size - 1), "%1dx%2dxc-f")
                    suffixArray.joinToString(separator = "/")
                } else {
                    suffix
                }
            } else {
                //mutable prefix is %1dx%2dxc-f
                if (suffix.startsWith("/")) {
                    "${prefix}%1dx%2dxc-f${suffix}"
                } else {
                    "${prefix}%1dx%2dxc-f/${suffix}"
                }
            }
        }

        /**
         * Returns false for a null context or for an Activity that is destroyed or finishing. Any
         * context that is not itself an Activity passes.
         */
        fun isValidContextForGlide(context: Context?): Boolean {
            if (context == null) return false
            val activity = context as? Activity
            return !(activity != null && (activity.isDestroyed || activity.isFinishing))
        }
    }

    /**
     * Default width and height for loads. initialize replaces it when the view is built with
     * attributes outside edit mode; otherwise it stays 200 dp.
     */
    private var defaultDimension = 200.dpToPx

    /**
     * Tracks window attachment so that post knows whether to run an action now or queue it.
     */
    private var attached = false

    /**
     * Placeholder from the last setImageUrl or showImageForUrl call, kept so
     * updatePlaceholderTintColor can retint it.
     */
    private var placeHolderDrawable: Drawable? = null
    private var imageSizeInt = 0

    private var placeholderNameTextSize = 0

    /**
     * Actions posted while the view is detached, kept in posting order until the next attach.
     */
    private var postQueue = ArrayList<Runnable>()

    /**
     * When non-null, showImageForUrl draws these initials as the placeholder instead of the
     * layered icon.
     */
    var placeholderInitials: String? = null

    /**
     * Skips initialize, so imageSizeInt and placeholderNameTextSize stay 0 and defaultDimension
     * stays 200 dp.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    /**
     * The image_size default comes from an integer resource and the text size default from a
     * dimen. The typed array is recycled only after both reads.
     */
    private fun applyAttributes(attrSet: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrSet, R.styleable.UniversalExternalImage)

        imageSizeInt = typedArray.getInteger(
            R.styleable.UniversalExternalImage_image_size,
            resources.getInteger(R.integer.universal_external_image_default_size)
        )

        val textSize = context.resources.getDimension(R.dimen.logo_placeholder_default_textsize)

        placeholderNameTextSize = typedArray
            .getDimension(R.styleable.UniversalExternalImage_uei_placeholder_text_size, textSize)
            .toInt()

        typedArray.recycle()
    }

    private fun initialize(context: Context, attrSet: AttributeSet?) {
        // In the layout editor, no attributes are read and the defaults remain.
        if (isInEditMode) {
            return
        }
        applyAttributes(attrSet)

        // image_size 0, 1 and 2 select the large, medium and small default sizes; any other value
        // keeps 200 dp.
        when (imageSizeInt) {
            0 -> {
                defaultDimension = context.resources.getDimensionPixelSize(R.dimen.img_default_size_large)
            }
            1 -> {
                defaultDimension = context.resources.getDimensionPixelSize(R.dimen.img_default_size_medium)
            }
            2 -> {
                defaultDimension = context.resources.getDimensionPixelSize(R.dimen.img_default_size_small)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true

        // Each queued action is handed to super.post and removed through the iterator, so the
        // queue drains in order and is empty afterwards.
        val iterator = postQueue.iterator()
        while (iterator.hasNext()) {
            super.post(iterator.next())
            iterator.remove()
        }
    }

    override fun onDetachedFromWindow() {
        // The flag is cleared before super runs, so any post made during detach is queued instead
        // of posted.
        attached = false
        super.onDetachedFromWindow()
    }

    /**
     * While detached, the action is queued and true is returned even though nothing is scheduled
     * until attach.
     */
    override fun post(action: Runnable): Boolean {
        return if (attached) {
            super.post(action)
        } else {
            postQueue.add(action)
            true
        }
    }

    /**
     * Uses the model's imageBucket as prefix and its showPlaceholder flag. Height falls back to
     * defaultDimension whatever imageWidth is.
     */
    fun <T : Imaginable> setImageSource(
        model: T,
        loadOnlyFromCache: Boolean = false,
        imageWidth: Int = defaultDimension,
        onLoadingFinished: (drawable: Drawable?) -> Unit = {}
    ) {
        placeholderInitials = model.initials
        showImageForUrl(
            getImageStringUrl(model.imageBucket, model.photoSuffix),
            model.showPlaceholder,
            imageWidth,
            loadOnlyFromCache = loadOnlyFromCache,
            onLoadingFinished = onLoadingFinished
        )
    }

    /**
     * Shows placeHolderStr as round initials on the gray_bg colour through a Glide request on this
     * view. It skips the context check and does not set placeHolderDrawable, so
     * updatePlaceholderTintColor leaves this placeholder alone.
     */
    fun setOnlyPlaceholder(placeHolderStr: String, @ColorInt textColor: Int, placeHolderTextSize: Int = 16.dpToPx) {
        val placeHolderColor = ContextCompat.getColor(context, R.color.gray_bg)
        val placeHolder = RequestOptions()
            .placeholder(placeHolderStr.createPlaceholderByName(placeHolderColor, placeHolderTextSize, textColor))
            .override(overrideSize)

        Glide.with(context)
            .load("url")
            .apply(placeHolder)
            .into(this)

    }

    /**
     * Loads the url as it is (no size placeholders) over the given drawable, tinted with color,
     * which stays while loading and when the load fails.
     */
    fun setImageUrl(url: String?, @ColorInt color: Int, @DrawableRes placeholder: Int) {
        // Returns without starting a load.
        if (!isValidContextForGlide(context = context)) {
            return
        }

        // Cancels any earlier request on this view before the new placeholder is set up.
        Glide.with(context).clear(this)
        // Mutated before tinting so the tint stays on this copy and not on the shared resource.
        val placeHolderDrawable = AppCompatResources.getDrawable(context, placeholder)?.mutate()?.also {
            DrawableCompat.setTint(it, color)
        }
        this.placeHolderDrawable = placeHolderDrawable

        val options = RequestOptions().placeholder(placeHolderDrawable)
            .dontAnimate()

        Glide.with(context)
            .load(url)
            .apply(options)
            .override(overrideSize)
            .into(this)
    }

    /**
     * Tints the placeholder of the last load again, e.g. when the event colours change; a view
     * with no placeholder is left as it is.
     */
    fun updatePlaceholderTintColor(@ColorInt color: Int) {
        placeHolderDrawable?.let { DrawableCompat.setTint(it, color) }
    }

    fun setRounded(
        placeholderInitials: String? = null
    ) {
        this.placeholderInitials = placeholderInitials
    }

    @SuppressLint("CheckResult")
    fun showImageForUrl(
        url: String?,
        showPlaceholder: Boolean = true,
        imageWidth: Int = defaultDimension,
        imageHeight: Int = defaultDimension,
        loadOnlyFromCache: Boolean = false,
        placeholderTextSize: Int = 16.dpToPx,
        onLoadingFinished: (drawable: Drawable?) -> Unit = {}
    ) {
        if (!isValidContextForGlide(context = context)) {
            return
        }

        val photoUrl = url?.let { String.format(Locale.US, it, imageWidth, imageHeight) }

        Glide.with(context).clear(this)
        // Reports the drawable, or null on failure, to onLoadingFinished. Returning false lets
        // Glide still update the view itself.
        val myListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                onLoadingFinished(null)
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onLoadingFinished(resource)
                return false
            }
        }

        // With loadOnlyFromCache set, an image not already cached fails and the callback receives
        // null.
        val placeHolder = RequestOptions().onlyRetrieveFromCache(loadOnlyFromCache)
            .dontAnimate()

        if (showPlaceholder) {
            // A formatted URL picks its colour through getColorResourceIdByHash; with no URL the
            // colour is cornflower_blue.
            val placeHolderColor = if (photoUrl != null) {
                ContextCompat.getColor(context, getColorResourceIdByHash(photoUrl))
            } else {
                ContextCompat.getColor(context, R.color.cornflower_blue)
            }

            // createPlaceholderByName never returns null, so the layered icon is used only when
            // placeholderInitials is null.
            val placeHolderDrawable: Drawable? = placeholderInitials?.createPlaceholderByName(
                placeHolderColor,
                placeholderTextSize
            )
                ?: createPlaceholderForObject(
                    context,
                    placeHolderColor
                )

            this.placeHolderDrawable = placeHolderDrawable
            placeHolder.placeholder(placeHolderDrawable)
        }

        Glide.with(context)
            .load(photoUrl)
            .apply(placeHolder)
            .listener(myListener)
            .override(overrideSize)
            .into(this)
    }

    /**
     * The caller supplies the prefix instead of the model's imageBucket, and textSize sizes the
     * initials placeholder.
     */
    fun <T : Imaginable> setImageSource(
        prefix: String?,
        model: T,
        showPlaceholder: Boolean,
        loadOnlyFromCache: Boolean = false,
        imageWidth: Int = defaultDimension,
        textSize: Int = 16.dpToPx,
        onLoadingFinished: (drawable: Drawable?) -> Unit = {}
    ) {
        placeholderInitials = model.initials
        showImageForUrl(
            getImageStringUrl(prefix, model.photoSuffix),
            showPlaceholder,
            imageWidth,
            loadOnlyFromCache = loadOnlyFromCache,
            placeholderTextSize = textSize,
            onLoadingFinished = onLoadingFinished
        )
    }

    /**
     * The initials are overwritten even with null, so initials from an earlier bind are not
     * reused. Width and height both use defaultDimension.
     */
    fun setImageSource(
        bucketUrl: String?,
        suffixUrl: String?,
        showPlaceholder: Boolean,
        placeholderInitials: String? = null,
        loadOnlyFromCache: Boolean = false,
        onLoadingFinished: (drawable: Drawable?) -> Unit = {}
    ) {
        this.placeholderInitials = placeholderInitials
        showImageForUrl(
            getImageStringUrl(bucketUrl, suffixUrl),
            showPlaceholder,
            loadOnlyFromCache = loadOnlyFromCache,
            onLoadingFinished = onLoadingFinished
        )
    }
}
