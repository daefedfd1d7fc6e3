/*
 * Drives the provider's route renderer through drawing, a marker click, camera fitting and
 * clearing against MapsHost's mocked map. The pin helper gives each view model a small bitmap
 * icon. After apply and a main-looper idle there is one polyline and two markers, tagged as start
 * and end. The click part captures the listener the map received after the provider's own listener
 * was set, then sends a click on the end marker through it.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.quadarix.core.MPCameraViewFitMode
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPPoint
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.MPOnMarkerClickListener
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteRendererTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun pin(id: String, point: MPPoint) = MPViewModel(id, MPPolygonGeometry(emptyList()), point).apply {
        image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun drawsARouteWithItsMarkersFitsTheCameraAndClearsIt() {
        val host = MapsHost()
        val provider = MPMapConfig.Builder(context, host.map, "key", View(context)).buildProvider()
        val route = provider.routeRenderer
        val points = mutableListOf(MPPoint(55.0, 12.0), MPPoint(55.001, 12.0), MPPoint(55.001, 12.002))

        route.apply(points, Color.BLUE, Color.MAGENTA, 4, 6, false, false, 1000L,
            pin("from", points[0]), pin("to", MPPoint(55.5, 12.5)))
        shadowOf(Looper.getMainLooper()).idle()

        val line = host.polylines.single()
        assertEquals("START_MARKER", host.state(host.markers[0].second).tag)
        assertEquals(LatLng(55.001, 12.002), host.markers[1].first.position)
        assertEquals("END_MARKER", host.state(host.markers[1].second).tag)

        // A click on a route marker reaches the route renderer's listener.
        val clicked = ArrayList<String>()
        route.setOnRouteMarkerClickedListener(MPIRouteRenderer.MPOnRouteMarkerClickedListener { clicked.add(it) })
        // The provider's listener returns false, yet the route listener still receives the click
        // on its marker.
        provider.setOnMarkerClickListener(MPOnMarkerClickListener { false })
        shadowOf(Looper.getMainLooper()).idle()
        val listener = ArgumentCaptor.forClass(GoogleMap.OnMarkerClickListener::class.java)
        verify(host.map).setOnMarkerClickListener(listener.capture())
        listener.value.onMarkerClick(host.markers[1].second)
        assertEquals(listOf("END_MARKER"), clicked)

        route.moveCamera(points, false, 0, 0f, MPCameraViewFitMode.NORTH_ALIGNED, 10, 20, 30, 40)
        // GoogleMap.setPadding takes left, top, right, bottom, so moveCamera's last four arguments
        // 10, 20, 30, 40 are bottom, top, left and right.
        verify(host.map).setPadding(30, 20, 40, 10)

        route.clear()
        // clear removes the line and every route marker; MapsHost only marks them removed, so the
        // lists still hold them.
        assertTrue(host.state(line).removed)
        assertTrue(host.markers.all { host.state(it.second).removed })
    }
}
