package com.quadarix.googlemaps.internal

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.quadarix.core.MPDirectionsServiceExternalInterface
import com.quadarix.core.MPDistanceMatrixServiceInterface
import com.quadarix.core.MPIPositionPresenter
import com.quadarix.core.MPIRouteRenderer
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPViewModel
import com.quadarix.core.models.IInfoWindowAdapter
import com.quadarix.core.models.IOnMapClickListener
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPIMapProvider
import com.quadarix.core.models.MPITileOverlay
import com.quadarix.core.models.MPMapStyleOptions
import com.quadarix.core.models.MPOnGroundoverlayClickListener
import com.quadarix.core.models.MPOnInfoWindowClickListener
import com.quadarix.core.models.MPOnMarkerClickListener
import com.quadarix.core.models.MPTileOverlayOptions
import com.quadarix.googlemaps.MPMarker
import com.quadarix.googlemaps.R
import com.quadarix.googlemaps.converters.internal.TileOverlayOptionsConverter
import com.quadarix.googlemaps.converters.toMPLatLng
import com.quadarix.googlemaps.services.directions.DirectionsService
import com.quadarix.googlemaps.services.distancematrix.DistanceMatrixService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementation of the [MPIMapProvider] interface for Google maps platform.
 * See the functions of the [MPIMapProvider] for descriptions of the individual functions.
 *
 * @property mGoogleMap Instance of the [GoogleMap] used for rendering.
 * @param mGoogleAPIKey Google api key used by Google map services
 * @property context context used for rendering
 * @param useQuadaRixStyle default value is true and the QuadaRix style is used.
 *  If false then the default gmp map style is used.
 * @param mainDispatcher Parameter specifying the [CoroutineDispatcher] used for UI work, i.e. rendering.
 * @param ioDispatcher Parameter specifying the [CoroutineDispatcher] used for IO work.
 * @param defaultDispatcher Parameter specifying the [CoroutineDispatcher] used by the queue of render tasks.
 */
