/*
 * Shows the venue on a Google map through MapControl and feeds map events into
 * FloorPlanMIViewModel, whose flows it collects while the view is started to drive the loading and
 * error views, the floor title, the search item and the position. A tapped location goes to
 * selectLocation together with a LocationStandsOpener, and a stand sheet appears in the bottom
 * sheet through addFragmentToBottomSheet. The sheet leaves when it is swiped away or when its
 * route button is pressed. Results from the stand sheet and from the search arrive on child
 * fragment result listeners. On resume, when pelveVik settings exist, location and Bluetooth
 * permissions are checked or requested once and reported to the view model. mapControl is cleared
 * in onDestroyView, so map calls do nothing until initialiseMaps runs again.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quadarix.core.MPLocation
import com.quadarix.core.MPPoint
import com.quadarix.core.MapControl
import com.quadarix.googlemaps.MPMapConfig
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityFloorPlanBinding
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorStandFragment
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.log
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.equalBundle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The map-SDK floor plan: the venue's locations on a Google map, the stand sheet of a tapped location,
 * a route between two stands or from the indoor position, and the position itself.
 */
class FloorPlanMIFragment : BaseColorableFragment(R.layout.activity_floor_plan) {

    companion object {
        internal val TAG: String = FloorPlanMIFragment::class.java.simpleName
        /** The key under which a link hands its whole url to a floor plan (see FloorPlanHandler). */
        const val TAG_FLOOR_PLAN_URI = "uri"
        /**
         * The argument keys are prefixed with the simple class name, so the hall id key reads
         * "FloorPlanMIFragment.floorplan.target.hall.id".
         */
        val FLOOR_PLAN_TARGET_FLOOR_ID = "$TAG.floorplan.target.floor.id"
        val TAG_FLOOR_PLAN_TARGET_HALL_ID = "$TAG.floorplan.target.hall.id"
        val TAG_FLOOR_PLAN_TARGET_HALL_NAME = "$TAG.floorplan.target.hall.name"
        val TAG_FLOOR_PLAN_TARGET_STAND_ID = "$TAG.floorplan.target.stand.id"
        val TAG_FLOOR_PLAN_TARGET_STAND_NAME = "$TAG.floorplan.target.stand.name"
        /**
         * The tag under which addFragmentToBottomSheet finds the sheet's current child so that it
         * can skip an identical one.
         */
        private val TAG_BOTTOM_FRAGMENT = "$TAG.bottom.fragment"

        /** The arguments that open the plan at a hall or stand. */
        fun newInstance(hallId: Long?, hallName: String?, standId: Long?, standName: String?): Bundle =
            bundleOf(
                TAG_FLOOR_PLAN_TARGET_HALL_ID bundleTo hallId,
                TAG_FLOOR_PLAN_TARGET_HALL_NAME bundleTo hallName,
                TAG_FLOOR_PLAN_TARGET_STAND_ID bundleTo standId,
                TAG_FLOOR_PLAN_TARGET_STAND_NAME bundleTo standName,
            )

        /** The arguments that open the plan on a floor; no floor gives none. */
        fun bundle(floor: Int?): Bundle =
            floor?.let { bundleOf(FLOOR_PLAN_TARGET_FLOOR_ID bundleTo it) } ?: Bundle()
    }

    /**
     * The factory receives the fragment arguments, which is how the targets set by newInstance or
     * bundle reach the view model.
     */
    internal val viewModel: FloorPlanMIViewModel by viewModels { FloorPlanMIViewModel.Factory(arguments) }
    internal lateinit var binding: ActivityFloorPlanBinding
    /**
     * Set in onMapControlReady and cleared in onDestroyView. A non-null value also stops
     * initialiseMaps from building a second map.
     */
    internal var mapControl: MapControl? = null
    /**
     * Map taps reach the view model only while this is true. It is internal so other code in the
     * module can switch taps off, and selectLocations switches them back on.
     */
    internal var enableStandLocationListener = true
    internal var enableSearch = false

    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Set only inside runOnCommit, once the replace has actually happened. It is null while no
     * sheet is shown, and removeFragmentFromBottomSheet relies on that.
     */
    private var currentFragment: Fragment? = null

    private val locationPermission = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * The BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime permissions exist only from API 31. Below
     * that the list is empty, and all() on an empty list is true, so Bluetooth counts as granted.
     */
    private val bluetoothPermission: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else emptyList()

