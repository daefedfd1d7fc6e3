/*
 * Draws location view models on a Google Map and keeps a polygon overlay on the selected one.
 * Every step works on the shared viewStates map of ViewState objects keyed by model id.
 * renderLocations hides the previous markers and updates the selection. It then launches three
 * jobs: pushing the new models into their view states, creating or reusing map objects, and,
 * unless overlap is allowed, hiding colliding icons and labels with an R-tree of screen
 * rectangles. The jobs report back through four AtomicBoolean flags and two conditions of one
 * ReentrantLock, which renderLocations waits on in two stages before resetting them all for the
 * next call.
 */
package com.quadarix.googlemaps.internal

import android.graphics.Point
import android.graphics.RectF
import com.github.davidmoten.rtree.Entries
import com.github.davidmoten.rtree.Entry
import com.github.davidmoten.rtree.RTree
import com.github.davidmoten.rtree.geometry.Rectangle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.quadarix.core.MPClusterViewModel
import com.quadarix.core.MPCollisionHandling
import com.quadarix.core.MPDebugLog
import com.quadarix.core.MPLocationViewModel
import com.quadarix.core.MPMapRendererConfig
import com.quadarix.core.MPPolygonGeometry
import com.quadarix.core.MPViewModel
import com.quadarix.googlemaps.MPProjection
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toLatLngList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class MapRenderer(
    private val mMap: GoogleMap,
    provider: MapProvider,
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {

        /**
         * Kept in the companion, so it is shared by every renderer; each constructed renderer
         * overwrites it with its provider's density.
         */
        private var screenDensity: Float? = 1.0f

        /**
         * Scales dp by the stored density and truncates the result, e.g. density 2.5 gives 16 dp
         * -> 40 px and 15 dp -> 37 px (37.5 truncated).
         */
        internal fun getInPixels(uiValueInDp: Int): Int =
            (screenDensity!! * uiValueInDp).toInt()

    }

    /**
     * Polygon currently drawn on the map for the selected model; it is replaced or removed on the
     * main dispatcher.
     */
    internal var selectionOverlay: Polygon? = null
    /**
     * The model the overlay was drawn for, compared with == in updateSelection to skip redrawing,
     * and used by the collision rules to let a selected location win.
     */
    private var selectedViewModel: MPViewModel? = null
    /**
     * Set only by clear and never reset here, so later renders stop at their first destroyed
     * check.
     */
    private var destroyed = false
    /**
     * Taken from the config at the start of each render; sortMarkerIcons uses it to turn anchors
     * into screen points.
     */
    private lateinit var mCurrentProjection: Projection
    var currentConfig: MPMapRendererConfig? = null

    /**
     * Models of the last completed render, so the next render can hide their markers too.
     */
    private var locationViewModels: MutableList<MPViewModel> = ArrayList()
    /**
     * One ViewState per model id, reused across renders so existing map objects are kept.
     */
    val viewStates = HashMap<String, ViewState>()
    /**
     * The screen points of the location view models
     */
    private val screenPoints = HashMap<String, Point>()
    /**
     * Coordination between the background threads and the main thread
     */
    val lock = ReentrantLock()
    /**
     * Awaited by renderLocations until both updatesReady and markersAdded are set.
     */
    private val markersCondition = lock.newCondition()
    /**
     * Awaited by renderLocations until both visibilityReady and hidesReady are set; hideMarkers
     * signals it, and it is not private, so code outside this class can signal it too.
     */
    val labelsCondition = lock.newCondition()

    /** atomic boolean used by the background threads */

    /**
     * Has a new view model been set on the marker (in the background thread)?
     */
    private val updatesReady = AtomicBoolean(false)
    /**
     * Is the RTree computed, and have the collision handling rules been applied (or skipped)?
     */
    private val markersAdded = AtomicBoolean(false)
    /**
     * Is the visibility of the rendered markers ready?
     */
    val visibilityReady = AtomicBoolean(false)
    /**
     * Have the old markers been hidden?
     */
    private val hidesReady = AtomicBoolean(false)

    init {
        screenDensity = provider.screenDensity
    }

    /**
     * Only polygon geometry gets an overlay: the first path is the outer ring and every following
     * path becomes a hole.
     */
    private suspend fun drawSelection(model: MPViewModel, config: MPMapRendererConfig) {
        val selection = if (model.geometry is MPPolygonGeometry) {
            val gmsPath = (model.geometry as MPPolygonGeometry).gmsPath
            // An empty path returns before the old overlay is touched, so any previous selection
            // stays drawn.
            if (gmsPath.isEmpty()) {
                return
            }

            var polygon =
                PolygonOptions().clickable(true)
                    .addAll(gmsPath[0].toLatLngList())

            // The selection display rule's colour, opacity and stroke width are all
            // force-unwrapped, so each must be set in the config when a polygon model is selected.
            polygon = polygon.fillColor(
                Utils.convertColorInt(
                    config.selectionDisplayRule.polygonFillColor!!,
                    config.selectionDisplayRule.polygonFillOpacity!!
                )!!
            )
                .strokeColor(
                    Utils.convertColorInt(
                        config.selectionDisplayRule.polygonStrokeColor!!,
                        config.selectionDisplayRule.polygonStrokeOpacity!!
                    )!!
                )
                .strokeWidth(config.selectionDisplayRule.polygonStrokeWidth!!)
                .zIndex(20000f)
                .geodesic(false)

            for (path in gmsPath.drop(1)) {
                polygon.addHole(path.toLatLngList())
            }
            // Any other geometry yields null, which removes the old overlay without drawing a new
            // one.
            polygon
        } else {
            null
        }

        // Map objects may only be changed on the main thread, so the swap happens there once the
        // options are built.
        withContext(mainDispatcher) {
            selectionOverlay?.remove()
            selectionOverlay = selection?.let { mMap.addPolygon(it) }
        }
    }

    /**
     * Destroys and drops every view state; a render already in progress sees destroyed at its next
     * check and clears its own lists when it ends.
     */
    internal fun clear() {
        destroyed = true
        for (viewSet in viewStates.entries) {
            viewSet.value.destroy()
        }
        viewStates.clear()
    }

    internal fun getMarker(locationId: String): Marker? = viewStates[locationId]?.marker

    internal suspend fun renderLocations(
        locationViewModels: MutableList<MPViewModel>,
        config: MPMapRendererConfig
    ) {
        // Render the locations on the IO dispatcher, only handing the map work to the main thread.
        withContext(ioDispatcher) {
            // Stored before the destroyed check, so selectLocation has a config even when this
            // render returns early.
            currentConfig = config

            if (destroyed) {
                return@withContext
            }
            mCurrentProjection = (config.projection as MPProjection).projection

            // Previous and new models together, so markers from the last render are hidden as well
            // as those about to be redrawn.
            // They are hidden before the new models' visibility is reset below.
            val allModels = this@MapRenderer.locationViewModels + locationViewModels.toSet()
            withContext(mainDispatcher) {
                hideMarkers(allModels)
            }
            // Only the first selected model counts; if none is selected the existing overlay is
            // cleared.
            updateSelection(locationViewModels.firstOrNull { it.isSelected }, config)

            if (destroyed) {
                return@withContext
            }
            resetMarkerVisibility(locationViewModels)
            // The launched jobs are not joined; their completion is only seen through the flags
            // awaited below.
            ioScope().launch {
                computeUpdates(locationViewModels)
            }
            // With ALLOW_OVERLAP, or when the debug log asks to render everything, no collision
            // pass runs, so markersAdded is set at once to let the first wait finish.
            if (!config.collisionHandling.ofType(MPCollisionHandling.ALLOW_OVERLAP) && !MPDebugLog.isRenderAll()) {
                ioScope().launch {
                    sortMarkerIcons(locationViewModels, config.collisionHandling)
                }
            } else {
                markersAdded.set(true)
            }
            mainScope().launch {
                addMarkers(locationViewModels)
            }

            // Wait for the view models to be updated and the collision handling rules to be applied
            lock.withLock {
                while (!updatesReady.get() || !markersAdded.get()) {

                    try {
                        markersCondition.await()
                    } catch (ignored: InterruptedException) {
                        // On interrupt the render stops without drawing; the flags are still reset
                        // below.
                        return@withContext
                    }
                }
            }
            if (destroyed) {
                return@withContext
            }

            withContext(mainDispatcher) {
                // Runs only after both jobs are done, so doUpdate sees the new models and the
                // collision decisions.
                doRender(locationViewModels)
            }

            // Wait until the old markers are hidden and visibilityReady is set.
            lock.withLock {
                while (!visibilityReady.get() || !hidesReady.get()) {
                    try {
                        labelsCondition.await()
                    } catch (ignored: InterruptedException) {
                        return@withContext
                    }
                }
            }
        }

        // All four flags go back to false so the next render waits for fresh signals.
        visibilityReady.set(false)
        markersAdded.set(false)
        updatesReady.set(false)
        hidesReady.set(false)

        // A destroyed renderer forgets both its models and its view states; otherwise these models
        // become the previous set for the next render.
        if (destroyed) {
            this.locationViewModels.clear()
            viewStates.clear()
        } else {
            this.locationViewModels = locationViewModels
        }
    }

    /**
     * Passing null does nothing. If no view state exists for the id, updateSelection receives null
     * and clears the current selection.
     */
    suspend fun selectLocation(locationId: String, locationViewModel: MPLocationViewModel?) {
        val viewState = viewStates[locationId]
        if (locationViewModel != null) {
            viewState?.updateViewModel(locationViewModel)
            viewState?.updateIcon(false)

            withContext(mainDispatcher) {
                // The marker is made visible before the selection is updated, so the selected
                // location shows even if the collision pass hid it.
                viewState?.changeMarkerVisibility(true)
                if (currentConfig != null) {
                    updateSelection(viewState?.viewModel, currentConfig!!)
                }
            }
        }
    }

    /**
     * Used by REMOVE_LABEL_FIRST. The query results include the model itself, so one result means
     * nothing overlaps. Only the first matching branch applies to each pair.
     */
    private fun hideOverlappingLabels(model: MPViewModel, visibleModels: List<MPViewModel>) {
        if (visibleModels.size <= 1) {
            return
        }

        val viewState = viewStates[model.id]
        // A model already hidden by an earlier, higher-priority model no longer hides others.
        if (viewState != null && !viewState.isVisible) {
            return
        }
        val screenPoint = screenPoints[model.id]
        val ownIcon = viewState?.iconMarkerToRectF(screenPoint)
        val ownLabel = viewState?.labelMarkerToRect(screenPoint)
        for (otherModel in visibleModels) {
            if (otherModel == model) {
                continue
            }
            val otherViewState = viewStates[otherModel.id]
            if (otherViewState == null || !otherViewState.isVisible) {
                continue
            }

            val otherScreenPoint = screenPoints[otherModel.id]
            val otherIcon = otherViewState.iconMarkerToRectF(otherScreenPoint)
            val otherLabel = otherViewState.labelMarkerToRect(otherScreenPoint)

            when {
                // Icon over icon: the other whole marker goes, but only if this model's icon is
                // not fully transparent.
                ownIcon != null && otherIcon != null && RectF.intersects(ownIcon,
                    otherIcon
                ) && model.propertyData.iconOpacity != 0.0 -> {
                    /*
                     * Hide the other markers marker as it is not needed to show both
                     */
                    otherViewState.hideMarker()
                }
                // The other icon covers this label: a selected model removes the other marker, any
                // other model drops its own label.
                otherIcon != null && ownLabel!= null && RectF.intersects(otherIcon, ownLabel)
                        && otherModel.propertyData.iconOpacity != 0.0 -> {
                    /*
                     * The other icon is overlapping this label
                     */
                    if (model == selectedViewModel) {
                        /*
                         * If this location is selected, then fully hide the other marker
                         */
                        otherViewState.hideMarker()
                    } else {
                        viewState?.showLabel(false)
                    }
                }
                // Labels overlap: the other label is hidden and this one stays.
                ownLabel != null && otherLabel != null && RectF.intersects(ownLabel, otherLabel) -> {
                    /*
                     * If the labels overlap, hide the other label
                     */
                    otherViewState.showLabel(false)
                }
                // This icon covers the other label: this model's own label is hidden.
                ownIcon != null && otherLabel != null && RectF.intersects(ownIcon, otherLabel)
                        && model.propertyData.iconOpacity != 0.0 -> {
                    viewState?.showLabel(false)
                }
            }
        }
    }

    /**
     * Used by REMOVE_ICON_AND_LABEL: every other still-visible model found near this one is hidden
     * completely, with no rectangle test beyond the R-tree query.
     */
    private fun hideOverlappingMarkers(model: MPViewModel, visibleModels: List<MPViewModel>) {
        val viewState = viewStates[model.id]
        if (viewState != null && !viewState.isVisible) {
            return
        }
        for (otherModel in visibleModels) {
            if (model == otherModel) {
                continue
            }
            val otherViewState = viewStates[otherModel.id]
            if (otherViewState == null || !otherViewState.isVisible) {
                continue
            }

            /*
             * Hide the other markers marker as it is not needed to show both
             */
            otherViewState.hideMarker()
        }
    }

    /**
     * Runs on the IO dispatcher, alongside computeUpdates and addMarkers. It records screen points
     * for every anchored model, puts the visible ones in an R-tree, then walks them in priority
     * order applying the configured rule. It always ends by setting markersAdded and signalling.
     */
    private fun sortMarkerIcons(
        viewModels: List<MPViewModel>,
        collisionHandling: MPCollisionHandling
    ) {
        val entries = ArrayList<Entry<MPViewModel, Rectangle>>()
        val visibleViewModels = ArrayList<MPViewModel>()
        for (model in viewModels) {
            // Models without an anchor get no screen point and take no part in collision handling.
            val anchor = model.anchor ?: continue
            val screenPoint = mCurrentProjection.toScreenLocation(anchor.latLng.toLatLng())
            screenPoints[model.id] = screenPoint
            val viewState = viewStates[model.id]
            // Screen points are stored even for invisible models; only visible ones enter the
            // tree.
            if (viewState == null || !viewState.isVisible) {
                continue
            }
            try {
                entries.add(Entries.entry(model, viewState.markerToRectangle(screenPoint)))
                visibleViewModels.add(model)
            } catch (ise: IllegalStateException) {
                MPDebugLog.LogW(this@MapRenderer.TAG, ise.message ?: "")
                MPDebugLog.Assert(true, ise.message ?: "")
            }
        }

        // Order sets who wins a collision: the selected model first, then smaller geometry area.
        // For areas 5 and 10, the 5 comes first. Equal areas fall back to ascending id.
        val sortedVisibleModels =
            visibleViewModels.sortedWith { o1: MPViewModel, o2: MPViewModel ->
                if (o1.id == selectedViewModel?.id) {
                    -1
                } else if (o2.id == selectedViewModel?.id) {
                    1
                } else if (o1.geometry.area > o2.geometry.area) {
                    1
                } else if (o1.geometry.area < o2.geometry.area) {
                    -1
                } else if (o1.id.compareTo(o2.id) > 0) {
                    1
                } else {
                    -1
                }
            }

        /*
         * Build up the rtree
         */
        val rtree = RTree.create(entries)

        /*
         * Handle collisions
         */
        for (model in sortedVisibleModels) {
            val screenPoint = screenPoints[model.id]
            val viewState = viewStates[model.id]
            if (screenPoint == null || viewState == null) {
                continue
            }
            try {
                when (collisionHandling) {
                    MPCollisionHandling.REMOVE_ICON_AND_LABEL -> {
                        val vpViewModels = queryViewModels(rtree, viewState.markerToRectangle(screenPoint))
                        hideOverlappingMarkers(model, vpViewModels)
                    }
                    MPCollisionHandling.REMOVE_ICON_FIRST -> {
                        val vpViewModels = queryViewModels(rtree, viewState.markerToRectangle(screenPoint))
                        hideOverlappingIcons(model, vpViewModels)
                    }
                    MPCollisionHandling.REMOVE_LABEL_FIRST -> {
                        val vpViewModels = queryViewModels(rtree, viewState.markerToRectangle(screenPoint))
                        hideOverlappingLabels(model, vpViewModels)
                    }
                    else -> {}
                }
            } catch (ise: IllegalStateException) {
                MPDebugLog.LogW(this@MapRenderer.TAG, ise.message ?: "")
                MPDebugLog.Assert(true, ise.message ?: "")
            }
        }
        // Set under the lock so renderLocations cannot miss the signal between its flag check and
        // await.
        lock.withLock {
            markersAdded.set(true)
            markersCondition.signalAll()
        }
    }

    /**
     * Returns every entry within distance 0.1 of the marker rectangle, including the queried model
     * itself.
     */
    private fun queryViewModels(
        rtree: RTree<MPViewModel, Rectangle>,
        marker: Rectangle
    ): List<MPViewModel> {
        val vpViewModels = ArrayList<MPViewModel>(100)
        rtree.search(marker, 0.1).forEach { entry ->
            vpViewModels.add(entry.value())
        }
        return vpViewModels
    }

    /**
     * Used by REMOVE_ICON_FIRST. It mirrors hideOverlappingLabels but prefers hiding icons. Only
     * the first matching branch applies to each pair.
     */
    private fun hideOverlappingIcons(model: MPViewModel, visibleModels: List<MPViewModel>) {
        if (visibleModels.size <= 1) {
            return
        }

        val viewState = viewStates[model.id]
        if (viewState != null && !viewState.isVisible) {
            return
        }
        val screenPoint = screenPoints[model.id]
        val ownIcon = viewState?.iconMarkerToRectF(screenPoint)
        val ownLabel = viewState?.labelMarkerToRect(screenPoint)
        for (otherModel in visibleModels) {
            if (otherModel == model) {
                continue
            }
            val otherViewState = viewStates[otherModel.id]
            if (otherViewState == null || !otherViewState.isVisible) {
                continue
            }

            val otherScreenPoint = screenPoints[otherModel.id]
            val otherIcon = otherViewState.iconMarkerToRectF(otherScreenPoint)
            val otherLabel = otherViewState.labelMarkerToRect(otherScreenPoint)

            when {
                // Overlapping labels remove the whole other marker, before any icon test is made.
                ownLabel != null && otherLabel != null && RectF.intersects(ownLabel, otherLabel) -> {
                    /*
                     * If the labels overlap, hide the other labels marker
                     */
                    otherViewState.hideMarker()
                }
                otherLabel != null && ownIcon != null && RectF.intersects(otherLabel, ownIcon)
                        && otherModel.propertyData.iconOpacity != 0.0 -> {
                    /*
                     * If this icon and the other label overlap, hide the other marker when this
                     * location is selected, otherwise hide this icon
                     */
                    if (model == selectedViewModel) {
                        otherViewState.hideMarker()
                    } else {
                        viewState?.hideIcon()
                    }
                }
                // Icon over icon: only the other icon is hidden, and only if this model's icon is
                // not fully transparent.
                ownIcon != null && otherIcon != null && RectF.intersects(ownIcon, otherIcon)
                        && model.propertyData.iconOpacity != 0.0 -> {
                    /*
                     * If the other icon and this icon overlap, then hide the other icon
                     */
                    otherViewState.hideIcon()
                }
                // The other icon is hidden when it sits under this label, so this label stays
                // readable.
                ownLabel != null && otherIcon != null && RectF.intersects(ownLabel, otherIcon)
                        && model.propertyData.iconOpacity != 0.0 -> {
                    /*
                     * If the other icon overlaps with the label, then hide the other icon
                     */
                    otherViewState.hideIcon()
                }
            }
        }
    }

    /**
     * The clear branch runs only when an overlay exists. Selecting the same model again (by ==)
     * does nothing; otherwise the old selection is removed on the main thread before the new one
     * is drawn.
     */
    private suspend fun updateSelection(model: MPViewModel?, config: MPMapRendererConfig) {
        if (model == null) {
            if (selectionOverlay != null) {
                withContext(mainDispatcher) {
                    ClearSelectionLambda(this@MapRenderer).run()
                }
                // Set after the main-thread clear so that later calls no longer see a selection.
                selectionOverlay = null
                selectedViewModel = null
            }
            return
        }

        if (model == selectedViewModel) {
            return
        }

        withContext(mainDispatcher) {
            RemoveOldSelectionLambda(this@MapRenderer).run()
        }
        drawSelection(model, config)
        selectedViewModel = model
    }

    /**
     * Launched on the main scope by renderLocations. The lookups and ViewState creation run on IO,
     * adding map objects returns to the caller's dispatcher, and the merge runs on IO again.
     */
    private suspend fun addMarkers(locationViewModels: List<MPViewModel>) {
        val newViewStates = HashMap<String, ViewState>()
        val createdViewStates = HashMap<String, ViewState>()

        withContext(ioDispatcher) {
            // Existing view states are reused by id, so their markers are kept rather than
            // recreated; only unseen ids with a marker, polygon or 2D model get a new ViewState.
            locationViewModels.forEach { model ->
                if (viewStates.containsKey(model.id)) {
                    /** use existing entry */
                    newViewStates[model.id] = viewStates[model.id]!!
                }
            }
            /** create new entries */
            AddMarkersLambda(locationViewModels, this@MapRenderer, createdViewStates)()
            // Reused and created states merged into the complete set for this render.
            newViewStates.putAll(createdViewStates)
        }
        // Only new view states add their prepared map objects; a reused one keeps its marker.
        // Runs on whatever dispatcher called this; renderLocations launches it on the main scope.
        for (viewState in createdViewStates.values) {
            // Only created view states add their prepared map objects here.
            viewState.addMarker(mMap)
        }

        /*
         * Add to view states on ioDispatcher
         */
        withContext(ioDispatcher) {
            // View states missing from the new set are hidden but stay in viewStates; the new set
            // is added (putAll only adds or replaces) and visibilityReady is signalled.
            viewStates.entries.forEach { entry ->
                if (!newViewStates.containsKey(entry.key)) {
                    // Each stale hide is its own main-thread task and is not awaited.
                    mainScope().launch {
                        /*
                         * Hide the stale view state
                         */
                        entry.value.hide()
                    }
                }
            }
            AddMarkersSuspendLambda(this@MapRenderer, newViewStates).run()
        }
    }

    /**
     * Runs on IO. Models without a view state yet are skipped; setting updatesReady under the lock
     * lets renderLocations proceed once the collision flag is also set.
     */
    private fun computeUpdates(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach { model ->
            val viewState = viewStates[model.id]
            viewState?.updateViewModel(model)
        }
        lock.withLock {
            updatesReady.set(true)
            markersCondition.signalAll()
        }
    }

    /**
     * Called on the main thread after both waits succeed; each existing view state applies its
     * pending changes to the map.
     */
    private fun doRender(locationViewModels: List<MPViewModel>) {
        locationViewModels.forEach { model ->
            val viewState = viewStates[model.id]
            viewState?.doUpdate(mMap)
        }
    }

    /**
     * Called on the main thread. Cluster states are removed from viewStates, so a cluster gets a
     * new ViewState on the next render; non-cluster states stay and are hidden straight away.
     */
    private fun hideMarkers(viewModels: List<MPViewModel>) {
        for (viewModel in viewModels) {
            val viewState = viewStates[viewModel.id]
            if (viewModel is MPClusterViewModel) {
                /*
                 * Remove the view state from the list and hide it in a new task on the main dispatcher
                 */
                viewStates.remove(viewModel.id)
                // The cluster hide runs as a separate main-thread task that is not awaited.
                mainScope().launch {
                    viewState?.hide()
                }
            } else {
                viewState?.hide()
            }
        }
        // hidesReady is signalled after the loop, which lets the second wait in renderLocations
        // finish once visibilityReady is also set.
        lock.withLock {
            hidesReady.set(true)
            labelsCondition.signalAll()
        }
    }

    /**
     * Resets each existing view state's marker, polygon, label and ground overlay before the
     * collision and update jobs are launched.
     */
    private fun resetMarkerVisibility(locationViewModels: List<MPViewModel>) {
        for (model in locationViewModels) {
            val viewState = viewStates[model.id]
            viewState?.resetMarker()
            viewState?.resetPolygon()
            viewState?.resetLabel()
            viewState?.resetGroundOverlay()
        }
    }

    /**
     * A new scope is made on every call and no Job is kept, so coroutines launched through these
     * are not cancelled by clear.
     */
    private fun mainScope() = CoroutineScope(mainDispatcher)
    private fun ioScope() = CoroutineScope(ioDispatcher)
}
