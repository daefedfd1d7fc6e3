/*
 * Hosts an indoor floor plan map with a bottom sheet, a search panel and route panels, and turns
 * the map's callbacks and the view model's states into UI changes. Map events such as booth or
 * exhibitor details and directions go from mapEventListener into ExpoFPViewModel. Its states come
 * back through ExpoFPObservers to handleState, which shows StandInfoFragment or RouteInfoFragment
 * in the sheet, updates the route and error panels, and drives the map's route calls. The sheet's
 * state and currentFragment are shared between addFragmentToBottomSheet, which swaps children in,
 * and removeFragmentFromBottomSheet, whose removals can wait in onHideAction until the sheet
 * reports hidden or the fragment stops. An optional indoor location provider sets
 * isLocationDetected, which lets the origin step be skipped.
 */
package com.teldelor.demo.floorplan.expofp

import com.expofp.fplan.FpEventsListener
import com.expofp.fplan.Settings
import com.expofp.fplan.location.IndoorLocation
import com.expofp.fplan.location.IndoorLocationProvider
import com.expofp.fplan.location.LocationMode
import com.expofp.fplan.location.LocationProviderListener
import com.expofp.fplan.location.LocationProviderSettings
import com.expofp.fplan.models.BoothDetails
import com.expofp.fplan.models.RouteInfo

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.FragmentExpoFpBinding
import com.teldelor.demo.feature.core.flags.FlagExhibitorProfile
import com.teldelor.demo.feature.core.flags.FlagSessionProfile
import com.teldelor.demo.floorplan.expofp.model.BoothModel
import com.teldelor.demo.floorplan.expofp.model.ExhibitorModel
import com.teldelor.demo.floorplan.expofp.model.ExhibitorParentModel
import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.demo.floorplan.expofp.model.SessionModel
import com.teldelor.demo.floorplan.expofp.route.RouteInfoFragment
import com.teldelor.demo.floorplan.expofp.search.SearchChildFragment
import com.teldelor.demo.floorplan.expofp.search.SearchViewModel
import com.teldelor.demo.floorplan.expofp.standinfo.StandInfoFragment
import com.teldelor.demo.floorplan.expofp.support.bottomSheetBehaviorStateText
import com.teldelor.demo.floorplan.expofp.support.print
import com.teldelor.demo.floorplan.expofp.support.stateText
import com.teldelor.demo.floorplan.mapsindoor.BottomSheetState
import com.teldelor.demo.floorplan.mapsindoor.NavigationInteractionInterface
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.log
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.equalBundle
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.observeOnce
import com.teldelor.libraries.utils.extension.getSlugify
import com.teldelor.libraries.utils.extension.setTintColor
import com.teldelor.libraries.utils.extension.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.launch


/**
 * Implements LocationProviderListener so that this instance can be registered with the indoor
 * provider in initFloorPlan and unregistered in onDestroyView.
 */
