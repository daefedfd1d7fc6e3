/*
 * Starts and stops the PelveVik positioning SDK for the whole app, publishing its start-up state
 * and latest CrowdPosition as read-only StateFlows. updateConfig decides on the main dispatcher
 * whether to restart. initPelveVik then sets a start-up listener that reports Success or Fail and,
 * on success, feeds location callbacks into position. While resumed, it collects the status and
 * starts navigation on Success; pausing cancels that and stops navigation.
 */
package com.teldelor.demo.tools.utils.floorplan

import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.teldelor.demo.models.config.PelveVikConfig
import com.teldelor.demo.tools.utils.SingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.pelvevik.android.core.PelveVikCore
import net.pelvevik.android.core.PelveVikOptions
import net.pelvevik.android.core.StartUpListener
import net.pelvevik.android.ips.LocationService
import positioning.CrowdPosition

/**
 * Singleton. Allocate in application context.
 */
class PelveVikManager private constructor(private val app: Application) :
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main),
    DefaultLifecycleObserver {

    /**
     * Config and permission flags of the last restart, compared in updateConfig to detect a
     * change.
     */
    private var lastConfig: PelveVikConfig? = null
    private var lastGPS = false
    private var lastBluetooth = false

    private val mPelveVikInitStatus = MutableStateFlow(InitState.None)

    val pelveVikInitStatus = mPelveVikInitStatus.asStateFlow()

    private val _position = MutableStateFlow<CrowdPosition?>(null)
    val position = _position.asStateFlow()

    /**
     * Collector started in onResume, kept so it can be cancelled on the next resume or on pause.
     */
    private var statusJob: Job? = null;

    private fun initPelveVik(config: PelveVikConfig, gps: Boolean, bluetooth: Boolean) {
        // Stays InProgress until the start-up listener reports Success or Fail.
        mPelveVikInitStatus.value = InitState.InProgress

        // When the SDK is already running, no builder is made and status goes straight to Success.
        if (PelveVikCore.instance()?.isRunning() == true) {
            mPelveVikInitStatus.value = InitState.Success
        } else {
            PelveVikCore.instance()?.stop()

            val builder = PelveVikOptions.Builder()
                .appKey(config.appKey)
                .token(config.token)
                .secret(config.secret)
                .listener(object : StartUpListener {
                    override fun onStartUpFailure(failureReason: String?) {
                        Log.d(TAG, "Start up failure: $failureReason")
                        mPelveVikInitStatus.value = InitState.Fail
                    }

                    override fun onStartUpSuccess() {
                        Log.d(TAG, "Start up success")
                        mPelveVikInitStatus.value = InitState.Success
                        // Positions are wired up only after a successful start, so position keeps
                        // its earlier value until then.
                        PelveVikCore.instance()?.setListener { location ->
                            Log.d(
                                TAG,
                                "location: $location"
                            )
                            _position.value = location
                        }
                    }
                })

            // The LocationService module is added only when location permission was granted.
            if (gps) {
                builder.addModule(LocationService())
            }

            // The module added for Bluetooth (bm.a_2 in the app's code) is not in the bundled SDK.
            PelveVikCore.start(app, builder.build())
        }


    }

    /**
     * Returns this for chaining; the restart itself runs later in a coroutine on the main
     * dispatcher.
     */
    fun updateConfig(pelveVikConfig: PelveVikConfig?, isLocationGranted: Boolean, isBluetoothGranted: Boolean): PelveVikManager {
        val config = pelveVikConfig
        val enableLocation = isLocationGranted
        val enableBluetooth = isBluetoothGranted
        Log.d(TAG, "updateConfig# enableLocation: $enableLocation, enableBluetooth: $enableBluetooth")
        launch {
            // && binds tighter than ||, so None or Fail always restart, while Success or
            // InProgress restart only on a changed config or flag. For example, Success with the
            // same config and flags does nothing. A null or empty config never restarts.
            if (config?.isNotEmpty == true &&
                ((InitState.noneStates.contains(mPelveVikInitStatus.value) ||
                        (mPelveVikInitStatus.value == InitState.Success ||
                                mPelveVikInitStatus.value == InitState.InProgress) &&
                        (config != lastConfig || lastGPS != enableLocation || lastBluetooth != enableBluetooth)))
            ) {
                mPelveVikInitStatus.value = InitState.None
                lastConfig = config
                lastGPS = enableLocation
                lastBluetooth = enableBluetooth

                // The old listener and session are dropped before starting with the new settings.
                PelveVikCore.instance()?.clearListener()
                PelveVikCore.instance()?.stop()
                initPelveVik(config, enableLocation, enableBluetooth)
            }
        }

        return this
    }

    fun startNavigation() {
        PelveVikCore.instance()?.let {
            it.startNavigation()
        }
    }

    fun stopNavigation() {
        PelveVikCore.instance()?.let {
            it.stopNavigation()
        }
    }

    fun stop() {
        // Going back to None makes the next updateConfig restart even with unchanged settings.
        mPelveVikInitStatus.value = InitState.None

        PelveVikCore.instance()?.let {
            it.clearListener()
            it.stop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        this.launch {
            statusJob?.cancel()
            // A new StateFlow collector gets the current value, so resuming while already in
            // Success starts navigation at once. Cancelling the old job first keeps repeated
            // resumes from stacking collectors.
            statusJob = pelveVikInitStatus
                .onEach {
                    Log.d(TAG, "pelveVikInitStatus.onEach# status: $it")
                    if (it == InitState.Success) {
                        startNavigation()
                    }
                }.launchIn(this)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onStop(owner)
        // Collection stops before navigation does, so a later Success cannot restart navigation
        // while paused.
        statusJob?.cancel()
        stopNavigation()
    }

    /**
     * The constructor is private; instances come from this SingletonHolder companion, built from
     * that constructor with an Application.
     */
    companion object : SingletonHolder<PelveVikManager, Application>(::PelveVikManager) {
        private val TAG = PelveVikManager::class.java.simpleName
    }

}
