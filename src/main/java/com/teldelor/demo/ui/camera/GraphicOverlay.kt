package com.teldelor.demo.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Draws graphics over the camera preview. Graphics place themselves in preview frame
 * coordinates; translateX and translateY turn those into this view's coordinates.
 */
class GraphicOverlay<T : GraphicOverlay.Graphic> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * One drawn item. A graphic without an overlay draws nowhere.
     */
    abstract class Graphic(private val overlay: GraphicOverlay<*>?) {
        abstract fun draw(canvas: Canvas)

        /** A preview frame x in view coordinates, mirrored for the front camera. */
        fun translateX(x: Float): Float {
            val overlay = overlay ?: return x
            val scaled = x * overlay.widthScale
            return if (overlay.facing == CameraSource.CAMERA_FACING_BACK) scaled else overlay.width - scaled
        }

        /** A preview frame y in view coordinates. */
        fun translateY(y: Float): Float = y * (overlay?.heightScale ?: 1f)

        fun postInvalidate() {
            overlay?.postInvalidate()
        }
    }

    private val lock = Any()
    private val graphics = mutableSetOf<T>()
    private var previewWidth = 0
    private var previewHeight = 0
    private var facing = CameraSource.CAMERA_FACING_BACK
    private val widthScale: Float
        get() = if (previewWidth > 0) width.toFloat() / previewWidth else 1f
    private val heightScale: Float
        get() = if (previewHeight > 0) height.toFloat() / previewHeight else 1f

    fun add(graphic: T) {
        synchronized(lock) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: T) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    /** Sets the size of the preview frames, as the view shows them, and the camera's facing. */
    fun setCameraInfo(previewWidth: Int, previewHeight: Int, facing: Int) {
        synchronized(lock) {
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
            this.facing = facing
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) { graphics.toList() }.forEach { it.draw(canvas) }
    }
}