internal class MapProvider(
    internal val mGoogleMap: GoogleMap,
    private var mGoogleAPIKey: String?,
    internal val context: Context,
    useQuadaRixStyle: Boolean = true,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : MPIMapProvider {
    /**
     * Reference to  currently selected location for deselect function.
     */
    private var selectedLocation: Pair<String, Marker>? = null

    /**
     * The [MPIRouteRenderer] used to render routes on the map, created on first use.
     */
    internal var routeRenderer: RouteRenderer? = null

    /**
     * The [MPICameraOperator] used to control the map camera.
     */
    private val cameraOperator = CameraOperator(mGoogleMap)

    /**
     * The [MPIPositionPresenter] used for position related functions.
     */
    private val positionPresenter = PositionPresenter(mGoogleMap)

    /**
     * The [MPDirectionsServiceExternalInterface] used to get directions for route finding.
     */
    private val directionsService = DirectionsService(mGoogleAPIKey, context)

    /**
     * The [MPDistanceMatrixServiceInterface] used to calculate the distance between locations.
     */
    private val distanceMatrixService = DistanceMatrixService(mGoogleAPIKey, context)

    /**
     * Screen density used to make screen independent size values.
     */
    internal val screenDensity = context.resources.displayMetrics.density

    /**
     * Renderer responsible for rendering locations on the map.
     */
    private val mapRenderer =
        MapRenderer(mGoogleMap, this, mainDispatcher, ioDispatcher)

    /**
     * Dispatch queue running the render tasks.
     */
    private val dispatchQueue = DispatchQueue(defaultDispatcher)

    /**
     * Applies the map style and the initial map settings.
     */
    init {
        // GoogleMap may only be used on the UI thread, so styling and settings run on the main
        // dispatcher after the constructor has returned, not during construction.
        CoroutineScope(mainDispatcher).launch {
            if (useQuadaRixStyle) {
                // The bundled style is applied only when useQuadaRixStyle is true; otherwise
                // the default Google map style stays in place.
                val mapStyleOptions =
                    MapStyleOptions.loadRawResourceStyle(context, R.raw.misdk_map_style)
                mGoogleMap.setMapStyle(mapStyleOptions)
            }
            // Initial map and UI settings
            mGoogleMap.isIndoorEnabled = false
            mGoogleMap.uiSettings.isCompassEnabled = false
            mGoogleMap.uiSettings.isMapToolbarEnabled = false

            mGoogleMap.isBuildingsEnabled = false
            MapsInitializer.initialize(context)
        }
    }

    override fun addTileOverlay(mpTileOverlayOptions: MPTileOverlayOptions): MPITileOverlay? {
        val googleTileOverlayOptions =
            TileOverlayOptionsConverter.toTileOverlayOptions(mpTileOverlayOptions)
        val tileOverlay = mGoogleMap.addTileOverlay(googleTileOverlayOptions)

        // Null is returned when Google Maps does not create the overlay.
        return if (tileOverlay != null) TileOverlay(tileOverlay) else null
    }

    override fun clear() {
        // The renderer is cleared first, then GoogleMap.clear removes every marker, overlay and
        // shape on the map.
        mapRenderer.clear()
        mGoogleMap.clear()
    }

    override fun deselectLocation() {
        // The selection is cleared even when safeAccess yields nothing and no info window can be
        // hidden.
        selectedLocation?.second?.safeAccess()?.hideInfoWindow()
        selectedLocation = null
    }

    override fun destroyMap(mapView: View) {
        // Renderer and map state are cleared before the MapView is destroyed and emptied. The
        // render queue is stopped last.
        clear()
        if (mapView is MapView) {
            mapView.onDestroy()
            mapView.removeAllViews()
        }
        dispatchQueue.stop()
    }

    override fun getCameraOperator(): MPICameraOperator {
        return cameraOperator
    }

    override fun getDirectionsService(): MPDirectionsServiceExternalInterface {
        return directionsService
    }

    override fun getDistanceMatrixService(): MPDistanceMatrixServiceInterface {
        return distanceMatrixService
    }

    override fun getPositionPresenter(): MPIPositionPresenter {
        return positionPresenter
    }

    override fun getRouteRenderer(): MPIRouteRenderer {
        // The route renderer is created on first request and reused after that.
        if (routeRenderer == null) {
            routeRenderer = RouteRenderer(mGoogleMap, context, mainDispatcher, ioDispatcher)
        }
        return routeRenderer!!
    }

    override fun selectLocation(
        locationId: String?,
        animate: Boolean,
        model: MPLocationViewModel?,
    ) {
        if (locationId != null) {
            val googleMarker =
                mapRenderer.getMarker(locationId)
            if (googleMarker != null) {
                // The marker is looked up on the calling thread, but the selection state and the
                // info window change on the main dispatcher. An unknown id or a missing marker
                // leaves any previous selection untouched.
                CoroutineScope(mainDispatcher).launch {
                    mapRenderer.selectLocation(locationId, model)
                    // This marker is kept so that deselectLocation can hide its info window later.
                    selectedLocation = Pair(locationId, googleMarker)
                    if (animate) {
                        (googleMarker).safeAccess()?.showInfoWindow()
                    }
                }
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setInfoWindowAdapter(adapter: IInfoWindowAdapter?) {
        if (adapter == null) {
            // A null adapter restores the default Google Maps info window.
            mGoogleMap.setInfoWindowAdapter(null)
        } else {
            mGoogleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoContents(marker: Marker): View? {
                    // Each callback wraps the Google marker in a new MPMarker before handing it to
                    // the adapter.
                    return adapter.getInfoContents(MPMarker(marker))
                }

                override fun getInfoWindow(marker: Marker): View? {
                    return adapter.getInfoWindow(MPMarker(marker))
                }
            })
        }
    }

    override fun setMapStyle(mapStyleOptions: MPMapStyleOptions?): Boolean {
        // A null style resets the map to the default Google style. The result is false when Google
        // Maps cannot apply the given JSON.
        return mGoogleMap.setMapStyle(if (mapStyleOptions != null) MapStyleOptions(mapStyleOptions.json) else null)
    }

    override fun setOnCameraEventListener(listener: MPCameraEventListener?) {
        // Callbacks are installed even for a null listener; they then do nothing when the camera
        // moves.
        CoroutineScope(mainDispatcher).launch {
            mGoogleMap.setOnCameraMoveStartedListener {
                val event = when (it) {
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> {
                        MPCameraEvent.MOVE_STARTED_GESTURE
                    }
                    GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> {
                        MPCameraEvent.MOVE_STARTED_DEVELOPER_ANIMATION
                    }
                    // Consider every other reason to be triggered using the API
                    else -> {
                        MPCameraEvent.MOVE_STARTED_API_ANIMATION
                    }
                }
                listener?.onCameraEvent(event)
            }
            mGoogleMap.setOnCameraMoveListener {
                listener?.onCameraEvent(MPCameraEvent.ON_MOVE)
            }
            mGoogleMap.setOnCameraMoveCanceledListener {
                listener?.onCameraEvent(MPCameraEvent.MOVE_CANCELLED)
            }
            mGoogleMap.setOnCameraIdleListener {
                listener?.onCameraEvent(MPCameraEvent.IDLE)
            }
        }
    }

    override fun setOnGroundoverlayClickListener(listener: MPOnGroundoverlayClickListener?) {
        CoroutineScope(mainDispatcher).launch {
            // A null listener removes ground overlay click handling entirely.
            if (listener == null) {
                mGoogleMap.setOnGroundOverlayClickListener(null)
            } else {
                mGoogleMap.setOnGroundOverlayClickListener { overlay ->
                    listener.onOverlayClicked(overlay.tag as String)
                }
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setOnInfoWindowClickListener(listener: MPOnInfoWindowClickListener?) {
        CoroutineScope(mainDispatcher).launch {
            // A null listener still installs a callback, which ignores clicks.
            mGoogleMap.setOnInfoWindowClickListener { marker ->
                listener?.onInfoWindowClick(MPMarker(marker))
            }
        }
    }

    override fun setOnInfoWindowCloseListener(listener: MPOnInfoWindowClickListener?) {
        CoroutineScope(mainDispatcher).launch {
            mGoogleMap.setOnInfoWindowCloseListener { marker ->
                listener?.onInfoWindowClick(MPMarker(marker))
            }
        }
    }

    override fun setOnMapClickListener(listener: IOnMapClickListener?) {
        CoroutineScope(mainDispatcher).launch {
            mGoogleMap.setOnMapClickListener { latLng ->
                listener?.onMapClick(latLng.toMPLatLng())
            }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun setOnMarkerClickListener(listener: MPOnMarkerClickListener?) {
        CoroutineScope(mainDispatcher).launch {
            if (listener == null) {
                mGoogleMap.setOnMarkerClickListener(null)
            } else {
                mGoogleMap.setOnMarkerClickListener {
                    // Only the "START_MARKER" and "END_MARKER" tags are forwarded, and only after
                    // getRouteRenderer has created the route renderer. Until then the safe call
                    // skips the forwarding.
                    when (it.tag) {
                        "START_MARKER", "END_MARKER" -> routeRenderer?.onMarkerClickedListener?.onRouteMarkerClicked(
                            it.tag as String
                        )
                    }
                    // Route start and end markers are reported to the route renderer first, and
                    // the general listener is still called for them. Its result is the click
                    // handler's return value, and a true result stops Google Maps from centering
                    // the camera and opening the info window.
                    listener.onMarkerClick(MPMarker(it))
                }
            }
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mGoogleMap.setPadding(left, top, right, bottom)
    }

    override fun setViewModels(
        locationViewModels: List<MPViewModel>,
        config: MPMapRendererConfig,
    ) {
        // Rendering goes through the dispatch queue, which runs on defaultDispatcher, instead of
        // running on the calling thread.
        dispatchQueue.add {
            mapRenderer.renderLocations(locationViewModels.toMutableList(), config)
        }
    }
}