    /**
     * This is a plain field, not saved state, so each fragment instance asks at most once, even
     * over many resumes.
     */
    private var permissionsRequested = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Only the missing permissions are requested, so one absent from the result is checked as held.
            val isGranted = { permission: String -> permissions[permission] ?: (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) }
            // Both answers are reported together; a denial of either is passed on as false, with
            // no further request.
            viewModel.onPermissionReceived(
                locationPermission.all(isGranted),
                bluetoothPermission.all(isGranted)
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search item is added while enableSearch is true (see onCreateOptionsMenu).
        setHasOptionsMenu(true)
        binding = ActivityFloorPlanBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        // The object from getPelveVik follows the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel.getPelveVik())

        configBottomSheet(savedInstanceState)
        configUIListeners()
        initFragmentListeners()

        // repeatOnLifecycle starts these collectors each time the view reaches STARTED and cancels
        // them when it stops, so no UI update runs against a stopped view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getShowInfoLoading().onEach { handleLoadingState(it) }.launchIn(this)
                viewModel.getState().onEach { observeViewModelState(it) }.launchIn(this)
                viewModel.getFloor().onEach { updateFloorTitle(it) }.launchIn(this)
                viewModel.getEnableSearch().onEach { updateSearchEnabled(it) }.launchIn(this)
                viewModel.getEnableFloorSelector().onEach { logFloorSelectEnabled(it) }.launchIn(this)
                viewModel.getLocationTitles().onEach { ignoreLocationsMap(it) }.launchIn(this)
                // Receives the repeating scope, so its collection stops and restarts together with
                // the collectors above.
                collectCrowdPosition(this)
            }
        }
    }

    private fun configBottomSheet(savedInstanceState: Bundle?) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.standardBottomSheet)
        // The sheet is hidden only on first creation; after recreation the behavior restores its
        // own saved state.
        if (savedInstanceState == null) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        (currentFragment as? NavigationInteractionInterface)?.updateState(BottomSheetState.Expanded)
                    BottomSheetBehavior.STATE_COLLAPSED ->
                        (currentFragment as? NavigationInteractionInterface)?.updateState(BottomSheetState.Collapsed)
                    // A sheet the user swiped away drops its fragment and the selection.
                    BottomSheetBehavior.STATE_HIDDEN -> if (currentFragment != null) removeFragmentFromBottomSheet()
                }
            }

            // Nothing follows the drag; only settled states matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun configUIListeners() {
        with(binding) {
            btnStartRoute.setOnClickListener { viewModel.startRouting() }
            btnCancel.setOnClickListener { viewModel.clearTargets() }
            maskOrigin.setOnClickListener {
                viewModel.setWaitedPointType(FloorPlanMIViewModel.RouteMode.SelectOriginPoint)
            }
            maskDestination.setOnClickListener {
                viewModel.setWaitedPointType(FloorPlanMIViewModel.RouteMode.SelectDestinationPoint)
            }
            routeWaitingHint.setOnClickListener {
                routeWaitingHint.isVisible = false
                destinationBlock.isVisible = true
            }
            retryButton.setOnClickListener {
                errorContainer.isVisible = false
                infoContainer.isVisible = true
                // The error view is swapped back for the info view before the map SDK is
                // initialised again.
                viewModel.reInitializeQuadaRix()
            }
        }
    }

    private fun initFragmentListeners() {
        // Bound to viewLifecycleOwner, so the listener goes with the view and is added again on
        // recreation.
        childFragmentManager.setFragmentResultListener(FloorPlanSelectStandFragment.REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            // The route button of the stand sheet: the stand becomes an end of a route.
            bundle.getString(FloorPlanSelectStandFragment.RESULT_KEY_GET_ROUTE)?.let {
                // Targets are kept here, since the stand just picked is about to become a route
                // end.
                removeFragmentFromBottomSheet(clearTargets = false)
                viewModel.setRouteLocationByStandTitle(it)
            }
        }
        // The search hands back the picked exhibitor, as the ExpoFP plan's search does: its stand is selected.
        childFragmentManager.setFragmentResultListener(SearchExhibitorStandFragment.REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.showStandsForExhibitor(bundle.getLong(SearchExhibitorStandFragment.RESULT_KEY))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The findItem check keeps the search item from being added twice when the menu is
        // rebuilt.
        if (enableSearch && menu.findItem(R.id.searchMenuItem) == null) {
            menu.add(0, R.id.searchMenuItem, 0, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /** The search item opens the search over the plan, with the plan's items for search. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.searchMenuItem) return super.onOptionsItemSelected(item)
        // If the view model has no items yet, the search opens on an empty list instead of
        // failing.
        val search = SearchExhibitorStandFragment.newInstance(viewModel.getItemsForSearch().value.orEmpty())
        // The search is not put on the back stack; it removes itself through its own back
        // callback.
        childFragmentManager.commit { replace(R.id.search_fragment_container, search) }
        return true
    }

    /**
     * Shows the fragment in the bottom sheet; the same fragment with equal arguments is kept.
     */
    internal fun addFragmentToBottomSheet(newFragment: Fragment) {
        val exist = childFragmentManager.findFragmentByTag(TAG_BOTTOM_FRAGMENT)
        // The same class with equal arguments counts as the sheet already shown, so tapping the
        // same location twice does not rebuild or re-expand it.
        if (exist != null && exist.javaClass == newFragment.javaClass &&
            exist.arguments?.equalBundle(newFragment.arguments) == true
        ) {
            return
        }
        try {
            // A commit after state is saved would throw, so the sheet is skipped then; the catch
            // logs any IllegalStateException the commit still throws.
            if (!isStateSaved) {
                childFragmentManager.commit {
                    replace(R.id.bottom_sheet_fragment, newFragment, TAG_BOTTOM_FRAGMENT)
                    // The sheet expands only after the replace has run, so it never opens empty.
                    runOnCommit {
                        currentFragment = newFragment
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.extendedLog(TAG)
        }
    }

    private fun removeFragmentFromBottomSheet(clearTargets: Boolean = true) {
        // currentFragment is nulled before the state goes to HIDDEN, so the callback's
        // STATE_HIDDEN branch finds nothing and does not remove a second time.
        val copy = currentFragment ?: return
        currentFragment = null
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        if (!isStateSaved) {
            childFragmentManager.commit { remove(copy) }
        }
        // With the default, closing the sheet also drops the selection in the view model.
        if (clearTargets) viewModel.clearTargets()
    }

    /**
     * Puts the map in the map container once the venue is loaded, and the venue on the map.
     */
    internal fun initialiseMaps() {
        // Stops a second map when one exists, and stops commitNow after state is saved, where it
        // would throw.
        if (mapControl != null || isStateSaved) return
        val mapFragment = SupportMapFragment.newInstance()
        // commitNow adds the map fragment at once, so its view exists when getMapAsync calls back.
        childFragmentManager.commitNow { replace(R.id.map_container, mapFragment) }
        mapFragment.getMapAsync { googleMap ->
            val mapView = mapFragment.view ?: return@getMapAsync
            val config = MPMapConfig.Builder(requireActivity(), googleMap, getString(R.string.google_maps_key), mapView)
                .build()
            // On failure the error view replaces the info view. On success the control is wired
            // only if this fragment still has a view.
            MapControl.create(config) { control, error ->
                if (control == null || error != null) {
                    "initialiseMaps# error: ${error?.message}".log(TAG)
                    showInitialiseError()
                } else if (view != null) {
                    onMapControlReady(control)
                }
            }
        }
    }

    private fun onMapControlReady(control: MapControl) {
        mapControl = control
        control.setOnFloorUpdateListener { viewModel.updateFloorName(it) }
        control.setOnLocationSelectedListener { location ->
            if (enableStandLocationListener) {
                viewModel.selectLocation(location, LocationStandsOpener(location, this))
            }
        }
        viewModel.updateFloorName(control.getCurrentFloor())
        // The target floor is applied once and then cleared, so a later map does not jump back to
        // it.
        viewModel.getTargetFloor()?.let {
            control.selectFloor(it)
            viewModel.setTargetFloor(null)
        }
        // A stand chosen before the map was there is shown now.
        when (val state = viewModel.getState().value) {
            is FloorPlanMIViewModel.State.StandLocation -> control.goTo(state.location)
            is FloorPlanMIViewModel.State.Location -> control.goTo(state.location)
            is FloorPlanMIViewModel.State.SelectedLocation -> selectLocations(state.locations)
            else -> {}
        }
    }

    /** Shows only the given locations on the map. */
    internal fun selectLocations(locations: List<MPLocation>) {
        // Filters the map down to these locations and lets map taps through again.
        mapControl?.setFilter(locations)
        enableStandLocationListener = true
    }

    internal fun setRouting(from: MPPoint, to: MPPoint) {
        "setRouting: $from -> $to".log(TAG)
        mapControl?.setRoute(from, to)
    }

    internal fun clearRoute() {
        // Clearing the route also lifts any location filter, so the whole plan shows again.
        mapControl?.clearRoute()
        mapControl?.clearFilter()
    }

    internal fun showInitialiseError() {
        binding.errorText.setText(R.string.quadarix_error)
        binding.infoContainer.isVisible = false
        binding.errorContainer.isVisible = true
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends a timing event under "floorplan".
        AppDelegate.instance.analyticManager.sendTimingAnalytic("floorplan")
        if (AppDelegate.instance.config?.floorPlanConfig?.pelveVik?.isNotEmpty == true) {
            val context = requireContext()
            // Only permissions not yet held are requested, which is why the launcher's callback
            // checks missing ones itself.
            val missing = (locationPermission + bluetoothPermission).filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
            // Tracking is configured at once when everything is granted, else after the request, which is made once.
            if (missing.isEmpty()) viewModel.onPermissionReceived(true, true)
            else if (!permissionsRequested) {
                permissionsRequested = true
                requestPermissionsLauncher.launch(missing.toTypedArray())
            }
        }
    }

    override fun onDestroyView() {
        // The map control is torn down with the view and the view-bound references are dropped; a
        // new view builds a new map.
        mapControl?.onDestroy()
        mapControl = null
        bottomSheetBehavior = null
        currentFragment = null
        super.onDestroyView()
    }
}
