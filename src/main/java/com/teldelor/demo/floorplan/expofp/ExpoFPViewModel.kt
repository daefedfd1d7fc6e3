/*
 * Keeps one screen state for a floor plan: nothing chosen, one location shown, or a route being
 * built from an origin, a destination and a routing mode. Stand data loads from the repository
 * through updateSource, which reruns whenever the config, the user account or the scanned-account
 * list changes. The loaded exhibitors are filtered by the placeholder and permission rules. Each
 * UI callback launches a coroutine that reads _state, picks the next state from its type and mode,
 * and writes it back. Stand lookups by title search standInfoList and fall back to a single
 * BoothModel when nothing matches.
 */
package com.teldelor.demo.floorplan.expofp

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.expofp.fplan.models.RouteInfo
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.floorplan.expofp.model.BoothModel
import com.teldelor.demo.floorplan.expofp.model.ExhibitorModel
import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.demo.interfaces.PermissionParametersInterface
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.extension.isEnableViewProfile
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.PresentItem
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.extension.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import java.time.ZonedDateTime

/**
 * The opt-in is needed for mapLatest, which both init and updateSource use.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ExpoFPViewModel(
    val targetStand: String?,
    private val repository: DbRepository?
) : ViewModel() {
    sealed class State {
        object None : State()
        data class Location(val location: String,
                            val standList: List<ModelInterface>?,
                            val enableSelectBooth: Boolean) : State() {
            /**
             * Prints only the size of standList, not its items.
             */
            override fun toString(): String {
                return "Location:{$location|${standList?.size}|${enableSelectBooth}}"
            }
        }
        /**
         * A null source or destination means that end has not been chosen yet; startRouting and
         * setWaitedPointType create routings with both ends null.
         */
        data class Routing(
            val source: RouteContainer?,
            val destination: RouteContainer?,
            val mode: RouteMode
        ) : State() {
            override fun toString(): String {
                return "Routing:{${source?.location}|${destination?.location}|${mode}"
            }
        }
    }

    /**
     * While the mode is SelectOriginPoint or SelectDestinationPoint, the next booth selection
     * fills that end, and most handlers then reset the mode to None.
     */
    sealed class RouteMode {
        object None : RouteMode()
        object SelectOriginPoint : RouteMode()
        object SelectDestinationPoint : RouteMode()
        object InRoute : RouteMode()
        data class ShowRoute(
            val distance: String,
            val time: Int,
            val finishTime: ZonedDateTime
        ) : RouteMode()
        object Error : RouteMode()
    }

    /**
     * When built through modelsListForStand, the list always holds at least one model because that
     * lookup falls back to a BoothModel.
     */
    data class RouteContainer(val location: String, val list: List<ModelInterface>?)

    data class ConfigInfo(
        val permissions: List<PermissionItem>,
        val connectionEnable: Boolean,
        val messageEnable: Boolean,
        val imageBucket: String,
        val showPlaceholder: Boolean,
        val colors: ColorsConfig
    ) {
        /**
         * These defaults apply until the first non-null config arrives: no permissions, connection
         * and messaging off, and placeholders hidden.
         */
        constructor() : this(listOf(), false, false, "", false, ColorsConfig())
    }

    companion object {
        private val TAG: String = ExpoFPViewModel::class.java.simpleName
    }

    /**
     * The mutable flows are internal so that same-module code can write them, while callers get
     * the read-only views beside them.
     */
    internal val _enableSearch = MutableStateFlow(false)
    val enableSearch = _enableSearch.asStateFlow()
    internal val _state: MutableStateFlow<State> = MutableStateFlow(State.None)
    val state = _state.asStateFlow()
    internal val _itemsForSearch = MutableLiveData<List<PresentItem>>()
    val itemsForSearch = _itemsForSearch.asLiveData()
    /**
     * Only handleSelectedBooth sets or clears this.
     */
    private var selectedLocation: String? = null
    /**
     * selectLocationByName stores a booth here when standInfoList is still empty, instead of
     * changing state.
     */
    internal var pendingBooth: String? = null
    /**
     * Starts empty. All lookups by stand title or by id search this list.
     */
    internal var standInfoList = listOf<ModelInterface>()

    /**
     * Orders by stand id, then by stand title for equal ids.
     */
    internal val comparator = compareBy<ModelInterface> { it.standId }.thenBy { it.standTitle }
    internal val accountsComparator = compareBy<PresentItem> { it.accountId }.thenBy { it.displayName }

    internal val appDelegate = AppDelegate.instance
    /**
     * This value is read once at construction. updateSource reads the user's account id again on
     * each run.
     */
    private val accountId = appDelegate.user?.accountId
    internal val configInfo =
        MutableStateFlow(ConfigInfo())

    /**
     * Builds the view model from the fragment arguments and the repository passed in.
     */
    class Factory(
        private val arguments: Bundle?,
        private val repository: DbRepository?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val targetStand = arguments?.getString(ExpoFPFragment.TAG_FLOOR_PLAN_TARGET_STAND_NAME)
            // Clearing the bundle consumes the target stand, so a later create call on the same
            // arguments gets a null target stand.
            arguments?.clear()
            return ExpoFPViewModel(targetStand, repository) as T
        }
    }

    internal var sourceJob: Job? = null
    /**
     * Holds the running repository collection, so the next updateSource can cancel it before
     * starting a new one.
     */
    private var updateSourceJob: Job? = null

    /**
     * Two collectors run in viewModelScope. The first applies each non-null config and then
     * reloads. The second reloads on any change in config, account or scanned list.
     */
    init {
        viewModelScope.launch {
            appDelegate.configLiveData
                .mapLatest { config ->
                    config ?: return@mapLatest
                    // handleConfig runs before updateSource. A null config is skipped entirely and
                    // triggers no reload.
                    handleConfig(config)
                    updateSource()
                }
                .launchIn(this)
            // Any change of config, account or scanned list reloads the stands
            listOf(
                configInfo,
                appDelegate.userAccountState,
                appDelegate.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow { emit(listOf<Long>()) }
            ).merge()
                .mapLatest { updateSource() }
                .launchIn(this)
        }
    }

    /**
     * Each call replaces the previous load. Every StateFlow in the merged list emits its current
     * value when collected, so a load starts as soon as init runs.
     */
    internal fun updateSource() {
        viewModelScope.launch {
            // Cancelling first prevents an older collection from writing results after a newer one
            // has started.
            updateSourceJob?.cancel()
            // The scanned list, config and user ids are read once here. A running collection keeps
            // these values until the next updateSource call.
            val sl: List<Long> = appDelegate.scannedListManager?.scannedAccountIdListStateFlow?.value
                ?: listOf()
            val config: ConfigInfo = configInfo.value
            val scannedList: List<Long> = appDelegate.scannedListManager?.scannedAccountIdListStateFlow?.value
                ?: listOf()
            val accountId: Long? = appDelegate.user?.accountId
            val exhibitorId: Long? = appDelegate.user?.account?.exhibitor?.exhibitor?.id
            // With no repository, nothing loads and standInfoList keeps its current content.
            if (repository != null) {
                // combine recomputes the pair whenever either the exhibitor stands or the sessions
                // emit. Only the exhibitor side is filtered; sessions pass through unchanged.
                updateSourceJob = repository.standsWithExhibitor(config.permissions, sl).combine(repository.standsWithSession()) { result1, result2 ->
                    val local = scannedList + listOf(appDelegate.user?.accountId
                        ?: 0L,
                        appDelegate.user?.account?.exhibitor?.exhibitor?.id ?: 0L).filterNot { it == 0L }
                    Pair(result1.filter {
                        // When showPlaceholder is true, every item is kept. Otherwise an item is
                        // kept only if its avatar is accepted or it has no thumbnail.
                        if (config.showPlaceholder) {
                            true
                        } else {
                            it.acceptedAvatar || it.thumbUrl == null
                        }
                    }.filter { config.permissions.isPermitted(it, local) },
                        result2)
                }.mapLatest { result ->
                    // Exhibitors grouped by stand and sessions, with their search items; a booth
                    // asked for before any stands were loaded is replayed by applyItems.
                    applyItems(buildItems(result.first, result.second, config, scannedList))
                }.launchIn(this)
            }
        }
    }

    /**
     * The new flag is ANDed with the current connectionEnable, so this call can only turn
     * connection off or leave it unchanged. For example, true then false gives false, and a later
     * true still gives false until a new config arrives.
     */
    fun updateEnable(enable: Boolean) {
        viewModelScope.launch {
            val config = configInfo.value
            // Writing configInfo reloads stands through the merged flow in init. A result equal to
            // the current value is not emitted by the StateFlow, so it causes no reload.
            configInfo.value = config.run {
                ConfigInfo(permissions, enable && config.connectionEnable, messageEnable, imageBucket, showPlaceholder, colors)
            }
        }
    }

    /**
     * An existing routing keeps both ends and moves to InRoute. Any other state starts a blank
     * routing in mode None.
     */
    fun startRouting() {
        viewModelScope.launch {
            val stateValue = _state.value
            StringBuilder().append("startRouting# stateValue: ").append(stateValue)
            _state.value = when(stateValue) {
                is State.Routing -> {
                    stateValue.copy(mode = RouteMode.InRoute)
                }
                else -> {
                    State.Routing(
                        null,
                        null,
                        RouteMode.None
                    )
                }
            }
        }
    }

    fun onBoothSelect(booth: String?) {
        with(StringBuilder()) {
            append("onBoothSelect# ").append(booth)
        }
        selectModelByStand(booth)
    }

    /**
     * The exhibitor is selected by its title, in the same way as a booth.
     */
    fun onExhibitorSelect(id: Long, title: String?) {
        selectModelByStand(title)
    }

    /**
     * In routing, a null selection changes nothing, and a non-null selection fills the end being
     * picked or leaves routing for a Location. Error mode leads to a Location with booth selection
     * enabled.
     */
    internal fun handleSelectedBooth(selectedLocation: String?, list: List<ModelInterface>?) {
        val newState: State? = when (val stateValue = _state.value) {
            is State.Routing -> {
                if (selectedLocation != null) {
                    when (stateValue.mode) {
                        RouteMode.SelectOriginPoint -> {
                            stateValue.copy(source = RouteContainer(selectedLocation, list),
                                mode = RouteMode.None)
                        }
                        RouteMode.SelectDestinationPoint -> {
                            stateValue.copy(destination = RouteContainer(selectedLocation, list),
                                mode = RouteMode.None)
                        }
                        RouteMode.InRoute -> State.Location(selectedLocation, list, false)
                        RouteMode.None -> State.Location(selectedLocation, list, false)
                        is RouteMode.ShowRoute -> State.Location(selectedLocation, list, false)
                        RouteMode.Error -> State.Location(selectedLocation, list, true)
                    }
                } else {
                    null
                }
            }
            is State.Location -> {
                // Selecting the location already shown, or selecting null, toggles back to None.
                if (selectedLocation != null && stateValue.location != selectedLocation) {
                    this.selectedLocation = selectedLocation
                    State.Location(selectedLocation, list, false)
                } else {
                    this.selectedLocation = null
                    State.None
                }
            }
            State.None -> {
                if (selectedLocation != null) {
                    this.selectedLocation = selectedLocation
                    State.Location(selectedLocation, list, false)
                } else {
                    null
                }
            }
        }
        if (newState != null) {
            _state.value = newState
        }
    }

    /**
     * Returns the first ExhibitorModel with this id and the fixed stand title, or null if none
     * matches. The search runs on the Default dispatcher.
     */
    private suspend fun modelsListForId(id: Long): ExhibitorModel? {
        return withContext(Dispatchers.Default) {
            standInfoList
                .asSequence()
                .filterIsInstance<ExhibitorModel>()
                .find { (it.id == id && it.standTitle == "Exhibitor Stand") }
        }
    }

    /**
     * The result is never empty. For example, "A12" with no matching model gives
     * [BoothModel("A12")].
     */
    internal suspend fun modelsListForStand(name: String): List<ModelInterface>? {
        return withContext(Dispatchers.Default) {
            val newList = standInfoList.filter {
                it.standTitle == name
            }
            newList.ifEmpty {
                listOf(BoothModel(name))
            }
        }
    }

    /**
     * Unlike handleSelectedBooth, every Location built here has booth selection enabled. A routing
     * that is not picking an end is left for that Location.
     */
    fun selectLocationByName(booth: String) {
        StringBuilder().append("selectLocationFromList# routeBooth: ").append(booth)
        if (standInfoList.isNotEmpty()) {
            viewModelScope.launch {
                val list = modelsListForStand(name = booth)
                val stateValue = _state.value
                val newState = if (stateValue is State.Routing) {
                    StringBuilder().append("selectLocationFromList# State.Routing: mode: ").append(stateValue.mode)
                    when (stateValue.mode) {
                        RouteMode.SelectOriginPoint -> {
                            stateValue.copy(source = RouteContainer(booth, list),
                                mode = RouteMode.None)
                        }
                        RouteMode.SelectDestinationPoint -> {
                            stateValue.copy(destination = RouteContainer(booth, list),
                                mode = RouteMode.None)
                        }
                        else -> {
                            State.Location(booth, list, true)
                        }
                    }
                } else {
                    if (stateValue is State.Location) {
                        // Choosing the booth already shown clears it back to None.
                        if (stateValue.location == booth) {
                            State.None
                        } else {
                            State.Location(booth, list, true)
                        }
                    } else {
                        State.Location(booth, list, true)
                    }
                }
                _state.value = newState
            }
        } else {
            pendingBooth = booth
        }
    }

    /**
     * Starting from a Location, the shown location becomes the destination and the given mode is
     * set. From a routing, the two pick modes keep both ends, while any other mode clears them.
     * Any other state starts a fresh routing.
     */
    fun setWaitedPointType(type: RouteMode) {
        viewModelScope.launch {
            val oldState = _state.value
            val newState = when {
                oldState is State.Location -> {
                    State.Routing(
                        source = null,
                        destination = RouteContainer(oldState.location, oldState.standList),
                        mode = type
                    )
                }
                oldState is State.Routing -> {
                    when (type) {
                        RouteMode.SelectOriginPoint -> {
                            // Both ends are kept and the origin is picked next.
                            oldState.copy(mode = type)
                        }
                        RouteMode.SelectDestinationPoint -> {
                            oldState.copy(source = oldState.source,
                                destination = oldState.destination,
                                mode = type)
                        }
                        else -> {
                            oldState.copy(source = null,
                                destination = null,
                                mode = type)
                        }
                    }
                }
                else -> {
                    State.Routing(source = null, destination = null, mode = type)
                }
            }
            _state.value = newState

        }
    }

    fun onDirection(routeInfo: RouteInfo?) {
        viewModelScope.launch {
            val stateValue = _state.value
            // The route asked for in InRoute (or already shown), or from the indoor position (an
            // origin pick with no start booth), comes back here: its card, or the error card when
            // there is no route.
            if (stateValue is State.Routing &&
                (stateValue.mode == RouteMode.InRoute || stateValue.mode is RouteMode.ShowRoute ||
                    stateValue.mode == RouteMode.SelectOriginPoint && routeInfo?.startBooth?.id.isNullOrEmpty())
            ) {
                if (routeInfo == null) _state.value = stateValue.copy(mode = RouteMode.Error)
                else applyDirectionRoute(routeInfo)
                return@launch
            }
            // Outside the cases above, a null routeInfo is ignored.
            routeInfo ?: return@launch
            when(stateValue) {
                is State.Routing -> {
                    _state.value = when (stateValue.mode) {
                        is RouteMode.SelectOriginPoint -> {
                            // The id used in each branch must be non-null, or the double-bang
                            // throws. The mode is kept, so route info does not complete the pick.
                            val list = modelsListForStand(routeInfo?.startBooth?.id!!)
                            stateValue.copy(source = RouteContainer(routeInfo.startBooth?.id!!, list))
                        }
                        is RouteMode.SelectDestinationPoint -> {
                            val list = modelsListForStand(routeInfo?.endBooth?.id!!)
                            stateValue.copy(destination = RouteContainer(routeInfo.endBooth?.id!!, list))
                        }
                        else -> {
                            // This branch is reached for modes None and Error, because InRoute and
                            // ShowRoute returned earlier. Both ends are replaced from routeInfo
                            // and the mode is kept.
                            val srcList = modelsListForStand(routeInfo?.startBooth?.id!!)
                            val dstList = modelsListForStand(routeInfo.endBooth?.id!!)
                            stateValue.copy(source = RouteContainer(routeInfo.startBooth?.id!!, srcList),
                                destination = RouteContainer(routeInfo.endBooth?.id!!, dstList))
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * A null stand becomes the text "null" through toString. It is looked up under that title and
     * ends in BoothModel("null").
     */
    private fun selectModelByStand(stand: String?) {
        viewModelScope.launch {
            val list = modelsListForStand(name = stand.toString())
            val stateValue = _state.value
            _state.value = when(stateValue) {
                is State.Routing -> {
                    when (stateValue.mode) {
                        RouteMode.SelectOriginPoint -> {
                            if (list.isNullOrEmpty()) {
                                stateValue.copy(
                                    destination = null,
                                    mode = RouteMode.None
                                )
                            } else {
                                stateValue.copy(
                                    source = RouteContainer(stand.toString(), list),
                                    mode = RouteMode.None
                                )
                            }
                        }
                        RouteMode.SelectDestinationPoint -> {
                            if (list.isNullOrEmpty()) {
                                stateValue.copy(
                                    destination = null,
                                    mode = RouteMode.None
                                )
                            } else {
                                stateValue.copy(
                                    destination = RouteContainer(stand.toString(), list),
                                    mode = RouteMode.None
                                )
                            }
                        }
                        else -> {
                            // Outside the two pick modes, the stand becomes the destination and
                            // the origin is asked for next. Any existing source is kept.
                            stateValue.copy(
                                source = stateValue.source,
                                destination = RouteContainer(stand.toString(), list),
                                mode = RouteMode.SelectOriginPoint
                            )
                        }
                    }
                }
                is State.Location -> {
                    if (list.isNullOrEmpty()) {
                        State.Location(stateValue.location, stateValue.standList, false)
                    } else {
                        // A different stand replaces the shown one, and the same stand toggles
                        // back to None.
                        if (stateValue.location != stand) {
                            State.Location(stand.toString(), list, true)
                        } else {
                            State.None
                        }
                    }
                }
                // Nothing shown yet: the stand is shown.
                else -> {
                    State.Location(stand.toString(), list, true)
                }
            }
        }
    }

    /**
     * This fills the end being picked in the same way as the other selection handlers. From a
     * Location, it starts a routing to this stand and waits for an origin. A None state is left
     * unchanged.
     */
    fun setRouteLocationByStandTitle(standId: String) {
        StringBuilder().append("setRouteLocationByStandTitle# standId: ").append(standId)
        viewModelScope.launch {
            val stateValue = _state.value
            StringBuilder().append("setRouteLocationByStandTitle# stateValue: ").append(stateValue)
            val list = modelsListForStand(standId)
            val point = RouteContainer(standId, list)
            if (stateValue is State.Routing) {
                _state.value = when {
                    stateValue.mode == RouteMode.SelectOriginPoint -> {
                        stateValue.copy(source = point, mode = RouteMode.None)
                    }
                    stateValue.mode == RouteMode.SelectDestinationPoint -> {
                        stateValue.copy(destination = point, mode = RouteMode.None)
                    }
                    else -> {
                        stateValue.copy(destination = point, mode = RouteMode.SelectOriginPoint)
                    }
                }
            } else if (stateValue is State.Location) {
                _state.value = State.Routing(source = null,
                    destination = point,
                    mode = RouteMode.SelectOriginPoint)
            }
        }
    }

    /**
     * Clears a shown location or a routing that is not currently picking an end. A routing that is
     * picking an end, and the None state, stay as they are.
     */
    fun clearTargets() {
        viewModelScope.launch {
            val stateValue = _state.value
            if (stateValue is State.Location) {
                _state.value = State.None
            } else if (_state.value is State.Routing
                && (stateValue as State.Routing).mode != RouteMode.SelectDestinationPoint
                && stateValue.mode != RouteMode.SelectOriginPoint) {
                _state.value = State.None
            }
        }
    }
}

/** One item through the view-profile rule of filterViewProfile: accounts in excluded are always kept. */
internal fun List<PermissionItem>.isPermitted(item: PermissionParametersInterface, excluded: List<Long>): Boolean =
    excluded.contains(item.accountId) || item.isEnableViewProfile(this)
