/*
 * Holds the state of an indoor floor-plan screen. It starts the map SDK with a configured key and
 * loads the SDK's locations once the SDK reports success. It then joins those locations with the
 * stored stands by matching each location's externalId to a stand title, which builds a map from
 * location to its sorted accounts and a map from account to its locations. User actions such as
 * tapping a stand, picking an exhibitor or building a route each read the current State and
 * publish a new one on a single StateFlow from viewModelScope. Stand and hall targets passed in
 * through the Factory are applied once a matching location appears.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.utils.floorplan.PelveVikManager
import com.teldelor.demo.tools.utils.floorplan.InitState
import com.teldelor.demo.tools.utils.floorplan.MapsPeopleManager
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getIntOptional
import com.quadarix.core.MPFloor
import com.quadarix.core.MPLocation
import com.quadarix.core.MPPoint
import com.quadarix.core.QuadaRix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import positioning.CrowdPosition
import com.quadarix.core.MPPositionResult
import java.util.HashMap

/**
 * targetStand and targetHall hold externalId values that updateLocations searches for and sets to
 * null once handled. targetFloor is only stored here and read or replaced through its getter and
 * setter.
 */
class FloorPlanMIViewModel(
    floorPlanUriParam: String?,
    internal var targetStand: String?, internal var targetHall: String?,
    private var targetFloor: Int?,
    private var targetStandId: Long?, private var targetHallId: Long?
) : ViewModel() {

    /**
     * Stays null until the SDK reports success and QuadaRix.getLocations returns. While it is null
     * or empty, updateLocations does nothing.
     */
    private var locationsList: List<MPLocation>? = null
    /**
     * Holds the last stand passed to selectLocation. setRouteLocationByStandTitle reads it and
     * then sets it back to null on every call.
     */
    private var selectedLocation: MPLocation? = null
    /**
     * Each entry's stand title is compared with a location's externalId. Entries without an
     * account add nothing to either map.
     */
    internal var standsList: List<StandAccountsHelper>? = null

    /**
     * The single source of the screen mode. Every user action replaces it with a new value built
     * from its current value.
     */
    private val _state = MutableStateFlow<State>(State.None)
    private val state = _state.asStateFlow()

    private val _floor = MutableStateFlow<MPFloor?>(null)
    private val floor = _floor.asStateFlow()

    private val controller = ControlledRunner<Pair<Map<MPLocation, AccountsListHelper>, Map<AccountLite, List<MPLocation>>>>()

    /**
     * Starts empty and is replaced as a whole on each successful updateLocations. selectLocation
     * and showStandsForExhibitor look entries up by MPLocation key, so the key must equal a
     * location taken from locationsList.
     */
    private val _locationTitles = MutableStateFlow<Map<MPLocation, AccountsListHelper>>(hashMapOf())
    private val locationTitles = _locationTitles.asStateFlow()

    internal val _enableSearch = MutableStateFlow(false)
    private val enableSearch = _enableSearch.asStateFlow()

    private var routeMode = RouteMode.None
    /**
     * Replaced as a whole, together with the location titles, each time updateLocations completes
     * its join.
     */
    private var accountToStands: Map<AccountLite, List<MPLocation>> = HashMap()
    /**
     * Stays Loading until onChangeInitMapState maps an SDK status to Success or Error.
     */
    private val _showInfoLoading = MutableStateFlow(LoadingState.Loading)
    private val showInfoLoading = _showInfoLoading.asStateFlow()

    private val _enableFloorSelector = MutableStateFlow(true)
    private val enableFloorSelector = _enableFloorSelector.asStateFlow()
    /**
     * Filled from the repository flow in init. The combine uses floorLocations and floorLiveData
     * only as triggers.
     */
    internal val exhibitorsWithStands = MutableLiveData<List<Account>>()
    private val floorLocations = MutableLiveData<List<MPLocation>>()
    internal val floorLiveData = MutableLiveData<MPFloor>()

    internal val _itemsForSearch = MutableLiveData<List<Account>>()
    private val itemsForSearch = _itemsForSearch.asLiveData()

    private val mpManager = MapsPeopleManager.invoke(EPApplication.epApp)

    private val pelveVik: PelveVikManager =
        PelveVikManager.invoke(EPApplication.epApp)

    /**
     * Keeps only the accounts whose parentExhibitor is not the id of another account in the same
     * list. For example, with ids 1 and 2, where 2 has parent 1, only 1 is kept. A child whose
     * parent is absent from the list stays. Each item scans the whole list.
     */
    private fun filterParents(list: List<AccountLite>): List<AccountLite> {
        return buildList {
            list.forEach {
                if (list.find { item -> it.exhibitor.parentExhibitor == item.exhibitor.id } == null)
                    add(it)
            }
        }
    }

    /**
     * initializeQuadaRix launches its own coroutine first. Inside the second launch, the stands
     * and init-status collectors run in child coroutines through launchIn, so the code after them
     * does not wait for either flow.
     */
    init {
        initializeQuadaRix()

        viewModelScope.launch {
            // Each stands list is stored and the locations refreshed, while the rest below goes on.
            getRepository()?.floorPlanStands()
                ?.flowOn(Dispatchers.IO)
                ?.onEach { standsListCollector(it) }
                ?.launchIn(this)

            // Every status emission is mapped at once. A Success emission starts a location fetch
            // each time it arrives.
            mpManager.quadaRixInitStatus
                .onEach { onChangeInitMapState(it) }
                .launchIn(this)

            // Runs only when the factory found a URI argument in the Bundle.
            if (floorPlanUriParam != null)
                applyTargetsFromUrl(floorPlanUriParam)

            val config = AppDelegate.instance.config
            // Read once as a snapshot. Later changes to the scanned list do not re-run the
            // exhibitors query below.
            val scannedIds = AppDelegate.instance.scannedListManager
                ?.scannedAccountIdListStateFlow
                ?.value
                .orEmpty()

            // combine emits only after all three LiveData have held a value at least once. Search
            // items therefore wait for exhibitors, floor locations and a shown floor. After that,
            // a change to any of the three sends the latest exhibitors list again.
            combine(
                exhibitorsWithStands.asFlow(),
                floorLocations.asFlow(),
                floorLiveData.asFlow()
            ) { exhibitors, _, _ -> exhibitors }
                .onEach { searchItemsCollector(it) }
                .launchIn(this)
            // Results land in exhibitorsWithStands, which feeds the combine above.
            getRepository()?.exhibitorsWithStand(config, scannedIds)
                ?.onEach { exhibitorsWithStands.value = it }
                ?.launchIn(this)
        }
    }

    /**
     * When the repository is null, the ?. chains in init skip their flows without any error or
     * retry.
     */
    private fun getRepository(): DbRepository? = AppDelegate.instance.dbRepository

    private fun initializeQuadaRix() {
        viewModelScope.launch {
            // Without an API key the coroutine ends and initialization is never requested. The
            // loading state then stays as it was. reInitializeQuadaRix runs this same path again.
            val key = AppDelegate.instance.config?.floorPlanConfig?.mapsPeople?.apiKey ?: return@launch
            mpManager.initializeQuadaRix(key)
        }
    }

    /**
     * Success is published at once, before the locations have been fetched. The fetch runs on
     * Dispatchers.Default, and updateLocations then runs back on viewModelScope.
     */
    internal fun onChangeInitMapState(state: InitState) {
        val loadingState = when (state) {
            InitState.None, InitState.InProgress -> LoadingState.Loading
            InitState.Success -> {
                viewModelScope.launch {
                    locationsList = withContext(Dispatchers.Default) {
                        QuadaRix.getLocations()
                    }
                    updateLocations()
                }
                LoadingState.Success
            }
            InitState.Fail -> LoadingState.Error
        }
        _showInfoLoading.value = loadingState
    }

    private suspend fun setTargetsFromUrl(url: String) {
        withContext(Dispatchers.Default) {
        }
    }

    /**
     * Both the SDK locations and the server stands must be non-empty, otherwise nothing changes.
     * Whichever list arrives second therefore triggers the join.
     */
    internal suspend fun updateLocations() {
        val isEmptyLocations = locationsList.isNullOrEmpty()
        val isEmptyServerList = standsList.isNullOrEmpty()
        if (!isEmptyLocations && !isEmptyServerList) {
            // Set before switching to Dispatchers.Default, because LiveData.value may only be set
            // on the main thread.
            floorLocations.value = locationsList.orEmpty()
            withContext(Dispatchers.Default) {
                val listStandToExhibitors = HashMap<MPLocation, MutableSet<AccountLite>>()
                val listOfAccountToLocation = HashMap<AccountLite, MutableList<MPLocation>>()
                // Every location gets an entry, even one of another type or one with no accounts,
                // which maps to an empty set. Only "ExhibitionBooth" locations collect accounts.
                // The linked set keeps first-seen order and drops a repeated account.
                locationsList.orEmpty().forEach { location ->
                    val index = listStandToExhibitors.getOrPut(location) { linkedSetOf() }
                    if (location.type == "ExhibitionBooth") {
                        standsList?.forEach {
                            if (it.stand.title == location.externalId)
                                it.account?.let { item -> index.add(item) }
                        }
                    }
                }
                // Each account gets the first location whose externalId equals its stand title. An
                // account with several stand entries collects several locations, and stands with
                // no matching location are skipped.
                standsList.orEmpty().forEach { item ->
                    val account: AccountLite = item.account ?: return@forEach
                    val location: MPLocation = locationsList
                        ?.find { it.externalId == item.stand.title }
                        ?: return@forEach
                    listOfAccountToLocation.getOrPut(account) { mutableListOf() }
                        .add(location)
                }
                // Both lists are sorted by exhibitor id. For example, if accounts 5 and 3 share a
                // booth and 5's parent is 3, then all holds [3, 5] and parents holds [3].
                val result = HashMap<MPLocation, AccountsListHelper>()
                listStandToExhibitors.forEach { (location, accounts) ->
                    val listWithNoParents = filterParents(accounts.toList()).sortedBy { it.exhibitor.id }

                    result[location] = AccountsListHelper(
                        all = accounts
                            .toList()
                            .sortedBy { it.exhibitor.id },
                        parents = listWithNoParents
                    )
                }
                accountToStands = listOfAccountToLocation
                // Set from Dispatchers.Default. Collectors of locationTitles see the new map only
                // after accountToStands has already been replaced.
                _locationTitles.value = result

                // Matched by externalId. The target is cleared only when found, so
                // an unmatched stand is tried again on the next update.
                targetStand?.let { targetLocationTitle ->
                    val location = withContext(Dispatchers.Default) {
                        result.keys.find { it.externalId == targetLocationTitle }
                    } ?: return@let
                    targetStand = null
                    _state.value = State.StandLocation(location, result[location])
                }

                // Unlike the stand target, the hall target is cleared whether or not a location
                // matched. A hall is therefore tried only once, on the first successful join.
                targetHall?.let { targetHall ->
                    val item = result.keys.find { it.externalId == targetHall }
                    item?.let { _state.value = State.Location(it, result[it], zoom = true) }
                    this@FloorPlanMIViewModel.targetHall = null
                }
                targetFloor
            }
        }
    }

    // The shown floor also gates the search items (see the combine in init).
    private suspend fun updateFloorNameInternal(mpFloor: MPFloor?) {
        floorNameUpdater(mpFloor)
    }

    /**
     * Only the state goes back to None. targetStand, targetHall and targetFloor keep their values.
     */
    fun clearTargets() {
        _state.value = State.None
    }

    /**
     * Returns the map from the latest join. A caller holding it keeps the old map after the next
     * update.
     */
    fun getAccountToStands(): Map<AccountLite, List<MPLocation>> {
        return accountToStands
    }

    fun getPelveVik(): PelveVikManager {
        return pelveVik
    }

    fun getEnableFloorSelector(): StateFlow<Boolean> {
        return enableFloorSelector
    }

    fun getEnableSearch(): StateFlow<Boolean> {
        return enableSearch
    }

    fun getFloor(): StateFlow<MPFloor?> {
        return floor
    }

    fun getItemsForSearch(): LiveData<List<Account>> {
        return itemsForSearch
    }

    fun getLocationTitles(): StateFlow<Map<MPLocation, AccountsListHelper>> {
        return locationTitles
    }

    fun getLocationsList(): List<MPLocation>? {
        return locationsList
    }

    fun getRouteMode(): RouteMode {
        return routeMode
    }

    fun getShowInfoLoading(): StateFlow<LoadingState> {
        return showInfoLoading
    }

    fun getState(): StateFlow<State> {
        return state
    }


    fun getTargetFloor(): Int? {
        return targetFloor
    }

    /**
     * Stops the PelveVik manager before the ViewModel is torn down.
     */
    override fun onCleared() {
        // The manager is stopped before the base class clears the ViewModel.
        pelveVik.stop()
        super.onCleared()
    }

    fun onPermissionReceived(scan: Boolean, receive: Boolean) {
        // The config comes from the event rather than from AppDelegate.config. It may be null when
        // no event is loaded.
        pelveVik.updateConfig(AppDelegate.instance.event?.config?.floorPlanConfig?.pelveVik, scan, receive)
    }

    fun reInitializeQuadaRix() {
        initializeQuadaRix()
    }

    /**
     * Only one State is current at a time. Route tracks a route being built, and the other
     * subclasses describe which stands are highlighted.
     */
    sealed class State {
        data class StandLocation(val location: MPLocation, val exhibitors: AccountsListHelper?) : State()
        /**
         * Can hold zero, two or more stands; showStandsForExhibitor uses StandLocation for exactly
         * one.
         */
        data class SelectedLocation(val locations: List<MPLocation>) : State()
        data class Location(val location: MPLocation, val exhibitors: AccountsListHelper?, val zoom: Boolean = false) : State()
        /**
         * source holds either a tapped location or a device point. mode tells which end the next
         * stand tap fills.
         */
        data class Route(
            val source: RouteContainer?,
            val destination: RouteContainer?,
            val mode: RouteMode,
            val selectedStands: List<MPLocation>?,
        ): State()

        object None: State()
    }

    /**
     * The callback receives the stand's accounts in every branch except Route, where the tap fills
     * a route end instead.
     */
    fun selectLocation(stand: MPLocation, callBack: (AccountsListHelper?) -> Unit) {
        viewModelScope.launch {
            selectedLocation = stand
            val loc =
                locationTitles
                    .value[stand]
            when (val state = state.value) {
                is State.Location -> {
                    // Tapping the same stand with the same accounts yields an equal copy.
                    // MutableStateFlow skips equal values, so nothing is emitted and the zoom flag
                    // stays.
                    _state.value = if (state.location == stand && state.exhibitors == loc) state.copy()
                    else State.Location(stand, loc, zoom = false)
                    callBack(loc)
                }
                is State.Route -> {
                    val result = when (state.mode) {
                        // For example, with mode SelectOriginPoint, tapping booth A sets source to
                        // A, leaves destination as it was and sets mode back to None.
                        RouteMode.SelectOriginPoint -> state.copy(
                            source = RouteContainer(
                                location = stand,
                                point = null,
                                list = loc
                            ),
                            mode = RouteMode.None
                        )

                        RouteMode.SelectDestinationPoint -> state.copy(
                            destination = RouteContainer(
                                location = stand,
                                point = null,
                                list = loc
                            ),
                            mode = RouteMode.None
                        )

                        // While routing or idle, a tap leaves the route and shows the stand alone.
                        RouteMode.Route,
                        RouteMode.None -> State.Location(stand, loc, zoom = false)
                    }
                    _state.value = result
                }
                is State.StandLocation -> {
                    _state.value = State.Location(stand, loc, zoom = false)
                    callBack(loc)
                }
                is State.SelectedLocation -> {
                    _state.value = State.Location(stand, loc, zoom = false)
                    callBack(loc)
                }
                State.None -> {
                    _state.value = State.Location(stand, loc, zoom = false)
                    callBack(loc)
                }
            }
        }
    }

    /**
     * Acts only when the last tapped stand's locationId equals standId; otherwise the state is
     * unchanged. selectedLocation is cleared in both cases, so a second call without a new tap
     * does nothing.
     */
    fun setRouteLocationByStandTitle(standId: String) {
        viewModelScope.launch {
            val stand = selectedLocation
                ?.takeIf { it.locationId == standId }
            if (stand != null) {
                val result = when (val state = state.value) {
                    is State.Route -> {
                        // In Route or None mode the stand replaces the source, and mode becomes
                        // SelectOriginPoint.
                        when (state.mode) {
                            RouteMode.SelectOriginPoint -> state.copy(
                                source = RouteContainer(
                                    location = stand,
                                    point = null,
                                    list = locationTitles.value[stand]
                                ),
                                mode = RouteMode.None
                            )
                            RouteMode.SelectDestinationPoint -> state.copy(
                                destination = RouteContainer(
                                    location = stand,
                                    point = null,
                                    list = locationTitles.value[stand]
                                ),
                                mode = RouteMode.None
                            )
                            else -> state.copy(
                                source = RouteContainer(
                                    location = stand,
                                    point = null,
                                    list = locationTitles.value[stand]
                                ),
                                mode = RouteMode.SelectOriginPoint
                            )
                        }
                    }
                    else -> {
                        // A new route starts with the stand as destination. The source is the
                        // latest device position when the manager has one, and null otherwise.
                        val point = mpManager.getLatestPosition()?.point
                        State.Route(
                            source = point?.let {
                                RouteContainer(
                                    location = null,
                                    point = point,
                                    list = null
                                )
                            },
                            destination = RouteContainer(
                                location = stand,
                                point = null,
                                list = locationTitles.value[stand]
                            ),
                            mode = RouteMode.None,
                            selectedStands = null
                        )
                    }
                }
                _state.value = result
            }
            selectedLocation = null
        }
    }

    fun setTargetFloor(targetFloor: Int?) {
        this.targetFloor = targetFloor
    }

    /**
     * When no route exists, an empty Route with mode None is set and the requested type is not
     * applied. A second call then copies the route with the requested type.
     */
    fun setWaitedPointType(type: RouteMode) {
        viewModelScope.launch {
            val state = state.value as? State.Route
            _state.value = state?.copy(mode = type) ?: State.Route(
                source = null,
                destination = null,
                mode = RouteMode.None,
                selectedStands = null,
            )
        }
    }

    /**
     * Only locations on the shown floor qualify, compared through zIndex against floorIndex. They
     * must also list the exhibitor among all their accounts, not just among the parents.
     */
    fun showStandsForExhibitor(exhibitor: Long) {
        viewModelScope.launch {
            val floorZIndex = floor.value?.zIndex
            val items = locationTitles.value
            val locations = withContext(Dispatchers.Default) {
                items.filter { (location, helper) ->
                    location.floorIndex == floorZIndex && helper.all.any { it.exhibitor.id == exhibitor }
                }.keys.toList()
            }
            val result = when (val state = state.value) {
                is State.Route -> state.copy(
                    selectedStands = locations
                )
                else -> {
                    // One match yields StandLocation. No match or several matches yield
                    // SelectedLocation, possibly with an empty list.
                    if (locations.size == 1) {
                        val location = locations[0]
                        State.StandLocation(location, items[location])
                    } else {
                        State.SelectedLocation(locations)
                    }
                }
            }
            _state.value = result
        }
    }

    /**
     * An existing route switches to Route mode. Otherwise an empty route is started, and a later
     * call is needed to reach Route mode.
     */
    fun startRouting() {
        viewModelScope.launch {
            _state.value = when (val state = state.value) {
                is State.Route -> state.copy(
                    mode = RouteMode.Route
                )
                else -> State.Route(
                    source = null,
                    destination = null,
                    mode = RouteMode.None,
                    selectedStands = null,
                )
            }
        }
    }

    /**
     * Applied in a coroutine, so the new values appear after this call returns.
     */
    fun updateEnable(value: Boolean) {
        viewModelScope.launch {
            _enableFloorSelector.value = value
            // Search is enabled only when items are already present; items that arrive later turn
            // it on through searchItemsCollector.
            _enableSearch.value = value && itemsForSearch.value?.isNotEmpty() == true
        }
    }

    fun updateFloorName(mpFloor: MPFloor?) {
        // Set synchronously, before the coroutine starts, so getFloor and updateLocationInternal
        // see the new floor at once.
        _floor.value = mpFloor
        viewModelScope.launch {
            updateFloorNameInternal(mpFloor)
        }
    }

    fun updateLocation(location: CrowdPosition) {
        viewModelScope.launch {
            updateLocationInternal(location)
        }
    }

    // The indoor position goes to the map SDK through its position provider, on the shown floor.
    private fun updateLocationInternal(location: CrowdPosition) {
        // Falls back to floor index 0 when no floor is shown. The result is passed with 0f as its
        // accuracy.
        val floorIndex = floor.value?.floorIndex ?: 0
        mpManager.onPositionUpdated(MPPositionResult(MPPoint(location.latitude, location.longitude, floorIndex), 0f, null))
    }

    enum class LoadingState { None, Loading, Success, Error }

    enum class RouteMode { SelectOriginPoint, SelectDestinationPoint, Route, None }

    data class RouteContainer(
        val location: MPLocation?,
        val point: MPPoint?,
        val list: AccountsListHelper?,
    )

    companion object {
        private val TAG: String = FloorPlanMIViewModel::class.java.simpleName
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so the stand and hall ids are 0 rather than
     * null. Clearing the arguments leaves no targets for a later create with the same Bundle.
     */
    class Factory(var arguments: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val floorPlanUri = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_URI)
                val targetFloor = arguments?.getIntOptional(FloorPlanMIFragment.FLOOR_PLAN_TARGET_FLOOR_ID)
                val standTitle: String? = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_STAND_NAME)
                val hallTitle: String? = arguments?.getString(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_HALL_NAME)
                val standId: Long? = arguments?.getLong(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_STAND_ID)
                val hallId: Long? = arguments?.getLong(FloorPlanMIFragment.TAG_FLOOR_PLAN_TARGET_HALL_ID)
                arguments?.clear()
                return FloorPlanMIViewModel(floorPlanUri, standTitle, hallTitle, targetFloor, standId, hallId).run {
                    // The ViewModel is built before the class check, so a mismatched class still
                    // runs its init before the exception is thrown.
                    if (modelClass.isAssignableFrom(FloorPlanMIViewModel::class.java)) {
                        @Suppress("UNCHECKED_CAST")
                        return@run this as T
                    }
                    throw IllegalArgumentException("ViewModel Not Found")
                }
        }
    }
}
