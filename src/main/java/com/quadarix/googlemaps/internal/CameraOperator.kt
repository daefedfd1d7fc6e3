/*
 * Implements the core camera interface on top of a single GoogleMap. Each method converts the core
 * point, bounds or camera position to its Google Maps type, builds a CameraUpdate with
 * CameraUpdateFactory, and either applies it at once with moveCamera or runs it with
 * animateCamera. The listener overloads wrap the optional core listener in a CancelableCallback
 * that reports CANCELLED or FINISHED. The getters read the map's current state on each call
 * without caching it.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPCameraPosition
import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.googlemaps.MPProjection
import com.quadarix.googlemaps.converters.toCameraPosition
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toLatLngBounds
import com.quadarix.googlemaps.converters.toMPCameraPosition

internal class CameraOperator(private val mGoogleMap: GoogleMap) : MPICameraOperator {

    override fun animateCamera(latLng: MPLatLng) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
    }

    /**
     * Reads the live camera each time, so the result is a snapshot that does not follow later
     * moves.
     */
    override fun getCameraPosition(): MPCameraPosition = mGoogleMap.cameraPosition.toMPCameraPosition()

    override fun getProjection(): MPIProjection {
        // Zoom and max zoom are read here as plain floats, so the returned projection describes
        // the camera at the moment of the call; fetch a new one after the camera moves.
        return MPProjection(
            mGoogleMap.projection,
            mGoogleMap.cameraPosition.zoom,
            mGoogleMap.maxZoomLevel
        )
    }

    override fun moveCamera(latLng: MPLatLng) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))
    }

    /**
     * A null listener still starts the animation, and the safe calls simply drop the events.
     * Google Maps calls onCancel when the animation is interrupted, for example by another camera
     * change, and onFinish when it completes.
     */
    override fun animateCamera(latLng: MPLatLng, listener: MPCameraEventListener?) {
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLng(latLng.toLatLng()),
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    listener?.onCameraEvent(MPCameraEvent.CANCELLED)
                }

                override fun onFinish() {
                    listener?.onCameraEvent(MPCameraEvent.FINISHED)
                }

            })
    }

    override fun moveCamera(latLng: MPLatLng, zoom: Float) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom))
    }

    /**
     * Duration is in milliseconds, as Google Maps' animateCamera expects; the callback wiring
     * matches the overload without a duration.
     */
    override fun animateCamera(latLng: MPLatLng, duration: Int, listener: MPCameraEventListener?) {
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLng(latLng.toLatLng()),
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    listener?.onCameraEvent(MPCameraEvent.CANCELLED)
                }

                override fun onFinish() {
                    listener?.onCameraEvent(MPCameraEvent.FINISHED)
                }
            })
    }

    /**
     * The padding-only bounds update needs the map view to be laid out already, and Google Maps
     * rejects it before layout; use the overload with explicit width and height in that case.
     */
    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        mGoogleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                mpLatLngBounds.toLatLngBounds(),
                padding
            )
        )
    }

    override fun animateCamera(latLng: MPLatLng, zoom: Float) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), zoom))
    }

    /**
     * Width and height give the pixel box that the bounds must fit, with the padding inside it, so
     * this works without the map's own size.
     */
    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, width: Int, height: Int, padding: Int) {
        mGoogleMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                mpLatLngBounds.toLatLngBounds(),
                width,
                height,
                padding
            )
        )
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                mpLatLngBounds.toLatLngBounds(),
                padding
            )
        )
    }

    /**
     * Applies target, zoom, tilt and bearing together in one instant move.
     */
    override fun moveCamera(cameraPosition: MPCameraPosition) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int, listener: MPCameraEventListener?) {
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                mpLatLngBounds.toLatLngBounds(),
                padding
            ),
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    listener?.onCameraEvent(MPCameraEvent.CANCELLED)
                }

                override fun onFinish() {
                    listener?.onCameraEvent(MPCameraEvent.FINISHED)
                }

            })
    }

    // The first int is the animation duration, the second the bounds padding
    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, duration: Int, padding: Int, listener: MPCameraEventListener?) {
        // Duration goes to animateCamera and padding goes to the factory; both are Int, so swapped
        // arguments still compile and produce the wrong animation.
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(mpLatLngBounds.toLatLngBounds(), padding),
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    listener?.onCameraEvent(MPCameraEvent.CANCELLED)
                }

                override fun onFinish() {
                    listener?.onCameraEvent(MPCameraEvent.FINISHED)
                }
            })
    }

    /**
     * No callback is passed, so callers cannot learn whether this animation finished or was
     * cancelled.
     */
    override fun animateCamera(cameraPosition: MPCameraPosition) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()))
    }

    override fun animateCamera(cameraPosition: MPCameraPosition, listener: MPCameraEventListener?) {
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()),
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    listener?.onCameraEvent(MPCameraEvent.CANCELLED)
                }

                override fun onFinish() {
                    listener?.onCameraEvent(MPCameraEvent.FINISHED)
                }
            })
    }

    /**
     * Same as the overload above, plus a duration in milliseconds for the whole camera change.
     */
    override fun animateCamera(cameraPosition: MPCameraPosition, duration: Int, listener: MPCameraEventListener?) {
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition.toCameraPosition()),
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                    listener?.onCameraEvent(MPCameraEvent.CANCELLED)
                }

                override fun onFinish() {
                    listener?.onCameraEvent(MPCameraEvent.FINISHED)
                }
            }
        )
    }

}