@Suppress("MagicNumber")
class ExpoFPFragment :
    BaseColorableFragment(R.layout.fragment_expo_fp), LocationProviderListener {
    
    /**
     * Every tag starts with the class's simple name, so, for example, the info child's tag reads
     * "ExpoFPFragment.bottom.info.fragment".
     */
    companion object {
        internal val TAG: String = ExpoFPFragment::class.java.simpleName
        /**
         * Key under which bundle() stores the target stand name in the fragment arguments. Those
         * arguments are handed to the view model factory.
         */
        val TAG_FLOOR_PLAN_TARGET_STAND_NAME = "$TAG.floorplan.target.stand.name"
        private val TAG_BOTTOM_SEARCH_FRAGMENT = "$TAG.bottom.search.fragment"
        private val TAG_BOTTOM_INFO_FRAGMENT = "$TAG.bottom.info.fragment"
        private val TAG_BOTTOM_ROUTE_FRAGMENT = "$TAG.bottom.route.fragment"
        
        /**
         * Builds the arguments for a new instance. A null stand name is passed through to bundleTo
         * as it is.
         */
        fun bundle(standName: String?) = bundleOf(
            TAG_FLOOR_PLAN_TARGET_STAND_NAME.bundleTo(standName)
        )
    }
    
    /**
     * Assigned in onViewCreated before any other setup runs. Any access before that throws,
     * because the property is lateinit.
     */
    private lateinit var binding: FragmentExpoFpBinding
    /**
     * Created lazily on first access from the fragment arguments and the app's database
     * repository, and scoped to this fragment.
     */
    internal val viewModel: ExpoFPViewModel by viewModels {
        ExpoFPViewModel.Factory(
            arguments,
            AppDelegate.instance.dbRepository
        )
    }
    /**
     * Receives the searchable items in onOpenSearch and the query text from search and
     * closeSearch.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    /**
     * Stays zero until the first global layout, then holds half the root height and is used as the
     * sheet's peek height. For example, a root of 1600 px gives 800.
     */
    private var halfRootViewHeight = 0
    /**
     * Set in configBottomSheet and nulled in onDestroyView. After that, every ?. call on it does
     * nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Assigned only inside runOnCommit in addFragmentToBottomSheet, so it names the sheet child
     * only once the replace has been committed. It is cleared as soon as a removal starts, which
     * the HIDDEN callback relies on.
     */
    private var currentFragment: Fragment? = null
    
    /**
     * Holds the pending removals, and is always reset to null once it runs.
     */
    private var onHideAction: (() -> Unit)? = null
    /**
     * Built once in onCreateOptionsMenu and reused each time the menu is rebuilt. Dropped in
     * onDestroyView.
     */
    private var searchView: SearchView? = null
    /**
     * Gates the SearchView's focus, close and text listeners. While it is false, all three do
     * nothing.
     */
    private var enableSearchCallback = true
    
    /**
     * Read when the options menu is built and when the search field gains focus. It is false by
     * default, so no search item is added until it is set to true.
     */
    internal var enableSearch = false
    
    /**
     * Replaced on each initFloorPlan call, for example on retry. The previous provider is stopped
     * and unregistered before the new one is created.
     */
    private var pelveVikProvider: IndoorLocationProvider? = null
    /**
     * True while the provider's latest update carried a non-null location. handleState uses it to
     * route from the current position without asking for an origin.
     */
    private var isLocationDetected = false
    
    /**
     * Forces the sheet to hidden only on a fresh start. After recreation, the behavior keeps the
     * state it restored.
     */
    private fun configBottomSheet(savedInstanceState: Bundle?) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.standardBottomSheet)
        val behaviorState = bottomSheetBehavior?.stateText
        "viewCreated# BottomSheetBehavior.state: $behaviorState".log(tag = TAG)
        if (savedInstanceState == null) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Maps sheet state changes onto the child fragment and onto pending removals. Dragging
        // only reports progress, so onSlide is left empty.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val newStateText = newState.bottomSheetBehaviorStateText
                "BSB#StateChanged new: $newStateText".log(tag = TAG)
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Only children that implement NavigationInteractionInterface are told
                        // about expand and collapse. The safe cast skips any other child.
                        val fragment = (currentFragment as? NavigationInteractionInterface)
                        fragment?.updateState(BottomSheetState.Expanded)
                        
                        // The relayout is posted, so it runs after this state callback returns and
                        // the sheet re-measures its content on the next pass.
                        binding.standardBottomSheet.post {
                            binding.standardBottomSheet.requestLayout()
                            binding.standardBottomSheet.invalidate()
                        }
                    }
                    
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val fragment = (currentFragment as? NavigationInteractionInterface)
                        fragment?.updateState(BottomSheetState.Collapsed)
                    }
                    
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Removals that removeFragmentFromBottomSheet deferred run here first,
                        // then the slot is cleared so they cannot run twice.
                        onHideAction?.invoke()
                        onHideAction = null
                        
                        // removeFragmentFromBottomSheet nulls currentFragment before hiding the
                        // sheet. A non-null value here therefore means the sheet was hidden some
                        // other way, for example by a swipe, so the route is cleared and the child
                        // removed at once.
                        if (currentFragment != null) {
                            clearRoute()
                            removeFragmentFromBottomSheet(immediate = true)
                        }
                    }
                }
            }
            
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
    
    /**
     * Button taps only change view model state. The visible panels then follow from the resulting
     * state in handleState.
     */
    private fun configUIListeners() {
        with(binding) {
            btnStartRoute.setOnClickListener { viewModel.startRouting() }
            btnCancel.setOnClickListener { viewModel.clearTargets() }
            // Tapping the origin or destination field puts the view model into selection mode for
            // that point. handleState then shows the matching hint.
            maskOrigin.setOnClickListener {
                viewModel.setWaitedPointType(ExpoFPViewModel.RouteMode.SelectOriginPoint)
            }
            maskDestination.setOnClickListener {
                viewModel.setWaitedPointType(ExpoFPViewModel.RouteMode.SelectDestinationPoint)
            }
            // Tapping the hint switches back to the destination block without touching view model
            // state.
            routeWaitingHint.setOnClickListener {
                routeWaitingHint.isVisible = false
                destinationBlock.isVisible = true
            }
            
            // Hides the error panel and reruns initFloorPlan, which reloads the map and replaces
            // the location provider.
            retryButton.setOnSingleClickListener {
                errorContainer.isVisible = false
                initFloorPlan()
            }
            routeErrorButton.setOnSingleClickListener {
                routeErrorContainer.isVisible = false
            }
        }
    }
    
    /**
     * Writes the container's current measured height as its explicit layout height. Later layout
     * passes then keep that size. It is called after the first layout, so the height is already
     * non-zero.
     */
    private fun configureFloorplanView() {
        binding.mapContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = binding.mapContainer.height
        }
    }
    
    /**
     * Passed to the map settings in initFloorPlan and set to null in onDestroy.
     */
    private var mapEventListener: FpEventsListener? = object : FpEventsListener {
        
        // Observers are started only here, so view model states reach the map only after it
        // reports that it is configured.
        override fun onFpConfigured() {
            "mapEventListener# onFpConfigured".log(TAG)
            // Runs on the UI thread through the host activity. If the fragment is detached,
            // activity is null and nothing runs.
            activity?.runOnUiThread {
                binding.infoContainer.isVisible = false
                configObservers()
            }
        }
        
        override fun onFpConfigureError(code: Int, message: String?) {
            "mapEventListener# onFpConfigureError".log(TAG)
            // Hopped onto the UI thread like the success path.
            activity?.runOnUiThread { showInitialiseError() }
        }
        
        // Booth clicks are only logged. Selection arrives through onDetails.
        override fun onBoothClick(level: String?, boothName: String?) {
            "mapEventListener# onBoothClick: $level|$boothName".log(TAG)
        }
        
        // Only logged. The URL, exhibitor id and level are not used.
        override fun onExhibitorCustomButtonClick(
            url: String?,
            exhibitorId: Int,
            level: String?
        ) {
            "mapEventListener# onExhibitorCustomButtonClick".log(TAG)
        }
        
        // Only logged. The message content is ignored.
        override fun onMessageReceived(message: String?) {
            "mapEventListener# onMessageReceived".log(TAG)
        }
        
        // Null details clear the view model's targets. A booth with a name selects that booth, and
        // an exhibitor with a numeric id selects that exhibitor. Otherwise the details are
        // forwarded only while the state is Location.
        override fun onDetails(boothDetails: BoothDetails?) {
            "mapEventListener# onDetails: ${boothDetails?.print}".log(TAG)
            if (boothDetails != null) {
                when (boothDetails.type) {
                    "booth" -> {
                        if (boothDetails.name != null) {
                            viewModel.onBoothSelect(boothDetails.name)
                        } else if (viewModel.state.value is ExpoFPViewModel.State.Location) {
                            "mapEventListener# onDetails# booth: getNearBooth".log(TAG)
                            viewModel.onBoothSelect(boothDetails.name)
                        } else {
                            "mapEventListener# onDetails# booth: skip 1".log(TAG)
                        }
                    }
                    
                    "exhibitor" -> {
                        // Parses the id as a number. For example, "42" becomes 42L, while "abc" or
                        // a missing id becomes null and falls through to the Location check.
                        val id = boothDetails.id?.toLongOrNull()
                        
                        if (id != null) {
                            viewModel.onExhibitorSelect(id, boothDetails.name)
                        } else if (viewModel.state.value is ExpoFPViewModel.State.Location) {
                            "mapEventListener# onDetails# exhibitor: getNearBooth".log(TAG)
                            viewModel.onBoothSelect(boothDetails.name)
                        } else {
                            "mapEventListener# onDetails# exhibitor: skip 1".log(TAG)
                        }
                    }
                }
            } else {
                viewModel.clearTargets()
            }
        }
        
        // Forwards the route info, null included, to the view model. The view model decides the
        // next routing mode, which handleState then renders.
        override fun onDirection(routeInfo: RouteInfo?) {
            "mapEventListener# onDirection: ${routeInfo?.print}".log(TAG)
            "mapEventListener# onDirection: ${viewModel.state.value}".log(TAG)
            viewModel.onDirection(routeInfo)
        }
    }
    
    /**
     * Add or replace fragment to standard bottom sheets container
     * @param newFragment fragment to add
     * @param tag used in [FragmentManager.findFragmentByTag] to find the exist one
     */
    private fun addFragmentToBottomSheet(
        newFragment: Fragment,
        tag: String
    ) {
        val newFragmentText =
            "newFragment: '${newFragment.javaClass.simpleName}', tag: '$tag"
        "addFragmentToBottomSheet# $newFragmentText, ${bottomSheetBehavior?.stateText}".log(tag = TAG)
        
        // A child already registered under the same tag is looked up, so that an identical request
        // can be detected.
        val exist = childFragmentManager.findFragmentByTag(tag)
        val existText =
            "oldFragment: '${exist?.javaClass?.simpleName}', tag: '$tag"
        "addFragmentToBottomSheet# $existText, ${bottomSheetBehavior?.stateText}".log(tag = TAG)
        // Returns early when the tagged child has the same class and equal arguments. For example,
        // a second ShowRoute state with the same distance, time and finish time neither recreates
        // the child nor re-expands the sheet.
        if (exist != null && exist.javaClass == newFragment.javaClass &&
            exist.arguments?.equalBundle(newFragment.arguments) == true
        ) {
            return
        }
        
        // An IllegalStateException from the commit is logged and swallowed. When state is already
        // saved, nothing is replaced.
        try {
            if (!isStateSaved) {
                childFragmentManager.commit {
                    replace(R.id.bottom_sheet_fragment, newFragment, tag)
                    // The commit runs asynchronously. currentFragment is set and the sheet
                    // expanded only after it lands, so the EXPANDED callback sees the new child.
                    runOnCommit {
                        "showSheetFragment# runOnCommit# STATE_EXPANDED: $newFragmentText".log(tag = TAG)
                        currentFragment = newFragment
                        
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.extendedLog(TAG)
        }
    }
    
    /**
     * If shown, hide bottom sheet and clear currentFragment reference
     * if [immediate] == true, hide fragment immediately, otherwise hide it after the next [onStateChanged] callback to [BottomSheetBehavior.STATE_HIDDEN]
     */
    private fun removeFragmentFromBottomSheet(immediate: Boolean = false) {
        // currentFragment is cleared before the sheet is hidden. The HIDDEN branch of the sheet
        // callback then sees null and neither clears the route nor removes the child a second
        // time.
        val copy = currentFragment
        currentFragment = null
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        
        // The action is null when no child was shown. Otherwise it removes that child and
        // re-enables the view model after the commit, and it is skipped if state is already saved.
        val action: (() -> Unit)? = copy?.let {
            {
                if (!isStateSaved) {
                    childFragmentManager.commit {
                        remove(copy)
                        runOnCommit {
                            viewModel.updateEnable(true)
                        }
                    }
                }
            }
        }
        
        // The immediate path is used from the HIDDEN callback, when the sheet is already hidden.
        // Closing a stand info or route child there also drops the view model's targets.
        if (immediate) {
            //apply immediately
            if (copy is StandInfoFragment ||
                copy is RouteInfoFragment
            ) {
                viewModel.clearTargets()
            }
            action?.invoke()
        } else {
            //save for callback
            val pending = onHideAction
            // Chains onto any removal that is already waiting. Two calls before HIDDEN run the
            // older removal, then the newer one, each once, and the slot is cleared first.
            onHideAction = {
                onHideAction = null
                pending?.invoke()
                action?.invoke()
            }
        }
    }
    
    /**
     * Builds the map URL, the map settings and the optional location provider, then starts
     * loading. Called from onViewCreated and from the retry button.
     */
    private fun initFloorPlan() {
        // Uses the event slug from the app config, or "demo" when the config has none.
        val eventSlug = AppDelegate.instance.config?.floorPlanConfig?.expoFp?.event ?: "demo"
        
        // A null or empty target stand gives "". Otherwise the slugified name is prefixed with
        // "&". If slugifying throws, the result also falls back to "".
        val standSlug = viewModel.targetStand.takeIf { it?.isNotEmpty() == true }
            ?.let {
                try {
                    "&" + it.getSlugify()
                } catch (e: Exception) {
                    null
                }
            }
            ?: ""
        
        // The setting expoFpUrl (assets/app.properties) points the plan host at another machine.
        val host = EPApplication.epApp.getProperty("expoFpUrl")?.format(eventSlug)
            ?: "https://$eventSlug.expofp.com/"
        // With no target stand, the URL is the host followed by "?noOverlay=true". With a stand,
        // its "&"-prefixed slug is appended directly after that.
        val url = "$host?noOverlay=true${standSlug}"
        "initFloorPlan# url: '$url'".log(tag = TAG)
        
        // Attaches mapEventListener, so configure, error, detail and direction callbacks reach
        // this fragment.
        val configs = Settings(false, true)
            .withEventsListener(mapEventListener)
        
        val pelveVik = AppDelegate.instance.config?.floorPlanConfig?.pelveVik
        // The provider exists only when the config has a pelveVik section. Otherwise
        // pelveVikProvider stays null and the calls in onDestroyView are skipped.
        if (pelveVik != null) {
            // The provider uses both indoor positioning and GPS, with credentials taken from the
            // config section.
            val providerSettings = LocationProviderSettings(
                pelveVik.appKey,
                pelveVik.token,
                pelveVik.secret,
                LocationMode.IPS_AND_GPS
            )
            // Stops and unregisters the previous provider first. Otherwise a reload would leave an
            // older provider still reporting to this fragment.
            pelveVikProvider?.stop()
            pelveVikProvider?.removeListener(this)
            val provider = IndoorLocationProvider(activity?.application, providerSettings)
            pelveVikProvider = provider
            // The fragment is added here and removed in onDestroyView on the same provider, so
            // the two calls must stay paired.
            provider.addListener(this)
            configs.withLocationProvider(provider)
        }
        // The result of the load comes back asynchronously through onFpConfigured or
        // onFpConfigureError.
        binding.mapContainer.load(url, configs)
    }
    
    private fun initFragmentListeners() {
        // These key literals must match what the child fragments send. The same strings are
        // cleared in onDestroyView.
        childFragmentManager.setFragmentResultListener("floorplan.request.key", this) { key, bundle ->
            searchView?.takeIf { !it.isIconified }?.run {
                closeSearch()
            }
            val exhibitorUrl = bundle.getString("selected.exhibitor.result.key")
            // The exhibitor is selected on the map only when the result carries an exhibitor
            // string. Otherwise only the search view is closed.
            if (exhibitorUrl != null) {
                binding.mapContainer.selectExhibitor(exhibitorUrl)
            }
        }
        
        childFragmentManager.setFragmentResultListener(
            "StandInfoFragment.request.key",
            this
        ) { key, bundle ->
            "FragmentListeners#2 key: $key, bundle: $bundle".log(tag = TAG)
            // The result may carry an origin stand name, a selected model, or both. Each part is
            // handled independently.
            val routeFromStandName =
                bundle.getString("result.location.origin.key")
            if (routeFromStandName != null) {
                "FragmentListeners#2 RESULT_KEY_GET_ROUTE: '$routeFromStandName'".log(tag = TAG)
                // Passes the origin stand title to the view model. The routing state that follows
                // is rendered by handleState.
                viewModel.setRouteLocationByStandTitle(routeFromStandName)
            }
            // Exhibitor models open a profile by account id only when accountId is present.
            // Sessions open by id. Booth models and a missing model do nothing.
            val key = bundle.getParcelable<ModelInterface?>("result.selected.model.key")
            when (key) {
                is ExhibitorModel -> {
                    key.accountId?.toLong()
                        ?.let {
                            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it)
                        }
                }
                
                is ExhibitorParentModel -> {
                    key.accountId?.toLong()
                        ?.let {
                            FlagExhibitorProfile.showExhibitorProfileByAccountId(activity, it)
                        }
                }
                
                is SessionModel -> {
                    FlagSessionProfile.showById(activity, key.id)
                }
                
                is BoothModel -> {}
                null -> {}
            }
        }
    }
    
    /**
     * Clears the current targets, then waits for exactly one emission of the search items before
     * showing SearchChildFragment. Replacing by tag keeps at most one search child in the
     * container.
     */
    private fun onOpenSearch() {
        viewModel.clearTargets()
        viewModel.itemsForSearch.observeOnce {
            "onOpenSearch# data.size: ${it.size}".log(TAG)
            
            searchViewModel.updateExhibitorsList(it)
            val searchFragment = SearchChildFragment()
            binding.searchFragmentContainer.isVisible = true
            
            // If state is already saved, the container is made visible but no search child is
            // committed.
            if (!isStateSaved) {
                childFragmentManager.commit {
                    replace(
                        R.id.search_fragment_container,
                        searchFragment,
                        TAG_BOTTOM_SEARCH_FRAGMENT
                    )
                }
            }
        }
    }
    
    /**
     * Forwards each query change to the search view model. It is only called while
     * enableSearchCallback is true.
     */
    private fun search(value: String) {
        searchViewModel.updateSearchText(value)
    }
    
    /**
     * setQuery with false does not submit. Iconifying collapses the field, and the search text is
     * reset explicitly as well.
     */
    private fun closeSearch() {
        searchView?.setQuery("", false)
        searchView?.isIconified = true
        searchView?.clearFocus()
        searchViewModel.updateSearchText("")
    }
    
    private fun configObservers() {
        lifecycleScope.launch {
            // States (and the search switch) are handled only while the view is at least
            // STARTED, and collection restarts each time it returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // ExpoFPObservers receives this fragment and the repeatOnLifecycle scope.
                // Coroutines it starts in that scope are cancelled whenever the view falls below
                // STARTED and when it is destroyed.
                ExpoFPObservers(this@ExpoFPFragment)(this)
            }
        }
    }
    
    /**
     * Handle changes in state of viewModel
     */
    internal fun handleState(state: ExpoFPViewModel.State) {
        // The branch is chosen by state kind, and for Routing by its mode. Each branch sets
        // updateEnable to match what it shows.
        when {
            state is ExpoFPViewModel.State.Location -> {
                // Shows the stand info child for the selected location. A null stand list is
                // treated as empty.
                viewModel.updateEnable(true)
                "observe: Location: ${state.location}".log(tag = TAG)
                state.enableSelectBooth
                val location = state.location
                
                val stands = state.standList.orEmpty()
                
                showSelectFragment(location, stands)
            }
            
            state == ExpoFPViewModel.State.None -> {
                // Resets all route UI and the map route, then hides the sheet. The child removal
                // is deferred until the HIDDEN callback.
                viewModel.updateEnable(true)
                clearRoute()
                binding.destinationBlock.gone()
                binding.routeWaitingHint.gone()
                removeFragmentFromBottomSheet()
            }
            
            state is ExpoFPViewModel.State.Routing -> {
                val sourceNoName = state.source
                val destinationNoName = state.destination
                val mode = state.mode
                
                when {
                    mode == ExpoFPViewModel.RouteMode.SelectOriginPoint -> {
                        // Closes any sheet child before asking for an origin or routing from the
                        // current position.
                        removeFragmentFromBottomSheet()
                        
                        "isLocationDetected: $isLocationDetected".log(tag = TAG)
                        // When the provider has a location and a destination exists, the origin
                        // step is skipped and routing starts at once with an empty source string.
                        if (isLocationDetected && destinationNoName != null) {
                            viewModel.updateEnable(false)
                            binding.destinationBlock.gone()
                            binding.routeWaitingHint.gone()
                            setRouting("", destinationNoName.location)
                        } else {
                            binding.routeType.setText(R.string.select_origin)
                            binding.destinationBlock.gone()
                            binding.routeWaitingHint.visible()
                            viewModel.updateEnable(true)
                        }
                    }
                    
                    // Closes the sheet and shows the destination hint, then waits for the
                    // destination to be picked.
                    mode == ExpoFPViewModel.RouteMode.SelectDestinationPoint -> {
                        removeFragmentFromBottomSheet()
                        binding.routeType.setText(R.string.select_destination)
                        binding.destinationBlock.gone()
                        binding.routeWaitingHint.visible()
                        viewModel.updateEnable(true)
                    }
                    
                    mode == ExpoFPViewModel.RouteMode.InRoute -> {
                        // Routing starts on the map only when both ends are set. Otherwise the
                        // sheet is closed and selection is re-enabled.
                        if (sourceNoName != null && destinationNoName != null) {
                            viewModel.updateEnable(false)
                            binding.destinationBlock.gone()
                            binding.routeWaitingHint.gone()
                            setRouting(sourceNoName.location, destinationNoName.location)
                        } else {
                            removeFragmentFromBottomSheet()
                            viewModel.updateEnable(true)
                        }
                    }
                    
                    // Fills the confirm panel with both ends before routing starts.
                    mode == ExpoFPViewModel.RouteMode.None -> {
                        removeFragmentFromBottomSheet()
                        
                        val sourceLocation = sourceNoName?.location.orEmpty()
                        "sourceLocation: '$sourceLocation'".log(tag = TAG)
                        // Builds the text as location plus ": " and the joined titles. For
                        // example, "Hall 1" with titles Stand A and Stand B gives "Hall 1: Stand
                        // A, Stand B". An empty title list joins to "" and is dropped, giving just
                        // "Hall 1".
                        val sourceTextList =
                            sourceNoName?.list?.map { it.title }?.joinToString()
                                ?.takeIf { it.isNotEmpty() }?.let { ": $it" }.orEmpty()
                        "sourceTextList: '${sourceTextList}'".log(tag = TAG)
                        val sourceText = sourceLocation + sourceTextList
                        "sourceText: '$sourceText'".log(tag = TAG)
                        
                        binding.origin.text = sourceText
                        
                        val destinationLocation = destinationNoName?.location.orEmpty()
                        "destinationLocation: '$destinationLocation'".log(tag = TAG)
                        val destinationTextList =
                            destinationNoName?.list?.map { it.title }?.joinToString()
                                ?.takeIf { it.isNotEmpty() }?.let { ": $it" }.orEmpty()
                        "destinationTextList: '$destinationTextList'".log(tag = TAG)
                        val destinationText = destinationLocation + destinationTextList
                        "destinationText: '$destinationText'".log(tag = TAG)
                        
                        binding.destination.text = destinationText
                        
                        viewModel.updateEnable(false)
                        binding.destinationBlock.visible()
                        binding.routeWaitingHint.gone()
                    }
                    
                    // Shows the route metrics child. An identical ShowRoute emitted again is
                    // ignored by addFragmentToBottomSheet.
                    mode is ExpoFPViewModel.RouteMode.ShowRoute -> {
                        showRouteFragment(mode)
                    }
                    
                    mode == ExpoFPViewModel.RouteMode.Error -> {
                        // Builds the same "location: titles" texts as the None mode, shows them in
                        // the route error panel, and clears the map.
                        removeFragmentFromBottomSheet()
                        
                        val sourceLocation = sourceNoName?.location.orEmpty()
                        val sourceTextList =
                            sourceNoName?.list?.map { it.title }?.joinToString().orEmpty()
                        val sourceText = sourceLocation +
                                (if (sourceTextList.isNotEmpty()) ": $sourceTextList" else "")
                        
                        val destinationLocation = destinationNoName?.location.orEmpty()
                        val destinationTextList =
                            destinationNoName?.list?.map { it.title }?.joinToString().orEmpty()
                        val destinationText = destinationLocation +
                                (if (destinationTextList.isNotEmpty()) ": $destinationTextList" else "")
                        
                        showRouteError(sourceText, destinationText)
                        
                        binding.mapContainer.clear()
                    }
                }
            }
            
            else -> {}
        }
    }
    
    /**
     * An existing StandInfoFragment is updated in place rather than recreated. Only when none
     * exists is a new one added, which then expands the sheet on commit.
     */
    private fun showSelectFragment(
        location: String,
        standList: List<ModelInterface>
    ) {
        "showSelectFragment: $location, count: ${standList.size}".log(tag = TAG)
        val exist = childFragmentManager.findFragmentByTag(TAG_BOTTOM_INFO_FRAGMENT)
        if (exist is StandInfoFragment) {
            exist.updateSourceData(location, standList)
        } else {
            addFragmentToBottomSheet(
                StandInfoFragment.newInstance(location, standList),
                TAG_BOTTOM_INFO_FRAGMENT
            )
        }
    }
    
    /**
     * Asks the map to draw a route between the two locations. The result comes back through
     * onDirection.
     */
    private fun setRouting(source: String, destination: String) {
        "setRouting: origin '$source', destination '$destination'".log()
        binding.mapContainer.selectRoute(source, destination)
    }
    
    /**
     * Add [RouteInfoFragment] showing it to user
     */
    private fun showRouteFragment(state: ExpoFPViewModel.RouteMode.ShowRoute) {
        "showRouteFragment: $state".log()
        addFragmentToBottomSheet(
            RouteInfoFragment.newInstance(
                state.distance,
                state.time,
                state.finishTime,
            ), TAG_BOTTOM_ROUTE_FRAGMENT
        )
    }
    
    /**
     * Removes only the route drawn on the map. View model state is left unchanged.
     */
    private fun clearRoute() {
        binding.mapContainer.clearRoute()
    }
    
    /**
     * Hides the search container and removes the search fragment
     */
    private fun hideSearchView() {
        binding.searchFragmentContainer.isVisible = false
        
        // When state is already saved, the container is hidden but the search child is left in
        // place.
        if (!isStateSaved) {
            childFragmentManager.findFragmentByTag(TAG_BOTTOM_SEARCH_FRAGMENT)?.let {
                childFragmentManager.commit {
                    remove(it)
                }
            }
        }
    }
    
    /**
     * The search item is added only while enableSearch is true. The SearchView is built once, and
     * the existing menu item is reused when present.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (enableSearch) {
            if (searchView == null) {
                searchView = SearchView(requireContext()).apply {
                    // Lets the expanded field take the whole available toolbar width.
                    maxWidth = Int.MAX_VALUE
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    
                    isFocusableInTouchMode = true
                    isIconified = true
                    setTintColor(ColorManager.color3)
                    
                    // Each time the field gains focus, targets are cleared and the search panel is
                    // opened again.
                    setOnQueryTextFocusChangeListener { _, hasFocus ->
                        if (enableSearchCallback && hasFocus && enableSearch) {
                            onOpenSearch()
                        }
                    }
                    
                    setOnCloseListener {
                        if (enableSearchCallback) {
                            hideSearchView()
                        }
                        // Returning false lets the SearchView also run its default close handling
                        // after the panel is hidden.
                        false
                    }
                    
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String): Boolean {
                            "SearchView.OnQueryText#onQueryTextSubmit".log(tag = TAG)
                            // Returning false leaves submit to the SearchView's default action.
                            return false
                        }
                        
                        override fun onQueryTextChange(newText: String): Boolean {
                            "SearchView.OnQueryText#onQueryTextChange s: $newText".log(tag = TAG)
                            if (enableSearchCallback) {
                                search(newText)
                            }
                            return false
                        }
                    })
                }
            }
            
            (menu.findItem(R.id.searchMenuItem)
                ?: menu.add(0, R.id.searchMenuItem, 0, R.string.search))?.run {
                actionView = searchView
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        
        super.onCreateOptionsMenu(menu, inflater)
    }
    
    /**
     * The provider is stopped and unregistered first, then the map is released, and
     * view references are dropped before super.
     */
    override fun onDestroyView() {
        // Runs before the map is destroyed, so no location updates arrive for a released map.
        pelveVikProvider?.stop()
        pelveVikProvider?.removeListener(this)
        
        with(binding) {
            mapContainer.stop()
            mapContainer.destroy()
        }
        
        searchView = null
        bottomSheetBehavior = null
        currentFragment = null
        
        // Clears the same literal keys that initFragmentListeners registered.
        childFragmentManager.clearFragmentResultListener("floorplan.request.key")
        childFragmentManager.clearFragmentResultListener("StandInfoFragment.request.key")
        
        super.onDestroyView()
    }
    
    override fun onResume() {
        super.onResume()
        // Sends a timing analytics event under "floorplan" on every resume.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("floorplan")
    }
    
    override fun onDestroy() {
        // The map was already destroyed in onDestroyView. Here only the listener object is
        // dropped.
        mapEventListener = null
        super.onDestroy()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
        
        val targetStand = viewModel.targetStand
        "onViewCreated# targetStand: $targetStand".log(tag = TAG)
        // Binding happens here, before any setup that touches views. The sheet is configured
        // before initFloorPlan, because map callbacks reach handleState, which uses the sheet.
        binding = FragmentExpoFpBinding.bind(view)
        binding.lifecycleOwner = this
        
        initFragmentListeners()
        configBottomSheet(savedInstanceState)
        configUIListeners()
        initFloorPlan()
        
        // Runs once: the listener removes itself on the first global layout, when the heights are
        // already known. For example, a 1800 px root gives a 900 px peek height.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    halfRootViewHeight = binding.root.height / 2
                    bottomSheetBehavior?.peekHeight = halfRootViewHeight
                    configureFloorplanView()
                }
            }
        )
    }
    
    override fun onStop() {
        super.onStop()
        // Runs any removal still waiting for a HIDDEN event, then clears the slot.
        onHideAction?.invoke()
        onHideAction = null
    }
    
    /**
     * Nothing to do when the provider starts.
     */
    override fun onStartSuccess() {
    
    }
    
    /**
     * Provider start failures are only logged. isLocationDetected keeps its last value.
     */
    override fun onStartFailure(reason: String?) {
        "LocationProviderEventsListener#onStartFailure reason $reason".log()
    }
    
    /**
     * Nothing to do when the provider stops.
     */
    override fun onStopSuccess() {
    
    }
    
    /**
     * Provider stop failures are only logged.
     */
    override fun onStopFailure(reason: String?) {
        "LocationProviderEventsListener#onStopFailure reason $reason".log()
    }
    
    /**
     * Any null update resets isLocationDetected, so the next origin step asks the user to choose a
     * point again.
     */
    override fun onLocationUpdated(location: IndoorLocation?) {
        isLocationDetected = location != null
    }
    
    /**
     * Replaces the loading panel with the error panel, whose retry button calls initFloorPlan
     * again.
     */
    private fun showInitialiseError() {
        binding.errorText.setText(R.string.quadarix_error)
        binding.infoContainer.isVisible = false
        binding.errorContainer.isVisible = true
    }
    
    /**
     * Both endpoint texts are set as HTML. The route error button hides this panel again.
     */
    private fun showRouteError(sourceTitle: String, destinationTitle: String) {
        binding.routeErrorTextFrom.setHtml(sourceTitle)
        binding.routeErrorTextTo.setHtml(destinationTitle)
        binding.infoContainer.isVisible = false
        binding.routeErrorContainer.isVisible = true
    }
}
