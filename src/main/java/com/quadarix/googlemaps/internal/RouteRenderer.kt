/*
 * Draws a route on a GoogleMap as a fixed polyline with optional start and end markers, and can
 * lay a second polyline over it that grows along the route while a ValueAnimator runs. apply()
 * stores the style and points, then on the main dispatcher clears the old drawing, adds the new
 * one and starts the animator. Each animator tick calls onAnimationUpdate, which builds the
 * partial line on the IO dispatcher and swaps it in on the main dispatcher. clear() cancels the
 * animator and removes every drawn object, and moveCamera() fits the camera to the route's bounds
 * with a bearing chosen by the fit mode.
 */
package com.quadarix.googlemaps.internal

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.quadarix.core.MPCameraViewFitMode
import com.quadarix.core.MPFastSphericalUtils
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPPoint
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.googlemaps.converters.toLatLngBounds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.maps.android.SphericalUtil
import kotlin.math.max
import kotlin.math.min

class RouteRenderer(
    private val mMap: GoogleMap,
    activity: Context,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MPIRouteRenderer, ValueAnimator.AnimatorUpdateListener {

    /**
     * Screen density that pxFromDp uses to turn dp widths into pixels.
     */
    private val density = activity.resources.displayMetrics.density

    private var routeColor: Int = Color.BLUE
    private var animatedRouteColor: Int = Color.MAGENTA
    private var routePolyline: Polyline? = null
    private var startMarker: com.google.android.gms.maps.model.Marker? = null
    private var endMarker: com.google.android.gms.maps.model.Marker? = null

    /**
     * Points of the current route. onAnimationUpdate reads a copy of this list on every tick.
     */
    private var routePoints: MutableList<MPPoint> = mutableListOf()
    private var animatedPolyline: Polyline? = null
    private var animateRoute: Boolean = true
    /**
     * One animator is reused across routes. Its value runs from 0 to 1 and gives the share of the
     * route length that the animated line covers.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F)
    private var animationDuration: Long = 1000L
    /**
     * Width in dp of the animated line, set from animationWidth when apply starts the animation.
     */
    private var lineWidthDp: Int = 0

    var onMarkerClickedListener: MPIRouteRenderer.MPOnRouteMarkerClickedListener? = null

    override fun apply(
        points: MutableList<MPPoint>,
        style: Int,
        animation: Int,
        width: Int,
        animationWidth: Int,
        animate: Boolean,
        animationFocus: Boolean,
        animationDuration: Long,
        startViewModel: MPViewModel?,
        endViewModel: MPViewModel?
    ) {
        // The lock covers only the field updates. The launched drawing runs later on the main
        // dispatcher, after the lock has been released.
        synchronized(this) {
            animateRoute = animate
            this.animationDuration = animationDuration
            routePoints = points
            routeColor = style
            animatedRouteColor = animation

            CoroutineScope(mainDispatcher).run {
                launch {
                    // Removes the previous route, markers and animated line, and detaches the
                    // animator listener, so each apply starts from an empty drawing.
                    clear()

                    val opts = PolylineOptions().apply {
                        color(routeColor)
                        width(pxFromDp(width).toFloat())
                        geodesic(true)
                        startCap(RoundCap())
                        endCap(RoundCap())
                        // The route sits at z 30500, the animated line at 30501 just above it, and
                        // the markers at 41000 above both.
                        zIndex(30500F)
                    }

                    points.forEach {
                        opts.add(LatLng(it.lat, it.lng))
                    }
                    routePolyline = mMap.addPolyline(opts)
                    routePolyline?.tag = "."

                    // The start marker is centred on the anchor of the start view model.
                    startViewModel?.let {
                        startMarker?.remove()
                        startMarker = null
                        val startBitmap = it.image
                        val startOverlayOptions =
                            MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(startBitmap))
                                .position(LatLng(it.anchor.lat, it.anchor.lng))
                                .flat(true)
                                .zIndex(41000F)
                                .anchor(0.5F, 0.5F)
                        startMarker = mMap.addMarker(startOverlayOptions)
                        startMarker?.tag = "START_MARKER"
                    }

                    endViewModel?.let {
                        endMarker?.remove()
                        endMarker = null
                        val endBitmap = it.image

                        // The end marker is placed at the last route point, not at the end view
                        // model's anchor. points.last() throws on an empty list, so an end marker
                        // needs at least one point.
                        val endOverlayOptions =
                            MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(endBitmap))
                                .position(LatLng(points.last().lat, points.last().lng))
                                .flat(true)
                                .zIndex(41000F)
                                .anchor(0.1F, 0.5f)
                        endMarker = mMap.addMarker(endOverlayOptions)
                        endMarker?.tag = "END_MARKER"
                    }

                    // The listener is added again on every apply. clear() at the top of this
                    // launch removed the previous one, so only one stays attached.
                    if (animateRoute) {
                        lineWidthDp = animationWidth
                        animator.duration = this@RouteRenderer.animationDuration
                        animator.addUpdateListener(this@RouteRenderer)
                        // With animationFocus the growth restarts endlessly; otherwise the
                        // animation plays once.
                        if (animationFocus) {
                            animator.repeatMode = ValueAnimator.RESTART
                            animator.repeatCount = ValueAnimator.INFINITE
                        } else {
                            animator.repeatCount = 0
                        }
                        animator.start()
                    }
                }
            }
        }
    }

    /**
     * Also stops a repeating animation. Afterwards routePolyline is null, so animator ticks still
     * in flight add nothing in onAnimationUpdate.
     */
    override fun clear() {
        animator.removeAllUpdateListeners()
        animator.cancel()

        startMarker?.remove()
        endMarker?.remove()
        routePolyline?.remove()
        animatedPolyline?.remove()

        startMarker = null
        endMarker = null
        routePolyline = null
        animatedPolyline = null
    }

    /**
     * Fits the camera around the given points. It computes their lat/lng bounds and briefly moves
     * the camera to those bounds with 200 px padding, only to read the zoom the map picks. It then
     * restores the previous camera and moves or animates to the bounds centre at that zoom, with
     * the chosen bearing and tilt. For points (10, 20) and (12, 25), the bounds are SW (10, 20)
     * and NE (12, 25), and the target is their centre.
     */
    override fun moveCamera(
        points: MutableList<MPPoint>, animate: Boolean,
        durationMs: Int, tilt: Float,
        fitMode: MPCameraViewFitMode,
        bottomPadding: Int, topPadding: Int,
        leftPadding: Int, rightPadding: Int
    ) {
        var minLat = Double.POSITIVE_INFINITY
        var minLon = Double.POSITIVE_INFINITY
        var maxLat = Double.NEGATIVE_INFINITY
        var maxLon = Double.NEGATIVE_INFINITY
        for (point in points) {
            minLat = min(minLat, point.lat)
            minLon = min(minLon, point.lng)
            maxLat = max(maxLat, point.lat)
            maxLon = max(maxLon, point.lng)
        }

        val bounds = MPLatLngBounds(MPLatLng(minLat, minLon), MPLatLng(maxLat, maxLon))

        val cameraPositionBuilder = CameraPosition.Builder()
        // With fewer than two points, the current bearing is kept.
        var bearing = mMap.cameraPosition.bearing

        if (points.size > 1) {
            val sphericalUtil = MPFastSphericalUtils(points.first().lat)
            val startPoint = points.first()
            // find the second point (first direction point for the bearing)
            var nextPoint = points[1]
            // Takes the first point more than 1.0 distance units from the start, because a bearing
            // from a point to itself has no direction. If no such point exists, points[1] is kept.
            for (point in points) {
                val distance = sphericalUtil.distance(startPoint.latLng, point.latLng)
                if (distance > 1.0) {
                    nextPoint = point
                    break
                }
            }
            val destinationPoint = points.last()


            when (fitMode) {
                MPCameraViewFitMode.NORTH_ALIGNED -> {
                    bearing = 0F
                }
                MPCameraViewFitMode.START_TO_END_ALIGNED -> {
                    bearing = sphericalUtil.bearing(startPoint.latLng, destinationPoint.latLng).toFloat()
                }
                MPCameraViewFitMode.FIRST_STEP_ALIGNED -> {
                    bearing = sphericalUtil.bearing(startPoint.latLng, nextPoint.latLng).toFloat()
                }
            }
        }
        cameraPositionBuilder.bearing(bearing)
        cameraPositionBuilder.tilt(tilt)

        if (bearing < 0F) {
            mMap.setPadding(leftPadding, topPadding,
                rightPadding, bottomPadding)
        }

        // Saves the current camera so the bounds probe below can be undone.
        var cameraPosition = mMap.cameraPosition

        val preBearing = cameraPosition.bearing
        val preTilt = cameraPosition.tilt
        val preZoom = cameraPosition.zoom
        val targetBefore = mMap.cameraPosition.target

        // Probe move: only the zoom it produces is used.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), 200))

        cameraPosition = mMap.cameraPosition
        var zoom = cameraPosition.zoom

        // Restores the saved camera so the final move or animation starts from where the view was.
        cameraPosition = CameraPosition.Builder()
            .bearing(preBearing)
            .target(targetBefore)
            .tilt(preTilt)
            .zoom(preZoom)
            .build()
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        cameraPositionBuilder.target(bounds.toLatLngBounds().center)
        cameraPositionBuilder.zoom(zoom)

        cameraPosition = cameraPositionBuilder.build()

        if (animate) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), durationMs, null)
        } else {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }

        mMap.setPadding(leftPadding, topPadding,
            rightPadding, bottomPadding)
    }

    /**
     * Runs on each animator tick. Off the main thread, it builds a polyline covering animatedValue
     * times the route length. Whole segments are added while they fit, and the segment that
     * overshoots is cut by offsetting from its start along its heading. For segments of 20, 20 and
     * 60 and a value of 0.3, the target is 30. The first two points are added, then the second
     * segment is cut 10 units past the second point.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        CoroutineScope(ioDispatcher).run {
            launch {
                val animatedValue = animation.animatedValue as Float

                val lineOptions = PolylineOptions()
                    .width(pxFromDp(lineWidthDp).toFloat())
                    .jointType(JointType.ROUND)
                    .startCap(RoundCap())
                    .endCap(RoundCap())
                    .color(animatedRouteColor)
                    .geodesic(true)
                    .zIndex(30501F)

                // Copies the list so the loops see a fixed set of points even if apply replaces
                // the route meanwhile.
                val routePoints = ArrayList(this@RouteRenderer.routePoints)

                var totalRouteLength = 0.0
                var previous: MPPoint? = null
                for (point in routePoints) {
                    if (previous != null) {
                        val distance = previous.distanceTo(point)
                        totalRouteLength += distance
                    }
                    previous = point
                }

                val desiredPathLength = totalRouteLength * animatedValue
                var currentPathLength = 0.0

                for (i in routePoints.indices) {
                    val currentPoint = routePoints[i]

                    // At value 1 every point is added whole, so the finished line ends exactly at
                    // the last point.
                    if (i != 0 && animatedValue != 1F) {
                        val previousPoint = routePoints[i - 1]
                        val segmentLengthToPoint = previousPoint.distanceTo(currentPoint)

                        if (currentPathLength + segmentLengthToPoint > desiredPathLength) {
                            // calculate path point based on desiredPathLength
                            val distanceOffset = desiredPathLength - currentPathLength
                            val angle = previousPoint.angleBetween(currentPoint)
                            val pathPoint = SphericalUtil.computeOffset(
                                LatLng(previousPoint.lat, previousPoint.lng), distanceOffset, angle)
                            lineOptions.add(pathPoint)

                            break
                        } else {
                            lineOptions.add(LatLng(currentPoint.lat, currentPoint.lng))
                            currentPathLength += segmentLengthToPoint
                        }
                    } else {
                        lineOptions.add(LatLng(currentPoint.lat, currentPoint.lng))
                    }
                }

                withContext(mainDispatcher) {
                    // Draws only while a route polyline exists, so ticks that finish after clear()
                    // add nothing. The new line is added before the old one is removed, so an
                    // animated line stays shown throughout.
                    if (routePolyline?.points != null) {
                        val polyline = mMap.addPolyline(lineOptions)
                        animatedPolyline?.remove()
                        animatedPolyline = polyline
                    }
                }
            }
        }
    }

    override fun setOnRouteMarkerClickedListener(listener: MPIRouteRenderer.MPOnRouteMarkerClickedListener?) {
        onMarkerClickedListener = listener
    }

    /**
     * Truncates toward zero: 4 dp at density 2.75 gives 11 px.
     */
    private fun pxFromDp(dp: Int): Int {
        return (dp * this@RouteRenderer.density).toInt()
    }
}
