/*
 * Renders three stand models through a MapProvider built directly with its dispatchers, then
 * checks the markers, polygons and selection it leaves on MapsHost's mocked map. Part of the
 * rendering runs on background threads, so render() and the tests poll with waitFor instead of
 * idling once. Each stand is a square with an icon, label, fill and stroke, and the collision
 * handling that removes icon and label hides one of two overlapping markers. Selecting a location
 * adds a polygon at z-index 20000 styled by the selection rule and shows the marker's info window.
 * Deselecting hides the window, and the next render removes the selection polygon.
 */
package com.quadarix.googlemaps.internal

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.quadarix.core.MPCollisionHandling
import com.quadarix.core.MPDisplayRule
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPPoint
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.MPLatLng
import com.quadarix.googlemaps.MapsHost
import com.quadarix.googlemaps.MapsHost.Companion.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapProviderRenderTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val host = MapsHost()

    // Two IO threads: one held by the render pass, one running its background steps in order.
    private val provider = MapProvider(host.map, "key", context, true, Dispatchers.Main,
        Executors.newFixedThreadPool(2).asCoroutineDispatcher(), Dispatchers.Default)

    /**
     * This rule styles the selection polygon: opacity 0.3 gives alpha 0x4D (0.3 × 255 = 76.5,
     * rounded to 77).
     */
    private val selectionRule = MPDisplayRule(null).apply {
        polygonFillColor = "#FF0000"; polygonFillOpacity = 0.3f
        polygonStrokeColor = "#990000"; polygonStrokeOpacity = 1f; polygonStrokeWidth = 3f
    }
    /**
     * The projection comes from the same provider, so collision checks use MapsHost's mapping of
     * one pixel per 1e-5 degree.
     */
    private val config = MPMapRendererConfig(selectionRule, MPCollisionHandling.REMOVE_ICON_AND_LABEL,
        provider.cameraOperator.projection)

    /** A square stand of the given side (degrees) with an icon and a label, anchored at its corner. */
    private fun stand(id: String, lat: Double, lng: Double, side: Double, geometry: MPPolygonGeometry? = null, selected: Boolean = false) =
        MPLocationViewModel(id, geometry ?: MPPolygonGeometry(listOf(listOf(MPLatLng(lat, lng), MPLatLng(lat, lng + side),
            MPLatLng(lat + side, lng + side), MPLatLng(lat + side, lng)))), MPPoint(lat, lng)).apply {
            image = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
            iconId = "stand"
            isSelected = selected
            propertyData.iconOpacity = 1.0
            propertyData.label = id
            propertyData.fillColor = "#3070A0"; propertyData.fillOpacity = 0.5
            propertyData.strokeColor = "#203040"; propertyData.strokeOpacity = 1.0; propertyData.strokeWidth = 2.0
            propertyData.isPolygonVisible = true
        }

    // B overlaps A (2 px away) and is larger, so A wins the collision; C is far from both.
    private val models: List<MPViewModel> = listOf(stand("A", 55.0, 12.0, 0.00005),
        stand("B", 55.0, 12.00002, 0.0002), stand("C", 54.99, 12.01, 0.00005))

    /**
     * Finds a marker by the title in its options, which equals the id because each stand's label
     * is its id; single fails if a title is missing or repeated.
     */
    private fun marker(id: String) = host.markers.single { it.first.title == id }.second

    /** The core renders again on each camera change; the third pass shows the polygons added by the second. */
    private fun render() {
        repeat(3) { provider.setViewModels(models, config) }
        // Waits until all three polygons exist and are visible, so each test starts from a
        // finished render.
        waitFor { host.polygons.size == 3 && host.polygons.all { host.state(it.second).visible } }
    }

    @Test
    fun rendersMarkersAndPolygonsAndHidesTheOverlappingMarker() {
        render()

        assertEquals(3, host.markers.size)
        assertTrue(host.state(marker("A")).visible)
        assertFalse(host.state(marker("B")).visible)
        assertTrue(host.state(marker("C")).visible)
        val options = host.polygons.first().first
        assertEquals(4, options.points.size)
        // Fill opacity 0.5 gives alpha 0x80 (0.5 × 255 = 127.5, rounded to 128) in front of
        // 3070A0; toInt() is needed because the literal is larger than Int and so is typed as
        // Long.
        assertEquals(0x803070A0.toInt(), options.fillColor)
    }

    @Test
    fun selectsAndDeselectsALocation() {
        render()
        val a = models[0] as MPLocationViewModel
        // The selected model reuses A's geometry, so the selection polygon has the same outline as
        // the rendered stand.
        provider.selectLocation("A", true, stand("A", 55.0, 12.0, 0.00005, a.geometry as MPPolygonGeometry, selected = true))
        waitFor { host.polygons.any { it.first.zIndex == 20000f } }
        val selection = host.polygons.single { it.first.zIndex == 20000f }
        assertEquals(0x4DFF0000, selection.first.fillColor)
        verify(marker("A")).showInfoWindow()

        provider.deselectLocation()
        // Verified right after the call with no waiting, so the info window is hidden before
        // deselectLocation returns.
        verify(marker("A")).hideInfoWindow()
        // The next render without a selected model removes the selection polygon.
        provider.setViewModels(models, config)
        // MapsHost sets removed when remove() is called; polling waits for the background render
        // to get that far.
        waitFor { host.state(selection.second).removed }
    }
}
