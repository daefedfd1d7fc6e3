package com.quadarix.googlemaps.internal

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.quadarix.core.MPConstants.ZINDEX_RANGE_FOR_2D_MODELS
import com.quadarix.core.MPConstants.ZINDEX_RANGE_FOR_LOCATION_MARKERS
import com.quadarix.core.MPConstants.ZINDEX_RANGE_FOR_POLYGON_OVERLAYS
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPFastSphericalUtils
import com.quadarix.core.MPMultiPolygonGeometry
import com.quadarix.core.MPPoint
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toLatLngList
import com.quadarix.googlemaps.converters.toMPLatLng

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.github.davidmoten.rtree.geometry.Geometries
import com.github.davidmoten.rtree.geometry.Rectangle

import java.util.EnumMap

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * This represents the state of a Maps Indoors View.
 * Handles the Google Map Marker and the associated Polygon.
 * Both are optional: the marker may be null if the ViewType hides the marker.
 */

class ViewState(
    var viewModel: MPViewModel,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private var groundOverlayOptions: GroundOverlayOptions? = null
    private var markerOptions: MarkerOptions? = null
    internal var groundOverlay: GroundOverlay? = null
    internal var cachedBitmap: Bitmap? = null
    internal var anchor: Pair<Float, Float> = Pair(0.5f, 0.5f)

    /**
     * Sizes of the whole marker, its icon and its label, in pixels
     */
    private lateinit var markerSize: RectF
    private lateinit var iconSize: RectF
    private lateinit var labelSize: RectF

    /**
     * List of polygons for this object.
     *
     * Usually composed of a single polygon, but can have several child polygons if the outline is a multi-polygon.
     * In GoogleMaps, all polygons need to have the same options, since they have the same fill and outline color etc.,
     * and they have a single zIndex value. It makes no sense to have different view settings on individual
     * polygons of the same feature so we also just store a single Polygon options.
     */
    private val polygonOptions = ArrayList<PolygonOptions>()
    internal val polygons = ArrayList<Polygon>()

    /**
     * The floor index for the Polygon.
     *
     * Polygons do not have their position changed when the floor changes, so we need to keep track of where we are.
     * This keeps track of whether a Polygon is on the current floor.
     */
    private var floorIndex: Int = Int.MAX_VALUE


    /**
     * Internal use for identifying this object in the ViewStateCollection
     */
    val id = viewModel.id

    /**
     * Specifies which part of the MPViewModel (that is, Icon / Label) that is displayed.
     */
    enum class MarkerState {
        ICON_LABEL, ICON, LABEL, LABEL_ONLY, INVISIBLE
    }

    /**
     * Enum for keeping track of the different updates that the ViewState's marker need
     */
    enum class Updates {
        /**
         * Declaration order matters: updates is an EnumMap, so doUpdate runs pending actions in
         * this order. The ADD_* actions therefore run before the visibility, icon and style
         * actions that act on the objects they create.
         */
        ADD_MARKER, ADD_POLYGON, ADD_GROUNDOVERLAY,
        UPDATE_ICON, ICON_VISIBILITY, AREA_VISIBILITY, OVERLAY_VISIBILITY, MARKER_ANCHOR, AREA_FILL_COLOR, AREA_STROKE_COLOR, AREA_STROKE_WIDTH
    }

    internal var mapMarker: Marker? = null

    val marker: Marker?
        get() = mapMarker.safeAccess()

    internal var markerState: MarkerState = MarkerState.INVISIBLE
        private set

    /**
     * Whether the marker shows an icon or a label; hidden markers take no part in collision handling.
     */
    val isVisible: Boolean
        get() = markerState != MarkerState.INVISIBLE

    /**
     * Collection of pending updates to this ViewState's map objects, applied and cleared by [doUpdate].
     */
    val updates: MutableMap<Updates, (MPViewModel, GoogleMap) -> Unit> = EnumMap(Updates::class.java)

    init {
        // Only null labels are checked here. setMarkerState also rejects blank labels, so a blank
        // label ends in ICON or INVISIBLE. If neither branch applies, the state stays at its
        // INVISIBLE default.
        if (viewModel.propertyData.iconOpacity > 0.0 && viewModel.propertyData.label != null) {
            setMarkerState(MarkerState.ICON_LABEL)
        } else if (viewModel.propertyData.iconOpacity > 0.0) {
            setMarkerState(MarkerState.ICON)
        } else if (viewModel.propertyData.label != null) {
            setMarkerState(MarkerState.LABEL)
        }

        // Setup the options for the different items here.
        // They need to be kept around if this object is to be saved in the map.
        if (viewModel.propertyData.hasMarker()) {
            // createMarkerOptions draws the bitmap for the current markerState, so the state must
            // be chosen above before this call.
            createMarkerOptions()
        }
        if (viewModel.propertyData.hasPolygon()) {
            createPolygonOptions()
        }
        if (viewModel.propertyData.has2DModel()) {
            create2DModelOptions()
        }
        updateSizes(viewModel)
    }

    // ------------------------------------------------------------
    // Modifiers
    // ------------------------------------------------------------

    /**
     * Adds the prepared marker and ground overlay to the map
     */
    fun addMarker(map: GoogleMap) {
        // Options are consumed once, and the map objects are tagged with id so map callbacks can
        // be matched to this ViewState.
        mapMarker = markerOptions?.let { map.addMarker(it) }
        mapMarker?.tag = id
        markerOptions = null

        groundOverlay = groundOverlayOptions?.let { map.addGroundOverlay(it) }
        groundOverlay?.tag = id
        groundOverlayOptions = null
    }

    /**
     * Calculates the area of the label rect, including any icon
     */
    fun calcLabelRect(viewModel: MPViewModel): RectF {
        // formattedLabel takes precedence. A blank label measures as an empty rect, so the marker
        // size then comes from the icon alone.
        val label = viewModel.propertyData.formattedLabel ?: viewModel.propertyData.label
        if (label.isNullOrBlank()) {
            return RectF()
        }

        // The label is measured by drawing it without an icon or badge and reading the bitmap
        // size.
        val bitmap = Utils.drawLabel(
            content = label,
            icon = null,
            showHalo = viewModel.isShowLabelHalo,
            textSize = viewModel.labelTextSize,
            textColor = viewModel.labelColor,
            typeface = viewModel.labelTypeface,
            badgeWidth = 0
        )

        return RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    }

    /**
     * Changes the visibility of the ViewState's marker to a new value
     */
    fun changeMarkerVisibility(visible: Boolean) {
        mapMarker.safeApply { isVisible = visible }
    }

    fun destroy() {
        mapMarker?.tag = null
        mapMarker?.remove()
        mapMarker = null
        groundOverlay?.remove()
        groundOverlay = null
        for (polygon in polygons) {
            polygon.remove()
        }
        polygons.clear()
        polygonOptions.clear()
    }

    /**
     * Applies all collected updates to the map and clears them.
     */

    fun doUpdate(map: GoogleMap) {
        if (updates.isEmpty()) {
            return  // Nothing to do
        }

        // Actions receive the view model that is current when they run, not the one current when
        // they were queued.
        for (item in updates.values) {
            item(viewModel, map)
        }
        updates.clear()
    }

    /**
     * Hide both the marker and the label.
     */
    fun hide() {
        setMarkerState(MarkerState.INVISIBLE)
        mapMarker.safeApply {
            this.setIcon(null)
            // The marker is hidden but keeps its tag, so a later update can show it again.
            this.isVisible = false
        }

        for (polygon in polygons) {
            polygon.isVisible = false
        }
        groundOverlay?.isVisible = false
    }

    /**
     * Changes the marker to a representation with only the label.
     */
    fun hideIcon() {
        setMarkerState(MarkerState.LABEL_ONLY)

        // Redraw the Icon w/ Label
        updates[Updates.UPDATE_ICON] = { _, _ ->
            updateIcon(false)
        }
    }

    /**
     * Hides the ViewState's marker
     *
     * Must be done as a update request.
     */
    fun hideMarker() {
        setMarkerState(MarkerState.INVISIBLE)

        // setMarkerState has already queued the same hide action under this key, and this replaces
        // it.
        updates[Updates.ICON_VISIBILITY] = { _, _ ->
            changeMarkerVisibility(false)
        }
    }

    fun iconMarkerToRectF(pos: Point?): RectF? {
        if (pos == null) {
            return null
        }

        when (markerState) {
            MarkerState.ICON_LABEL -> {}
            MarkerState.ICON -> {}
            else -> return null
        }

        // First just get the base rect
        val rect = RectF(iconSize).apply {
            // The icon is centered on pos. Example: a 40x40 icon at (100, 200) gives (80, 180,
            // 120, 220).
            offset(
                -0.5f * iconSize.width(),
                -0.5f * iconSize.height()
            )
        }

        rect.offset(pos.x.toFloat(), pos.y.toFloat())
        return rect
    }

    fun labelMarkerToRect(pos: Point?): RectF? {
        if (pos == null) {
            return null
        }

        // First just get the base rect
        when (markerState) {
            MarkerState.ICON_LABEL -> {
                val rect = RectF(labelSize)
                // The label starts one icon width to the right of pos and is centered vertically.
                // Example: a 60x20 label, a 40 px icon and pos (100, 200) give (140, 190, 200,
                // 210).
                rect.offset(iconSize.width(), -0.5f * labelSize.height())

                rect.offset(pos.x.toFloat(), pos.y.toFloat())
                return rect
            }
            MarkerState.ICON -> {
                return null
            }

            MarkerState.LABEL -> {
                val rect = RectF(labelSize)
                rect.offset(-0.5f * labelSize.width(), -0.5f * labelSize.height())

                rect.offset(pos.x.toFloat(), pos.y.toFloat())
                return rect
            }
            MarkerState.LABEL_ONLY -> {
                val rect = RectF(labelSize).apply {
                    offset(iconSize.width(), -0.5f * labelSize.height())
                }

                rect.offset(
                    pos.x.toFloat(), pos.y.toFloat()
                )
                return rect
            }
            MarkerState.INVISIBLE -> {
                return null
            }
        }
    }

    fun markerToRectangle(pos: Point): Rectangle {
        // A zero-size marker (INVISIBLE, or sizes not yet measured) triggers a fresh measurement
        // on every call.
        if (markerSize.width().equals(0f) || markerSize.height().equals(0f)) {
            updateSizes(viewModel)
        }

        var rect = when (markerState) {
            // First just get the base rect
            MarkerState.ICON_LABEL -> {
                // The rect is shifted so the icon's center lands on pos. Example: a 100x30 marker
                // with a 40 px icon shifts by (-20, -15).
                RectF(markerSize).apply {
                    offset(
                        -markerSize.width() * Utils.calculateMarkerAnchor(
                            markerSize = markerSize.width().toInt(),
                            iconSize = iconSize.width().toInt(),
                            anchor = 0.5f
                        ), -0.5f * markerSize.height()
                    )
                }
            }

            MarkerState.ICON -> {
                RectF(iconSize).apply {
                    offset(
                        -0.5f * iconSize.width(),
                        -0.5f * iconSize.height()
                    )
                }
            }

            MarkerState.LABEL -> {
                RectF(labelSize).apply {
                    offset(
                        -0.5f * labelSize.width(), -0.5f * labelSize.height()
                    )
                }
            }

            MarkerState.INVISIBLE -> {
                RectF(0f, 0f, 0f, 0f)
            }

            MarkerState.LABEL_ONLY -> {
                RectF(labelSize).apply {
                    offset(iconSize.width(), -0.5f * labelSize.height())
                }
            }
        }

        rect = rect.apply {
            offset(pos.x.toFloat(), pos.y.toFloat())
        }

        // Validate the rect before handing it on
        var isValid = true
        if (rect.left.isNaN()) {
            MPDebugLog.LogE(TAG, "Rect left is ${rect.left}, which is not permitted")
            isValid = false

        } else if (rect.right.isNaN()) {
            MPDebugLog.LogE(TAG, "Rect left is ${rect.left}, which is not permitted")
            isValid = false

        } else if (rect.top.isNaN()) {
            MPDebugLog.LogE(TAG, "Rect left is ${rect.left}, which is not permitted")
            isValid = false

        } else if (rect.bottom.isNaN()) {
            MPDebugLog.LogE(TAG, "Rect left is ${rect.left}, which is not permitted")
            isValid = false

        } else if (rect.left > rect.right) {
            MPDebugLog.LogE(TAG, "Rect left (${rect.left}) is larger than right (${rect.right}), which is not permitted")
            isValid = false

        } else if (rect.top > rect.bottom) {
            MPDebugLog.LogE(TAG, "Rect top (${rect.top}) is larger than bottom (${rect.bottom}), which is not permitted")
            isValid = false
        }

        // A NaN edge, for example from a zero markerSize in calculateMarkerAnchor, or an inverted
        // rect, throws instead of being returned.
        if (!isValid) {
            throw IllegalStateException("Marker is not in a valid state: $markerState, rect: ${rect.toShortString()}")
        }
        return Geometries.rectangle(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Updates the GroundOverlay if necessary
     */
    fun resetGroundOverlay() {
        viewModel.propertyData.model2DImageId ?: return
        updates[Updates.OVERLAY_VISIBILITY] = { _, _ ->
            groundOverlay?.isVisible = viewModel.propertyData.isModel2DVisibility
        }
    }

    /**
     * Updates the label if necessary
     */
    fun resetLabel() {
        val label = viewModel.propertyData.label
        // A non-blank label is added to whatever is currently shown. setMarkerState may still
        // downgrade the result.
        if (markerState == MarkerState.INVISIBLE && !label.isNullOrBlank()) {
            if (viewModel.propertyData.iconOpacity == 0.0) {
                setMarkerState(MarkerState.LABEL)

            } else {
                setMarkerState(MarkerState.ICON_LABEL)
            }

        } else if (markerState == MarkerState.ICON && !label.isNullOrBlank()) {
            setMarkerState(MarkerState.ICON_LABEL)
        }

        updateSizes(viewModel)
        // Redraw the Icon w/ Label
        updates[Updates.UPDATE_ICON] = { _, _ ->
            updateIcon(true)
        }
    }

    /**
     * Updates the ViewState's marker if necessary
     */
    fun resetMarker() {
        var iconOpacity = viewModel.propertyData.iconOpacity
        // The state is derived from current data alone, and each branch queues a matching
        // visibility change.
        if (iconOpacity > 0 && !viewModel.propertyData.label.isNullOrBlank()) {
            setMarkerState(MarkerState.ICON_LABEL)
            updates[Updates.ICON_VISIBILITY] = { _, _ ->
                changeMarkerVisibility(true)
            }

        } else if (!viewModel.propertyData.label.isNullOrBlank()) {
            // Icon Opacity is zero.
            setMarkerState(MarkerState.LABEL)
            updates[Updates.ICON_VISIBILITY] = { _, _ ->
                changeMarkerVisibility(true)
            }

        } else if (iconOpacity > 0) {
            // Label is empty
            setMarkerState(MarkerState.ICON)
            updates[Updates.ICON_VISIBILITY] = { _, _ ->
                changeMarkerVisibility(true)
            }
        } else {
            // Both Icon Opacity and label is 0 or undefined
            setMarkerState(MarkerState.INVISIBLE)
            updates[Updates.ICON_VISIBILITY] = { _, _ ->
                changeMarkerVisibility(false)
            }
        }
    }

    /**
     * Updates the area of the ViewState if necessary
     */
    fun resetPolygon() {
        if (viewModel.propertyData.hasPolygon()) {
            updates[Updates.AREA_VISIBILITY] = { _, _ ->
                for (poly in polygons) {
                    poly.isVisible = viewModel.propertyData.isPolygonVisible
                }
            }
        }
    }

    /**
     * Updates `markerState` to show/hide the label.
     * Update marker to reflect the new Icon & Label
     */
    fun showLabel(show: Boolean) {
        if (show) {
            val label = viewModel.propertyData.label
            if (markerState == MarkerState.INVISIBLE && !label.isNullOrBlank()) {
                setMarkerState(MarkerState.LABEL)
            } else if (markerState == MarkerState.ICON && !label.isNullOrBlank()) {
                setMarkerState(MarkerState.ICON_LABEL)
            }

        } else {
            // Hiding the label drops ICON_LABEL to ICON, and drops both label states to INVISIBLE.
            if (markerState == MarkerState.LABEL || markerState == MarkerState.LABEL_ONLY) {
                setMarkerState(MarkerState.INVISIBLE)
            } else if (markerState == MarkerState.ICON_LABEL) {
                setMarkerState(MarkerState.ICON)
            }
        }
        // The bitmap is drawn here on the caller's thread. The queued updateIcon(true) then reuses
        // it instead of drawing again on the IO dispatcher.
        cachedBitmap = createBitmap()
        updateSizes(viewModel)
        // Redraw the Icon w/ Label
        updates[Updates.UPDATE_ICON] = { _, _ ->
            updateIcon(true)
        }
    }

    /**
     * Update the ViewState's marker so it has the new Icon & Label.
     * @param useCache A boolean flag determining whether or not to use the cached bitmap. If false,
     * createBitmap() will be invoked with more computation.
     */
    fun updateIcon(useCache: Boolean) {
        // Drawing runs on ioDispatcher. Marker changes are switched back to mainDispatcher.
        CoroutineScope(ioDispatcher).launch {
            val bitmap = if (useCache && cachedBitmap != null) {
                cachedBitmap
            } else {
                createBitmap()
            }
            // The cache is cleared after a single use, so the next updateIcon call draws a fresh
            // bitmap.
            cachedBitmap = null

            if (bitmap != null) {
                withContext(mainDispatcher) {
                    mapMarker.safeApply {
                        setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        setAnchor(anchor.first, anchor.second)
                        setInfoWindowAnchor(anchor.first, 0f)
                    }
                }
            } else {
                withContext(mainDispatcher) {
                    mapMarker.safeApply {
                        setIcon(null)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            isVisible = false
                        } else {
                            isVisible = false
                        }
                    }
                }
            }
        }
    }

    fun updateViewModel(viewModel: MPViewModel) {
        // Compare the new VM with the old one to figure out the diff.
        if (viewModel.propertyData.hasMarker() && mapMarker == null) {
            createMarkerOptions()
            updates[Updates.ADD_MARKER] = { _, map ->
                mapMarker = markerOptions?.let { map.addMarker(it) }
                mapMarker?.tag = id
            }
        }

        // Polygons
        if (viewModel.propertyData.hasPolygon()) {
            // floorIndex starts at Int.MAX_VALUE, so the first update for a polygon feature
            // normally rebuilds its polygons.
            if (viewModel.anchor.floorIndex != floorIndex || viewModel.geometry != this.viewModel.geometry) {
                // Existing map polygons are removed on the main dispatcher, and the list is
                // cleared inside the same coroutine.
                CoroutineScope(mainDispatcher).launch {
                    for (poly in polygons) {
                        poly.remove()
                    }
                    polygons.clear()
                }
                polygonOptions.clear()
                // Options are rebuilt inside the deferred action. When doUpdate runs it,
                // this.viewModel has already been replaced, so the new geometry and colors are
                // read.
                updates[Updates.ADD_POLYGON] = { currentViewModel, map ->
                    createPolygonOptions()
                    for (option in polygonOptions) {
                        option.visible(currentViewModel.propertyData.isPolygonVisible)
                        // Each polygon is added in its own coroutine on the main dispatcher.
                        // polygons fills in only once these run.
                        CoroutineScope(mainDispatcher).launch {
                            val poly = map.addPolygon(option)
                            poly.tag = id
                            polygons.add(poly)
                        }

                    }

                }

                // This is taken from the incoming view model, which replaces the current one at
                // the end of the method.
                floorIndex = viewModel.anchor.floorIndex
            }
        }

        // 2D Models
        if (viewModel.propertyData.model2DImageId != null) {
            if (viewModel.propertyData.model2DImageId != this.viewModel.propertyData.model2DImageId) {
                // Remove old overlay
                CoroutineScope(mainDispatcher).launch {
                    groundOverlay?.remove()
                }
                // Add the new Overlay
                updates[Updates.ADD_GROUNDOVERLAY] = { _, map ->
                    create2DModelOptions()
                    groundOverlayOptions?.let {
                        CoroutineScope(mainDispatcher).launch {
                            groundOverlay = map.addGroundOverlay(it)?.apply {
                                tag = id
                            }
                        }
                    }
                }
            }
        }

        if (viewModel.propertyData.isModel2DVisibility != this.viewModel.propertyData.isModel2DVisibility) {
            if (viewModel.propertyData.isModel2DVisibility) {
                updates[Updates.OVERLAY_VISIBILITY] = { _, _ ->
                    groundOverlay?.isVisible = true
                }

            } else {
                updates[Updates.OVERLAY_VISIBILITY] = { _, _ ->
                    groundOverlay?.isVisible = false
                }
            }
        }

        val isIconUrlSame = viewModel.iconId == this.viewModel.iconId

        // Any change to the icon, its opacity, the label or the formatted label requires a redraw.
        if (!isIconUrlSame ||
            viewModel.propertyData.iconOpacity != this.viewModel.propertyData.iconOpacity ||
            viewModel.propertyData.label != this.viewModel.propertyData.label ||
            viewModel.propertyData.formattedLabel != this.viewModel.propertyData.formattedLabel
        ) {
            // Calculate the size of the label only if the label itself was changed
            if (viewModel.propertyData.label != this.viewModel.propertyData.label ||
                viewModel.propertyData.formattedLabel != this.viewModel.propertyData.formattedLabel
            ) {
                // The label size is recomputed only when the text changes, because calcLabelRect
                // draws the whole label to measure it. updateSizes does not recompute it once it
                // is set.
                labelSize = calcLabelRect(viewModel)
            }
            updateSizes(viewModel)
            // Redraw the Icon w/ Label
            updates[Updates.UPDATE_ICON] = { _, _ ->
                updateIcon(false)
            }
        }

        // A selected view model is always shown, even if its own data marks it invisible.
        if (viewModel.propertyData.isVisible != this.viewModel.propertyData.isVisible || viewModel.isSelected) {
            if (viewModel.propertyData.isVisible || viewModel.isSelected) {
                updates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(true)
                }
            } else {
                updates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(false)
                }
            }
        }

        if (!viewModel.anchor.equals(this.viewModel.anchor)) {
            // The old anchor is captured now because this.viewModel is replaced at the end of this
            // method, before the action runs. The action itself receives the new view model as
            // currentViewModel.
            val oldAnchor = this.viewModel.anchor
            updates[Updates.MARKER_ANCHOR] = { currentViewModel, _ ->
                setPosition(currentViewModel, oldAnchor)
            }
        }

        if (viewModel.propertyData.isPolygonVisible != this.viewModel.propertyData.isPolygonVisible) {
            if (viewModel.propertyData.isPolygonVisible) {
                updates[Updates.AREA_VISIBILITY] = { _, _ ->
                    for (poly in polygons) {
                        poly.isVisible = true
                    }
                }

            } else {
                updates[Updates.AREA_VISIBILITY] = { _, _ ->
                    for (poly in polygons) {
                        poly.isVisible = false
                    }
                }
            }
        }

        // Style changes are queued whether the polygons are shown or hidden.
        if (viewModel.propertyData.hasPolygon()) {
            if (viewModel.propertyData.fillColor != this.viewModel.propertyData.fillColor) {
                updates[Updates.AREA_FILL_COLOR] = { currentViewModel, _ ->
                    for (poly in polygons) {
                        poly.fillColor = Utils.getColorInt(
                            currentViewModel.propertyData.fillColor,
                            currentViewModel.propertyData.fillOpacity.toFloat()
                        )
                    }
                }
            }
            if (viewModel.propertyData.fillOpacity != this.viewModel.propertyData.fillOpacity) {
                // Fill color and fill opacity share one key, so a change to either queues a single
                // action. That action recomputes the fill from both current values.
                updates[Updates.AREA_FILL_COLOR] = { currentViewModel, _ ->
                    for (poly in polygons) {
                        poly.fillColor = Utils.getColorInt(
                            currentViewModel.propertyData.fillColor,
                            currentViewModel.propertyData.fillOpacity.toFloat()
                        )
                    }
                }
            }
            if (viewModel.propertyData.strokeColor != this.viewModel.propertyData.strokeColor) {
                updates[Updates.AREA_STROKE_COLOR] = { currentViewModel, _ ->
                    for (poly in polygons) {
                        poly.strokeColor = Utils.getColorInt(
                            currentViewModel.propertyData.strokeColor,
                            currentViewModel.propertyData.strokeOpacity.toFloat()
                        )
                    }
                }
            }
            if (viewModel.propertyData.strokeOpacity != this.viewModel.propertyData.strokeOpacity) {
                // Stroke color and stroke opacity share one key, in the same way as the fill.
                updates[Updates.AREA_STROKE_COLOR] = { currentViewModel, _ ->
                    for (poly in polygons) {
                        poly.strokeColor = Utils.getColorInt(
                            currentViewModel.propertyData.strokeColor,
                            currentViewModel.propertyData.strokeOpacity.toFloat()
                        )
                    }
                }
            }
            if (viewModel.propertyData.strokeWidth != this.viewModel.propertyData.strokeWidth) {
                updates[Updates.AREA_STROKE_WIDTH] = { currentViewModel, _ ->
                    for (poly in polygons) {
                        poly.strokeWidth = currentViewModel.propertyData.strokeWidth!!.toFloat()
                    }
                }
            }
        }

        // Finally, save the target view model
        this.viewModel = viewModel
        // setMarkerState validates the requested state against the new data. It falls back to ICON
        // when the label is blank, to LABEL when iconOpacity is 0, and to INVISIBLE when neither
        // applies.
        setMarkerState(MarkerState.ICON_LABEL)
    }

    /**
     * Static helpers for drawing and measuring ViewState markers
     */
    companion object Utils {

        /**
         * Helper for drawing the label of a ViewState, optionally next to its icon
         */
        fun drawLabel(
            content: String,
            icon: Bitmap?,
            showHalo: Boolean,
            textSize: Int,
            textColor: String,
            typeface: Typeface,
            badgeWidth: Int
        ): Bitmap {
            val paint = Paint()
            paint.alpha = 255
            paint.textSize = MapRenderer.getInPixels(textSize).toFloat()
            paint.color = Color.parseColor(textColor)
            paint.isFakeBoldText = true
            paint.isAntiAlias = true

            if (showHalo) {
                // A white halo with a 5 px blur and no offset.
                paint.setShadowLayer(5f, 0f, 0f, Color.WHITE)
            }
            paint.typeface = typeface
            // This replaces the color set above and always uses full alpha, whatever alpha the
            // string carries.
            paint.color = getColorInt(textColor, 1f)


            val text = buildString {
                val labels = content.split("\n")
                for (i in labels.indices) {
                    // Each line is trimmed of spaces and control characters, while the line breaks
                    // are kept.
                    append(labels[i].trim { it <= ' ' })
                    if (i != labels.size - 1) {
                        append("\n")
                    }
                }
            }

            // Multi-line labels are measured by their widest line
            val multiline = text.split("\n").size > 1

            var bounds =
                if (multiline) {
                    Rect()

                } else {
                    Rect()
                }

            if (multiline) {
                // Multi-line labels are measured by their widest line, which is also used for
                // centering.
                for (s in text.split("\n")) {
                    val b = Rect()
                    paint.getTextBounds(s, 0, s.length, b)
                    if (b.width() > bounds.width()) {
                        bounds = b
                    }
                }
            } else {
                paint.getTextBounds(text, 0, text.length, bounds)
            }

            // 5 px of padding. Example: a 40x40 icon and 60x20 text give a 105x40 bitmap with the
            // text area at (45, 0, 105, 40).
            var bitmapWidth = bounds.width() + 5
            var bitmapHeight: Int

            val textBounds: Rect
            if (icon != null) {
                bitmapWidth += icon.width
                bitmapHeight = max(icon.height, bounds.height())
                textBounds = Rect(icon.width + 5, 0, bitmapWidth, bitmapHeight)
            } else {
                bitmapHeight = bounds.height()
                textBounds = Rect(0, 0, bitmapWidth, bitmapHeight)
            }


            val h = (paint.descent() - paint.ascent()).toInt()
            if (multiline) {
                val numLines = text.split("\n").size
                if (icon != null) {
                    // Example: 3 lines with h = 20 and descent 5 give a height of 65.
                    bitmapHeight = max(icon.height, numLines * h + paint.descent().toInt())
                } else {
                    bitmapHeight = paint.descent().toInt() + numLines * h
                }
            }

            // Bitmap.createBitmap rejects a zero dimension, so the height is kept at least 1. The
            // width is always at least 5.
            val output = Bitmap.createBitmap(bitmapWidth, if (bitmapHeight != 0) bitmapHeight else 1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            // getTextBounds is relative to the baseline, so subtracting its center from the area's
            // center gives the draw origin.
            var x = textBounds.exactCenterX() - bounds.exactCenterX()
            var y = textBounds.exactCenterY() - bounds.exactCenterY()

            if (multiline) {
                for (s in text.split("\n")) {
                    canvas.drawText(s, x, y, paint)
                    y += h
                }
            } else {
                // Shifted left by half the badge width.
                canvas.drawText(text, x - badgeWidth / 2, y, paint)
            }

            if (icon != null) {
                x = 0f
                y = if (multiline) y / 2 - (textBounds.exactCenterY() - bounds.exactCenterY()) else 0f
                canvas.drawBitmap(icon, x, y, paint)
            }

            return output
        }

        /**
         * Returns a color int from a hex string
         * @param color The html color hex string to convert to a color int
         * @param opacity The [0-1] value used to determine the alpha channel of the color
         */
        fun getColorInt(color: String, opacity: Float): Int {
            // require in setAlphaComponent also throws IllegalArgumentException, so an opacity
            // outside 0..1 is caught here too. Both an unparseable color and a bad opacity yield
            // 0, a fully transparent color. Example: "#FF0000" at 0.5 gives alpha round(127.5) =
            // 128, so 0x80FF0000.
            return try {
                setAlphaComponent(Color.parseColor(color), (255 * opacity).roundToInt())
            } catch (e: IllegalArgumentException) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogE("ViewState", "Was not able to parse color $color")
                }
                0
            }
        }

        /**
         * Returns the horizontal anchor, as a fraction of [markerSize], that points at [anchor] within an icon
         * of width [iconSize] drawn at the start of the marker.
         *
         * @param includeMargin: Boolean determining whether or not a margin will be added when calculating the marker anchor
         */
        fun calculateMarkerAnchor(markerSize: Int, iconSize: Int, anchor: Float, includeMargin: Boolean = false): Float {
            // The result is a Float divided by an Int, so a markerSize of 0 gives Infinity or NaN
            // rather than an exception. Example: markerSize 100, iconSize 40, anchor 0.5 gives
            // 0.2; with the margin it gives (20 + 5) / 100 = 0.25.
            return (iconSize * anchor + if (includeMargin) 5 else 0) / markerSize
        }

        /**
         * Returns the larger of the two values, the one that is not null, or 0 if both are null.
         */
        fun maxOrZero(f1: Float?, f2: Float?): Float {
            // This returns the non-null value, or 0 if both are null.
            return if (f1 == null || f2 == null) {
                f1 ?: f2 ?: 0f
            } else {
                max(f1, f2)
            }
        }

        fun plusCoerceValue(f1: Float?, f2: Float?): Float {
            return if (f1 == null || f2 == null) {
                // This returns the non-null value, or 0 if both are null.
                f1 ?: f2 ?: 0f
            } else {
                f2 + f1
            }
        }

        /**
         * Returns a color associated with a particular alpha value.
         *
         * @param color  The color constant
         * @param alpha    The alpha value, which must be within the range 0-255 inclusive.
         * @return A value for a color with the appropriate alpha set.
         */
        fun setAlphaComponent(color: Int, alpha: Int): Int {
            // Example: 0xFF336699 with alpha 128 gives 0x80336699.
            require((alpha in 0..255)) { "alpha must be between 0 and 255." }
            return (color and 0x00ffffff) or (alpha shl 24)
        }
    }

    // ---------------------------------------
    // Private helper Methods
    // ---------------------------------------

    private fun create2DModelOptions() {
        val model2DBitmap = viewModel.model2DImage
        groundOverlayOptions = if (model2DBitmap != null) {
            // Calculate default zIndex and stack
            GroundOverlayOptions()
                .bearing(viewModel.propertyData.model2DBearing.toFloat())
                .position(
                    LatLng(viewModel.anchor.lat, viewModel.anchor.lng),
                    viewModel.propertyData.model2DWidthMeters.toFloat(),
                    viewModel.propertyData.model2DHeightMeters.toFloat()
                )
                .zIndex(
                    round(
                        (ZINDEX_RANGE_FOR_2D_MODELS.upper - viewModel.geometry.area)
                            .rem(ZINDEX_RANGE_FOR_2D_MODELS.lower)
                            .plus(ZINDEX_RANGE_FOR_2D_MODELS.lower)
                    )
                )
                .clickable(true)
                .image(BitmapDescriptorFactory.fromBitmap(model2DBitmap))
        } else {
            null
        }
    }

    /**
     * Creates a bitmap with the necessary label and marker icon, and updates the anchor
     */
    internal fun createBitmap(): Bitmap? {
        // Without an icon image the ICON state returns null, and the label states draw the label alone.
        val icon = viewModel.image
        val bitmap: Bitmap?

        when (markerState) {
            MarkerState.ICON_LABEL -> {
                if (viewModel.propertyData.formattedLabel == null && viewModel.propertyData.label == null) {
                    // markerState is set directly rather than through setMarkerState, so no
                    // visibility update is queued. The recursion ends because the ICON and
                    // INVISIBLE branches do not recurse.
                    markerState = MarkerState.ICON
                    return createBitmap()
                }
                bitmap = Utils.drawLabel(
                    content = viewModel.propertyData.formattedLabel ?: viewModel.propertyData.label!!,
                    icon = icon,
                    showHalo = viewModel.isShowLabelHalo,
                    textSize = viewModel.labelTextSize,
                    textColor = viewModel.labelColor,
                    typeface = viewModel.labelTypeface,
                    badgeWidth = viewModel.propertyData.badgeWidth!!.toInt()
                )
                // The x anchor lands on the icon's center rather than the center of the whole
                // bitmap. Example: a 100 px wide bitmap with a 40 px icon gives 0.2.
                anchor = Pair(
                    //x
                    Utils.calculateMarkerAnchor(bitmap.width, icon?.width ?: 0, anchor = 0.5f),
                    //y
                    0.5f
                )
            }

            MarkerState.ICON -> {
                bitmap = icon
                anchor = Pair(0.5f, 0.5f)
            }

            MarkerState.LABEL, MarkerState.LABEL_ONLY -> {
                if (viewModel.propertyData.formattedLabel == null && viewModel.propertyData.label == null) {
                    markerState = MarkerState.INVISIBLE
                    return createBitmap()
                }
                bitmap = Utils.drawLabel(
                    content = viewModel.propertyData.formattedLabel ?: viewModel.propertyData.label!!,
                    icon = null,
                    showHalo = viewModel.isShowLabelHalo,
                    textSize = viewModel.labelTextSize,
                    textColor = viewModel.labelColor,
                    typeface = viewModel.labelTypeface,
                    badgeWidth = 0
                )
                // For LABEL_ONLY the anchor is negative, which puts the label to the right of the
                // marker position where the icon would otherwise sit. Example: a 100 px wide
                // bitmap and a 40 px icon give -0.2.
                anchor = Pair(
                    if (markerState == MarkerState.LABEL_ONLY) {
                        -Utils.calculateMarkerAnchor(bitmap.width, icon?.width ?: 0, 0.5f)
                    } else {
                        0.5f
                    },
                    0.5f
                )
            }

            MarkerState.INVISIBLE -> {
                bitmap = null
            }
        }
        return bitmap
    }

    /**
     * Animates the marker's position when its anchor moves on the same floor
     */
    private val animator = ValueAnimator()

    private fun animateMarker(startPosition: LatLng, endPosition: LatLng) {
        // The animator is shared, so listeners from earlier calls are removed before the new one
        // is added.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener {
            val fraction = it.animatedFraction
            val latLng = MPFastSphericalUtils.interpolate(endPosition.toMPLatLng(), startPosition.toMPLatLng(), fraction.toDouble())
            mapMarker.safeApply {
                position = latLng.toLatLng()
            }
        }

        // These methods configure the animation
        animator.setFloatValues(0f, 1f)
        // Duration is in milliseconds.
        animator.duration = 1000
        animator.start()
    }

    private fun createMarkerOptions() {
        // This uses the same area-based stacking as the 2D models, in the location marker range.
        val zValue = round(
            (ZINDEX_RANGE_FOR_LOCATION_MARKERS.upper - viewModel.geometry.area)
                .rem(ZINDEX_RANGE_FOR_LOCATION_MARKERS.lower)
                .plus(ZINDEX_RANGE_FOR_LOCATION_MARKERS.lower)
        )

        val bitmap = createBitmap()

        // The icon and anchor come from the createBitmap call above, which sets anchor, so that
        // call must come first. The marker stays hidden until an ICON_VISIBILITY update shows it.
        markerOptions = MarkerOptions()
            .visible(false) // Invisible by default
            .icon(if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null)
            .position(viewModel.anchor.latLng.toLatLng())
            .zIndex(zValue)
            .title(viewModel.propertyData.label)
            .anchor(anchor.first, anchor.second)
            .infoWindowAnchor(anchor.first, 0f)
    }

    /**
     * Transforms a Map Data MPViewModel's set of polygon options into a cosmetically agnostic collection.
     */
    private fun createPolygonOptions() {
        polygonOptions.clear()

        val geometry = viewModel.geometry
        if (geometry is MPPolygonGeometry) {
            val paths = geometry.gmsPath
            if (paths.isEmpty()) {
                return
            }

            // Calculate default zIndex and stack
            val zValue = round(
                (ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.upper - viewModel.geometry.area).absoluteValue
                    .rem(ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.lower)
                    .plus(ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.lower)
            )

            // Construct options
            // note: Single polygon options
            val options = PolygonOptions()
                .visible(false) // Invisible by default
                .addAll(paths[0].toLatLngList())
                .fillColor(
                    Utils.getColorInt(
                        viewModel.propertyData.fillColor,
                        viewModel.propertyData.fillOpacity!!.toFloat()
                    )
                )
                .strokeColor(
                    Utils.getColorInt(
                        viewModel.propertyData.strokeColor,
                        viewModel.propertyData.strokeOpacity!!.toFloat()
                    )
                )
                .strokeWidth(viewModel.propertyData.strokeWidth!!.toFloat())
                .zIndex(zValue)
                .clickable(false)

            // The first path is the outer ring, and every later path becomes a hole.
            for (path in paths.drop(1)) {
                options.addHole(path.toLatLngList())
            }

            polygonOptions.add(options)
        }

        /**
         * note: Multiple polygon options
         */
        if (geometry is MPMultiPolygonGeometry) {
            // All parts share one zIndex, because it is derived from the area of the whole
            // geometry. An empty part is skipped, and later parts are still added.
            for (polygonGeometry in geometry.toMPPolygonGeometries()) {
                val paths = polygonGeometry.gmsPath
                if (paths.isEmpty()) {
                    continue
                }
                // Calculate default zIndex and stack
                val zValue = round(
                    (ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.upper - viewModel.geometry.area).absoluteValue
                        .rem(ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.lower)
                        .plus(ZINDEX_RANGE_FOR_POLYGON_OVERLAYS.lower)
                )

                // Construct options
                if (viewModel.propertyData.fillColor == null) {
                    // Without a fill color, no part of a multi-polygon gets options.
                    continue
                }

                val options = PolygonOptions()
                    .visible(false) // Invisible by default
                    .addAll(paths[0].toLatLngList())
                    .fillColor(
                        Utils.getColorInt(
                            viewModel.propertyData.fillColor,
                            viewModel.propertyData.fillOpacity!!.toFloat()
                        )
                    )
                    .strokeColor(
                        Utils.getColorInt(
                            viewModel.propertyData.strokeColor,
                            viewModel.propertyData.strokeOpacity!!.toFloat()
                        )
                    )
                    .strokeWidth(viewModel.propertyData.strokeWidth!!.toFloat())
                    .zIndex(zValue)
                    .clickable(false)

                for (path in paths.drop(1)) {
                    options.addHole(path.toLatLngList())
                }
                polygonOptions.add(options)
            }
        }
    }

    private fun setPosition(viewModelCurrent: MPViewModel, viewModelTarget: MPPoint) {
        val targetItem = viewModelCurrent.anchor
        // If the animation is active
        var currentPosition: MPPoint? = null

        // An animation already in progress is stopped, and its current marker position becomes the
        // new start point, so the marker does not jump back to its old anchor.
        if (animator.isRunning) {
            animator.removeAllUpdateListeners()
            animator.cancel()
            animator.end()
            val markerPos = marker?.position
            if (markerPos != null) {
                currentPosition = MPPoint(markerPos.latitude, markerPos.longitude)
            }
        }
        // A floor change moves the marker at once. Only moves within one floor are animated.
        if (targetItem.floorIndex != viewModelTarget.floorIndex) {
            mapMarker.safeApply { position = targetItem.latLng.toLatLng() }
        } else {
            if (currentPosition != null) {
                animateMarker(targetItem.latLng.toLatLng(), currentPosition.latLng.toLatLng())
            } else {
                animateMarker(targetItem.latLng.toLatLng(), viewModelTarget.latLng.toLatLng())
            }
        }
    }

    /**
     * Used for setting the current MarkerState defined over the ViewState, while assuring some new variables can't
     * have bad values.
     */
    private fun setMarkerState(newState: MarkerState) {

        // Each state is accepted only if the data can show it, otherwise it falls back. The chain
        // is at most three calls deep and always ends in a valid state.
        when (newState) {
            MarkerState.ICON_LABEL -> {
                if (viewModel.propertyData.iconOpacity > 0 && !viewModel.propertyData.label.isNullOrBlank()) {
                    markerState = MarkerState.ICON_LABEL
                } else
                    when {
                        viewModel.propertyData.iconOpacity > 0 -> setMarkerState(MarkerState.ICON)
                        else -> setMarkerState(MarkerState.LABEL)
                    }
            }

            MarkerState.ICON -> {
                if (viewModel.propertyData.iconOpacity > 0) {
                    markerState = MarkerState.ICON

                } else {
                    setMarkerState(MarkerState.INVISIBLE)
                }
            }

            MarkerState.LABEL -> {
                if (!viewModel.propertyData.label.isNullOrBlank()) {
                    markerState = MarkerState.LABEL

                } else {
                    setMarkerState(MarkerState.INVISIBLE)
                }
            }

            MarkerState.INVISIBLE -> {
                markerState = MarkerState.INVISIBLE
                // Every transition to INVISIBLE queues a hide. The other states leave visibility
                // to their callers.
                updates[Updates.ICON_VISIBILITY] = { _, _ ->
                    changeMarkerVisibility(false)
                }
            }

            MarkerState.LABEL_ONLY -> {
                if (!viewModel.propertyData.label.isNullOrBlank()) {
                    markerState = MarkerState.LABEL_ONLY

                } else {
                    setMarkerState(MarkerState.INVISIBLE)
                }
            }
        }
    }

    private fun updateSizes(viewModel: MPViewModel) {
        // The icon counts as zero-size when there is no image or iconOpacity is exactly 0.
        iconSize = viewModel.image.let {
            if (it != null && viewModel.propertyData.iconOpacity != 0.0) {
                RectF(0f, 0f, it.width.toFloat(), it.height.toFloat())

            } else {
                RectF()
            }
        }

        // The label is measured only once here. Later text changes are measured in
        // updateViewModel.
        if (!::labelSize.isInitialized) {
            labelSize = calcLabelRect(viewModel)
        }

        // Widths add and heights take the maximum. Example: a 40x40 icon and a 60x20 label give a
        // 100x40 marker.
        markerSize = RectF(
            0f,
            0f,
            Utils.plusCoerceValue(iconSize.right, labelSize.right),
            Utils.maxOrZero(iconSize.bottom, labelSize.bottom)
        )
    }
}
