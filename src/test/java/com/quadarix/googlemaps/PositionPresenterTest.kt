/*
 * Checks how the provider's position presenter shows a location on the map: a marker at the
 * position and an accuracy circle whose radius is the accuracy and whose fill comes from the
 * display rule. After the first update the main looper has to be idled before the marker exists.
 * The second update moves the existing marker and circle in place and applies the rotation and
 * alpha it is given.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.quadarix.core.MPDisplayRule
import com.quadarix.core.MPPoint
import com.quadarix.core.MPPositionResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PositionPresenterTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun showsThePositionDotWithItsAccuracyCircle() {
        val host = MapsHost()
        val presenter = MPMapConfig.Builder(context, host.map, "key", View(context)).buildProvider().positionPresenter
        presenter.updateDisplayRule(MPDisplayRule(Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888)).apply {
            polygonFillColor = "#2080FF"; polygonFillOpacity = 0.25f
        })

        presenter.update(MPPositionResult(MPPoint(55.0, 12.0), 4f, null), true, 1f)
        // The icon arrives on the main thread; marker and circle are added with it.
        shadowOf(Looper.getMainLooper()).idle()
        val (options, marker) = host.markers.single()
        assertEquals(LatLng(55.0, 12.0), options.position)
        assertEquals("-<MIBD>-", host.state(marker).tag)
        val circle = ArgumentCaptor.forClass(CircleOptions::class.java)
        verify(host.map).addCircle(circle.capture())
        assertEquals(4.0, circle.value.radius, 0.0)
        // Fill opacity 0.25 becomes alpha 0x40 (0.25 × 255 = 63.75, rounded to 64), in front of
        // the rule's RGB 2080FF.
        assertEquals(0x402080FF, circle.value.fillColor)

        presenter.update(MPPositionResult(MPPoint(55.0001, 12.0002), 2f, 90f), true, 0.5f)
        // No idling here: the second update moves the existing marker at once, unlike the first,
        // which had to add it.
        assertEquals(LatLng(55.0001, 12.0002), host.state(marker).position)
        verify(host.circles.single()).center = LatLng(55.0001, 12.0002)
        verify(host.circles.single()).radius = 2.0
        verify(marker).rotation = 90f
        verify(marker).alpha = 0.5f
    }
}
