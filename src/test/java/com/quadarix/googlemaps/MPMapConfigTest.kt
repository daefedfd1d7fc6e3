/*
 * Checks the map setup that building a config or a provider applies to MapsHost's mocked map. Each
 * build is followed by idling the main looper, so work it posted there runs before the checks.
 * With the default style on, a style is set and indoor maps, buildings, compass and map toolbar
 * are switched off. Passing false as the builder's last argument skips the style but still turns
 * indoor maps off.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.MapStyleOptions
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.never
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MPMapConfigTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun buildsConfigAndProviderThatSetUpTheMap() {
        val host = MapsHost()
        val config = MPMapConfig.Builder(context, host.map, "key", View(context)).setShowUserPosition(true).build()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(config)
        verify(host.map).setMapStyle(any(MapStyleOptions::class.java))
        verify(host.map).isIndoorEnabled = false
        verify(host.map).isBuildingsEnabled = false
        verify(host.uiSettings).isCompassEnabled = false
        verify(host.uiSettings).isMapToolbarEnabled = false

        // Without the default style the map keeps Google's own.
        val plain = MapsHost()
        MPMapConfig.Builder(context, plain.map, "key", View(context), false).buildProvider()
        shadowOf(Looper.getMainLooper()).idle()
        verify(plain.map, never()).setMapStyle(any())
        verify(plain.map).isIndoorEnabled = false
    }
}
