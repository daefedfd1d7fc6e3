/*
 * Draws the current device position on a GoogleMap as a marker plus an accuracy circle. update is
 * the entry point: it records the latest position, builds both map objects on the first call that
 * has coordinates, then moves them, sizes the circle from the accuracy and rotates the marker by
 * bearing. updateDisplayRule supplies icon and circle styling, which is read when the objects are
 * created or applied later once the icon loads. markerCreated is the shared flag tying these
 * together, and destroy clears it so the next update rebuilds the objects.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.quadarix.core.MPDisplayRule
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPPositionResultInterface
import com.quadarix.googlemaps.converters.toLatLng

class PositionPresenter(private val map: GoogleMap) : MPIPositionPresenter {
    private var marker: Marker? = null
    private var circle: Circle? = null
    /**
     * Guards creation. It is set only after createMarkerAndCircle finds coordinates, so updates
     * without a point keep retrying creation.
     */
    private var markerCreated: Boolean = false
    /**
     * update assigns this before createMarkerAndCircle reads it; reading it before the first
     * non-null update throws, as with any lateinit property.
     */
    lateinit var mCurrentPosition: MPPositionResultInterface
    /**
     * Nothing in this class changes it, so the circle follows visibility and accuracy while it
     * stays true.
     */
    private var showAccuracyCircle: Boolean = true
    private var displayRule: MPDisplayRule? = null

    /**
     * Resetting markerCreated makes the next update with a position create a new marker and
     * circle.
     */
    override fun destroy() {
        marker?.tag = null
        marker?.remove()
        marker = null
        circle?.remove()
        markerCreated = false
    }

    override fun isVisible(): Boolean =
        marker.safeAccess()?.isVisible ?: false

    override fun setMarkerOpacity(opacity: Float) {
        marker.safeApply { alpha = opacity }
    }

    /**
     * The circle tracks marker visibility only while the accuracy circle is enabled; otherwise it
     * keeps its current state.
     */
    override fun setVisible(visible: Boolean) {
        marker.safeAccess()?.isVisible = visible
        if (showAccuracyCircle) {
            circle?.isVisible = visible
        }
    }

    /**
     * A null position skips all geometry changes but still reapplies visibility and opacity, so
     * callers can toggle the marker without a new fix.
     */
    override fun update(position: MPPositionResultInterface?, visible: Boolean, opacity: Float) {
        if (position != null) {
            mCurrentPosition = position
            if (!markerCreated) {
                createMarkerAndCircle(visible, opacity)
            }

            // Without coordinates the objects stay where they were. While creation waits on the
            // icon, marker and circle are still null and these calls do nothing.
            position.point?.latLng?.toLatLng()?.let { latlng ->
                marker?.safeApply { this.position = latlng }
                circle?.center = latlng
            }

            if (showAccuracyCircle) {
                // Accuracy becomes the circle radius, which Google Maps reads in meters; for
                // example, an accuracy of 12 gives a 12 m circle.
                circle?.radius = position.accuracy.toDouble()
            }

            // Rotation is touched only when a bearing exists, so otherwise the marker keeps its
            // last heading.
            if (position.hasBearing()) {
                marker?.safeApply { rotation = position.bearing }
            }
        }

        this.setVisible(visible)
        this.setMarkerOpacity(opacity)
    }

    override fun updateDisplayRule(rule: MPDisplayRule?) {
        if (rule == null) return

        // The rule is stored even before creation so that createMarkerAndCircle can style the
        // first marker from it.
        this.displayRule = rule

        if (markerCreated) {
            // Each style value is null when the circle already has it, so the callback below
            // writes only real changes. For example, a circle with stroke width 2 and a rule width
            // of 2 yields null.
            val strokeWidth = if (circle?.strokeWidth == rule.polygonStrokeWidth?.toFloat()) {
                null
            } else {
                rule.polygonStrokeWidth?.toFloat()
            }
            val strokeColorInt = if (circle?.strokeColor == Utils.convertColorInt(rule.polygonStrokeColor, rule.polygonStrokeOpacity)) {
                null
            } else {
                Utils.convertColorInt(rule.polygonStrokeColor, rule.polygonStrokeOpacity)
            }
            val fillColorInt = if (circle?.fillColor == Utils.convertColorInt(rule.polygonFillColor, rule.polygonFillOpacity)) {
                null
            } else {
                Utils.convertColorInt(rule.polygonFillColor, rule.polygonFillOpacity)
            }

            // Circle styles are applied only after a successful icon load, so a failed icon also
            // leaves the circle styling unchanged.
            rule.getIconAsync { bitmap, error ->
                if (bitmap != null && error == null) {
                    marker.safeApply { setIcon(BitmapDescriptorFactory.fromBitmap(bitmap)) }
                    strokeWidth?.let { circle?.strokeWidth = it }
                    strokeColorInt?.let { circle?.strokeColor = it }
                    fillColorInt?.let { circle?.fillColor = it }
                }
            }
        }
    }

    /**
     * Does nothing when the current position has no coordinates, which leaves markerCreated false.
     */
    private fun createMarkerAndCircle(visible: Boolean, opacity: Float) {
        val markerOptions = MarkerOptions()
        val circleOptions = CircleOptions()

        var createNow = false
        val positionLatLng = mCurrentPosition.point?.latLng?.toLatLng()
        if (positionLatLng != null) {
            // The marker's z-index is above the circle's 42000, so the marker is drawn on top. The
            // centred anchor places the middle of the icon on the position, and flat keeps the
            // icon flat against the map when it is rotated.
            markerOptions.position(positionLatLng)
                .zIndex(43000f)
                .flat(true)
                .visible(visible)
                .alpha(opacity)
                .anchor(0.5f, 0.5f)

            circleOptions.center(positionLatLng)
                .radius(mCurrentPosition.accuracy.toDouble())
                .visible(visible && showAccuracyCircle)
                .zIndex(42000f)

            // With a visible icon, adding is deferred to the icon callback. The options are still
            // filled in below, so a callback that runs after this method finishes sees the circle
            // styling.
            displayRule?.let { displayRule ->
                if (displayRule.isIconVisible == true) {
                    // Marker and circle are added once the icon has loaded
                    displayRule.getIconAsync { bitmap, _ ->
                        markerOptions.icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                        // markerCreated becomes true at the end of this method, so this check
                        // passes for a callback that arrives after the method has returned.
                        if (markerCreated) {
                            marker = map.addMarker(markerOptions)
                            marker?.tag = "-<MIBD>-"
                            circle = map.addCircle(circleOptions)
                        }
                    }
                } else {
                    createNow = true
                }

                displayRule.polygonStrokeWidth?.let {
                    circleOptions.strokeWidth(it.toFloat())
                }

                // The stroke colour needs both colour and opacity, while the fill colour needs
                // only the colour.
                if (displayRule.polygonStrokeColor != null && displayRule.polygonStrokeOpacity != null) {
                    val color: Int? = Utils.convertColorInt(displayRule.polygonStrokeColor, displayRule.polygonStrokeOpacity)
                    if (color != null) {
                        circleOptions.strokeColor(color)
                    }
                }

                if (displayRule.polygonFillColor != null) {
                    val fillColor: Int? = Utils.convertColorInt(displayRule.polygonFillColor, displayRule.polygonFillOpacity)
                    if (fillColor != null) {
                        circleOptions.fillColor(fillColor)
                    }
                }

            } ?: run {
                createNow = true
            }
            
            // The objects are added here, right away, when there is no display rule or its icon is
            // not visible.
            if (createNow) {
                marker = map.addMarker(markerOptions)
                marker?.tag = "-<MIBD>-"
                circle = map.addCircle(circleOptions)
            }

            markerCreated = true
        }
    }
}
