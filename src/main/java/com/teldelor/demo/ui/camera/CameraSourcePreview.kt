package com.teldelor.demo.ui.camera

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.annotation.RequiresPermission

/**
 * Shows a CameraSource's preview. The camera starts as soon as both the source is given and the
 * surface exists; the overlay learns the preview size and facing at that point.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val surfaceView = SurfaceView(context)
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null
    private var overlay: GraphicOverlay<*>? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            @Suppress("MissingPermission")
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: Exception) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Starts the source on this preview; a null source stops the running one. Throws what
     * CameraSource.start throws.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    fun start(cameraSource: CameraSource?, overlay: GraphicOverlay<*>?) {
        if (cameraSource == null) stop()
        this.cameraSource = cameraSource
        this.overlay = overlay
        if (cameraSource != null) {
            startRequested = true
            startIfReady()
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private fun startIfReady() {
        val source = cameraSource ?: return
        if (!startRequested || !surfaceAvailable) return
        source.start(surfaceView.holder)
        overlay?.let { overlay ->
            source.previewSize?.let { size ->
                // In portrait the frames are shown turned, so width and height swap.
                val portrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                overlay.setCameraInfo(
                    if (portrait) size.height else size.width,
                    if (portrait) size.width else size.height,
                    source.cameraFacing
                )
            }
        }
        startRequested = false
    }
}
