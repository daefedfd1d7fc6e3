/*
 * Checks that tile overlays and map styles given in the adapter's own types reach the map as
 * Google Maps options. The provider is built without the default style, so the final setMapStyle
 * verify counts only the test's own call. The test's tile provider writes x, y and zoom into the
 * tile bytes, which shows the wrapper forwards them in order. The returned overlay's visibility
 * and remove calls are checked on the mocked overlay the map hands back.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.quadarix.core.MPTileProvider
import com.quadarix.core.models.MPMapStyleOptions
import com.quadarix.core.models.MPTile
import com.quadarix.core.models.MPTileOverlayOptions
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.any
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TileOverlayAndStyleTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun addsATileOverlayAndAStyle() {
        val host = MapsHost()
        val provider = MPMapConfig.Builder(context, host.map, "key", View(context), false).buildProvider()
        val gmsOverlay = mock(TileOverlay::class.java)
        // MapsHost gives no answer for addTileOverlay, so it is stubbed here to return the overlay
        // the adapter then wraps.
        doReturn(gmsOverlay).`when`(host.map).addTileOverlay(any())
        val tiles = MPTileProvider { x, y, zoom -> MPTile(256, 256, byteArrayOf(x.toByte(), y.toByte(), zoom.toByte())) }

        val overlay = provider.addTileOverlay(MPTileOverlayOptions(tiles).apply { zIndex = 5f; transparency = 0.2f })!!
        val options = ArgumentCaptor.forClass(TileOverlayOptions::class.java)
        verify(host.map).addTileOverlay(options.capture())
        assertEquals(5f, options.value.zIndex)
        assertEquals(0.2f, options.value.transparency)
        // Asking the captured provider for 1, 2, 3 and getting bytes 1, 2, 3 back shows that x, y
        // and zoom pass through in order.
        val tile = options.value.tileProvider!!.getTile(1, 2, 3)!!
        assertEquals(256, tile.width)
        assertArrayEquals(byteArrayOf(1, 2, 3), tile.data)
        overlay.setVisible(false)
        overlay.remove()
        verify(gmsOverlay).isVisible = false
        verify(gmsOverlay).remove()

        // A mocked map returns false by default, so this stub is needed for the provider to report
        // the style as applied.
        doReturn(true).`when`(host.map).setMapStyle(any())
        assertTrue(provider.setMapStyle(MPMapStyleOptions("[]")))
        verify(host.map).setMapStyle(any(MapStyleOptions::class.java))
    }
}
