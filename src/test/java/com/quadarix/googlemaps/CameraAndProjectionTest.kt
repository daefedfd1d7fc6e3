/*
 * Checks that the provider's camera operator turns its own coordinate types into Google Maps
 * camera updates, and reads the position and projection back from the map. MapsHost supplies the
 * mocked map and camera-update factory, so the test verifies the factory calls and the map calls
 * they feed. It then fires the captured animation callback by hand to see how finish and cancel
 * reach the listener. The expected position, zoom and screen points are the answers MapsHost
 * gives.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.graphics.Point
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.eq
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraAndProjectionTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun movesAndAnimatesTheCameraAndProjectsPoints() {
        val host = MapsHost()
        val camera = MPMapConfig.Builder(context, host.map, "key", View(context)).buildProvider().cameraOperator

        camera.moveCamera(MPLatLng(55.001, 12.002), 19f)
        verify(host.cameraUpdates).newLatLngZoom(LatLng(55.001, 12.002), 19f)
        // any() is needed because the mocked factory returns a fresh wrapper on each call, so only
        // the call itself can be checked.
        verify(host.map).moveCamera(any())

        val events = ArrayList<MPCameraEvent>()
        camera.animateCamera(MPLatLngBounds(MPLatLng(55.0, 12.0), MPLatLng(55.01, 12.02)), 500, 40,
            MPCameraEventListener { events.add(it) })
        verify(host.cameraUpdates).newLatLngBounds(LatLngBounds(LatLng(55.0, 12.0), LatLng(55.01, 12.02)), 40)
        val callback = ArgumentCaptor.forClass(GoogleMap.CancelableCallback::class.java)
        verify(host.map).animateCamera(any(), eq(500), callback.capture())
        // Both methods are fired on the one captured callback, and each arrives at the listener as
        // its own event in call order.
        callback.value.onFinish()
        callback.value.onCancel()
        assertEquals(listOf(MPCameraEvent.FINISHED, MPCameraEvent.CANCELLED), events)

        assertEquals(17f, camera.cameraPosition.zoom)
        assertEquals(55.0, camera.cameraPosition.target.lat, 0.0)
        val projection = camera.projection
        assertEquals(21f, projection.maxZoom)
        // MapsHost maps one pixel to 1e-5 degree from 55 N 12 E, so longitude 12.002 gives x = 200
        // and latitude 54.999 gives y = 100.
        assertEquals(Point(200, 100), projection.toScreenLocation(MPLatLng(54.999, 12.002)))
        assertEquals(54.999, projection.fromScreenLocation(Point(200, 100)).lat, 1e-9)
    }
}
