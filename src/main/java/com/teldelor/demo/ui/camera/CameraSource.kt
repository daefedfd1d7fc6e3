package com.teldelor.demo.ui.camera

import android.Manifest
import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.annotation.RequiresPermission
import com.google.android.gms.common.images.Size
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * Runs the device camera (android.hardware.Camera), shows its preview on a surface and hands the
 * preview frames to the detector, one at a time: frames arriving while the detector is busy are
 * dropped. Built with Builder, started by CameraSourcePreview.
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(
    private val context: Context,
    private val detector: Detector<*>,
    val cameraFacing: Int,
    private val requestedFps: Float,
    private val focusMode: String?,
    private val flashMode: String?
) {

    companion object {
        private val TAG = CameraSource::class.java.simpleName
        const val CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK
        private const val PREVIEW_WIDTH = 1280
        private const val PREVIEW_HEIGHT = 720
    }

    interface PictureCallback {
        fun onPictureTaken(data: ByteArray?)
    }

    class Builder(private val context: Context, private val detector: Detector<*>) {
        private var facing = CAMERA_FACING_BACK
        private var fps = 30f
        private var focusMode: String? = null
        private var flashMode: String? = null

        fun setFacing(facing: Int) = apply { this.facing = facing }
        fun setRequestedFps(fps: Float) = apply { this.fps = fps }
        /** A null mode keeps the camera's default. */
        fun setFocusMode(mode: String?) = apply { focusMode = mode }
        /** A null mode keeps the camera's default. */
        fun setFlashMode(mode: String?) = apply { flashMode = mode }

        fun build() = CameraSource(context, detector, facing, fps, focusMode, flashMode)
    }

    private val lock = Any()
    private var camera: Camera? = null
    private var rotation = Frame.ROTATION_0
    private var frameId = 0
    private val processing = AtomicBoolean(false)
    private val executor = Executors.newSingleThreadExecutor()

    /** The size of the preview frames, known once the camera is started. */
    var previewSize: Size? = null
        private set

    /**
     * Opens the camera and starts its preview on the surface. Throws IOException when the
     * surface cannot take the preview and RuntimeException when the camera cannot be opened.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    fun start(holder: SurfaceHolder): CameraSource {
        synchronized(lock) {
            if (camera != null) return this
            val newCamera = openCamera()
            try {
                newCamera.setPreviewDisplay(holder)
            } catch (e: IOException) {
                newCamera.release()
                throw e
            }
            newCamera.setPreviewCallback { data, _ -> onPreviewFrame(data) }
            newCamera.startPreview()
            camera = newCamera
        }
        return this
    }

    /** Stops the preview and closes the camera; start opens it again. */
    fun stop() {
        synchronized(lock) {
            camera?.let {
                it.setPreviewCallback(null)
                it.stopPreview()
                it.release()
            }
            camera = null
        }
    }

    /** Stops the camera and frees the detector; the source cannot be started again. */
    fun release() {
        stop()
        executor.shutdown()
        detector.release()
    }

    /**
     * Takes a picture; the callback gets the JPEG bytes (null when the camera is not running).
     * The preview stops while the picture is taken.
     */
    fun takePicture(shutter: Camera.ShutterCallback?, picture: PictureCallback) {
        synchronized(lock) {
            val current = camera ?: return picture.onPictureTaken(null)
            current.takePicture(shutter, null) { data, _ -> picture.onPictureTaken(data) }
        }
    }

    private fun openCamera(): Camera {
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == cameraFacing
        } ?: throw RuntimeException("No camera facing $cameraFacing")
        val newCamera = Camera.open(id)
        Camera.getCameraInfo(id, info)

        val parameters = newCamera.parameters
        parameters.supportedPreviewSizes?.minByOrNull {
            abs(it.width * it.height - PREVIEW_WIDTH * PREVIEW_HEIGHT)
        }?.let { parameters.setPreviewSize(it.width, it.height) }
        val fpsScaled = (requestedFps * 1000).toInt()
        parameters.supportedPreviewFpsRange
            ?.filter { fpsScaled in it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]..it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] }
            ?.minByOrNull { it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX] - it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX] }
            ?.let { parameters.setPreviewFpsRange(it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]) }
        parameters.previewFormat = ImageFormat.NV21
        focusMode?.takeIf { parameters.supportedFocusModes?.contains(it) == true }?.let { parameters.focusMode = it }
        flashMode?.takeIf { parameters.supportedFlashModes?.contains(it) == true }?.let { parameters.flashMode = it }

        // The display turns one way and the sensor is mounted at info.orientation: the frames
        // reach the detector turned by the difference, the preview is shown turned back.
        val degrees = when ((context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val angle: Int
        val displayAngle: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360
            displayAngle = (360 - angle) % 360
        } else {
            angle = (info.orientation - degrees + 360) % 360
            displayAngle = angle
        }
        rotation = angle / 90
        parameters.setRotation(angle)
        newCamera.setDisplayOrientation(displayAngle)
        newCamera.parameters = parameters

        val size = newCamera.parameters.previewSize
        previewSize = Size(size.width, size.height)
        return newCamera
    }

    private fun onPreviewFrame(data: ByteArray?) {
        val size = previewSize ?: return
        if (data == null || !processing.compareAndSet(false, true)) return
        val frame = Frame.Builder()
            .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
            .setId(frameId++)
            .setTimestampMillis(System.currentTimeMillis())
            .setRotation(rotation)
            .build()
        try {
            executor.execute {
                try {
                    detector.receiveFrame(frame)
                } catch (e: Exception) {
                    Log.e(TAG, "detector failed on frame", e)
                } finally {
                    processing.set(false)
                }
            }
        } catch (e: Exception) {
            // The executor is shut down once the source is released.
            processing.set(false)
        }
    }
}
