/*
 * Builds a Mockito-mocked GoogleMap set up as the map adapter needs. The init block hands mocked
 * factories to CameraUpdateFactory and BitmapDescriptorFactory, and stubs the map to return fixed
 * UI settings, camera position, maximum zoom and a linear projection. Each addMarker, addPolygon,
 * addPolyline or addCircle call creates a mock shape whose tag, visibility, removal and, for
 * markers, position live in a State entry keyed by that shape, so tests read back what the adapter
 * set through state(). Shapes may be added off the test thread, so the lists are synchronized and
 * the states map is only touched inside synchronized blocks. waitFor lets tests pump the main
 * looper until background rendering has produced the expected shapes.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import org.mockito.Mockito.any
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.mock
import org.mockito.stubbing.Answer
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/**
 * Plays the part of Google Play services for the adapter: a GoogleMap whose markers, polygons, polylines
 * and circles keep the state the adapter gives them, and the factories that Play services installs.
 */
class MapsHost {
    /** Play services' factories hand out opaque wrappers; the camera one is checked for what it was asked. */
    private val wrappers = Answer { if (it.method.returnType == IObjectWrapper::class.java) mock(IObjectWrapper::class.java) else null }
    /**
     * Each factory method that returns IObjectWrapper gets a fresh mock, and any other method
     * returns null.
     */
    val cameraUpdates: ICameraUpdateFactoryDelegate = mock(ICameraUpdateFactoryDelegate::class.java, wrappers)
    val uiSettings: UiSettings = mock(UiSettings::class.java)
    val projection: Projection = mock(Projection::class.java)
    val map: GoogleMap = mock(GoogleMap::class.java)
    /**
     * Each entry pairs the options the adapter passed with the mock it got back, in add order, so
     * tests can check both what was asked and what became of it.
     */
    val markers: MutableList<Pair<MarkerOptions, Marker>> = Collections.synchronizedList(ArrayList())
    val polygons: MutableList<Pair<PolygonOptions, Polygon>> = Collections.synchronizedList(ArrayList())
    val polylines: MutableList<Polyline> = Collections.synchronizedList(ArrayList())
    val circles: MutableList<Circle> = Collections.synchronizedList(ArrayList())

    /** State of one map object as the adapter set it. */
    class State(var tag: Any? = null, var visible: Boolean = true, var position: LatLng? = null, var removed: Boolean = false)

    /**
     * Keyed by the mock shapes themselves; Mockito mocks keep identity equality, so each shape has
     * its own entry.
     */
    val states = HashMap<Any, State>()

    init {
        // The Play services version that a merged manifest carries; the device has no Play services.
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        CameraUpdateFactory.zza(cameraUpdates)
        BitmapDescriptorFactory.zza(mock(zzi::class.java, wrappers))
        doAnswer { uiSettings }.`when`(map).uiSettings
        // Each read builds a new position at 55 N 12 E with zoom 17, tilt 0 and bearing 0.
        doAnswer { CameraPosition(LatLng(55.0, 12.0), 17f, 0f, 0f) }.`when`(map).cameraPosition
        doAnswer { 21f }.`when`(map).maxZoomLevel
        doAnswer { projection }.`when`(map).projection
        // One pixel per 1e-5 degree, x east and y south of 55 N 12 E.
        doAnswer {
            val latLng = it.getArgument<LatLng>(0)
            // Rounds to the nearest pixel, so 12.002 E, 54.999 N gives (200, 100).
            Point(Math.round((latLng.longitude - 12.0) * 1e5).toInt(), Math.round((55.0 - latLng.latitude) * 1e5).toInt())
        }.`when`(projection).toScreenLocation(any())
        doAnswer {
            val point = it.getArgument<Point>(0)
            // Reverses the mapping above without rounding, so a point on a whole pixel comes back
            // to within floating-point error.
            LatLng(55.0 - point.y / 1e5, 12.0 + point.x / 1e5)
        }.`when`(projection).fromScreenLocation(any())
        doAnswer {
            val options = it.getArgument<MarkerOptions>(0)
            // The state starts with the position and visibility the options ask for.
            marker(options.position, options.isVisible).also { marker -> markers.add(options to marker) }
        }.`when`(map).addMarker(any())
        doAnswer {
            val options = it.getArgument<PolygonOptions>(0)
            shape(Polygon::class.java, options.isVisible).also { polygon -> polygons.add(options to polygon) }
        }.`when`(map).addPolygon(any())
        // Polylines and circles start visible and are stored without their options, so tests that
        // need circle options capture them from the map.
        doAnswer { shape(Polyline::class.java, true).also { polylines.add(it) } }.`when`(map).addPolyline(any())
        doAnswer { shape(Circle::class.java, true).also { circles.add(it) } }.`when`(map).addCircle(any())
    }

    /**
     * getValue throws for an object this host did not create, so asking about an unknown object
     * fails the test.
     */
    fun state(item: Any): State = synchronized(states) { states.getValue(item) }

    private fun marker(position: LatLng, visible: Boolean): Marker {
        val marker = shape(Marker::class.java, visible)
        // shape must run first, so the State exists before the position is written.
        state(marker).position = position
        // setPosition writes the state and getPosition reads it, so moves the adapter makes show
        // up in state(marker).position.
        doAnswer { state(marker).position = it.getArgument(0); null }.`when`(marker).position = any()
        doAnswer { state(marker).position }.`when`(marker).position
        return marker
    }

    private fun <T : Any> shape(type: Class<T>, visible: Boolean): T {
        val shape = mock(type)
        // Stored before stubbing, because the answers below look the state up on every call.
        synchronized(states) { states[shape] = State(visible = visible) }
        // Reflection lets one routine stub setTag, getTag, setVisible, isVisible and remove on
        // every shape class; invoking the method on the object from when() registers the answer.
        type.getMethod("setTag", Any::class.java).let { setTag ->
            doAnswer { state(shape).tag = it.getArgument(0); null }.`when`(shape).also { stub -> setTag.invoke(stub, any<Any>()) }
        }
        doAnswer { state(shape).tag }.`when`(shape).also { stub -> type.getMethod("getTag").invoke(stub) }
        doAnswer { state(shape).visible = it.getArgument(0); null }.`when`(shape)
            .also { stub -> type.getMethod("setVisible", Boolean::class.java).invoke(stub, org.mockito.ArgumentMatchers.anyBoolean()) }
        doAnswer { state(shape).visible }.`when`(shape).also { stub -> type.getMethod("isVisible").invoke(stub) }
        // remove only marks the state, and the shape stays in its list, so tests check removed
        // rather than list size.
        doAnswer { state(shape).removed = true; null }.`when`(shape).also { stub -> type.getMethod("remove").invoke(stub) }
        return shape
    }

    companion object {
        /** Runs the main looper until the condition holds, while background work goes on. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                // Idling runs what is already posted to the main looper, and the short sleep lets
                // background threads post more before the condition is checked again.
                shadowOf(Looper.getMainLooper()).idle()
                // Throws IllegalStateException after ten seconds of wall time, so the test fails
                // instead of hanging.
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(5)
            }
        }
    }
}
