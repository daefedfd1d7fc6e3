/*
 * Acts as the QuadaRix SDK's position provider and tracks SDK initialization as a state flow.
 * initializeQuadaRix either reuses a matching initialization or unregisters, marks InProgress and
 * loads the SDK, whose callback publishes Success or Fail. A collector started in init watches
 * that status and, on Success, registers this instance as provider, raising isStarted and
 * startState. Positions are cached for getLatestPosition and forwarded on the main dispatcher to
 * the single held listener; stop unregisters. Instances come from the companion, since the
 * constructor is private.
 */
package com.teldelor.demo.tools.utils.floorplan

import com.teldelor.demo.tools.extension.log
import android.app.Application
import android.util.Log
import com.teldelor.demo.tools.utils.SingletonHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quadarix.core.MPPositionProvider
import com.quadarix.core.MPPositionResult
import com.quadarix.core.MPPositionResultInterface
import com.quadarix.core.QuadaRix
import com.quadarix.core.OnPositionUpdateListener
import com.quadarix.core.errors.QuadaRixException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * SupervisorJob keeps one failed child coroutine from cancelling the others, and Dispatchers.Main
 * runs flow updates and listener calls on the main thread.
 */
class MapsPeopleManager private constructor(
    private val app: Application
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main), MPPositionProvider {

    /**
     * Kept in step with _startState; stop acts only while it is true.
     */
    private var isStarted: Boolean = false
    private var latestPosition: MPPositionResult? = null

    private val _startState = MutableStateFlow(false)
    val startState: StateFlow<Boolean> = _startState.asStateFlow()

    private var onPositionUpdateListener: OnPositionUpdateListener? = null

    private val _quadaRixInitStatus: MutableStateFlow<InitState> = MutableStateFlow(InitState.None)
    val quadaRixInitStatus: StateFlow<InitState> = _quadaRixInitStatus.asStateFlow()

    init {
        launch {
            // StateFlow skips equal consecutive values, so setting Success again does not trigger
            // a second registration.
            quadaRixInitStatus.onEach {
                "combine mapReady: $it".log(TAG)
                if (InitState.Success == it) setPositionProvider()
            }.launchIn(this)
        }
    }

    internal fun setPositionProvider() {
        // Registers only when no provider is set, so an existing provider is never replaced here.
        if (QuadaRix.getPositionProvider() == null) {
            isStarted = true
            _startState.value = true
            QuadaRix.setPositionProvider(this@MapsPeopleManager)
        }
    }

    override fun addOnPositionUpdateListener(onPositionUpdateListener: OnPositionUpdateListener) {
        "PositionProvider# addOnPositionUpdateListener($onPositionUpdateListener)".log()

        this.onPositionUpdateListener = onPositionUpdateListener

        if (startState.value) {
        }
    }

    override fun getLatestPosition(): MPPositionResultInterface? {
        return latestPosition
    }

    fun initializeQuadaRix(apiKey: String) {
        launch {
            val oldApiKey: String = QuadaRix.getAPIKey()

            "initializeQuadaRix# old event key: $oldApiKey".log(TAG)

            // The reuse branch needs an initialized SDK, a status outside noneStates and the same
            // key; any other case reloads.
            when {
                QuadaRix.isInitialized()
                        && !InitState.noneStates.contains(_quadaRixInitStatus.value)
                        && oldApiKey == apiKey -> {
                    val mapReady = QuadaRix.isReady()

                    "initializeQuadaRix# QuadaRix.isReady: $mapReady".log(TAG)
                    _quadaRixInitStatus.value = if (mapReady) InitState.Success else InitState.Fail
                }
                else -> {
                    // Unregistering first lets the next Success pass the null check in
                    // setPositionProvider and register again.
                    stop()

                    _quadaRixInitStatus.value = InitState.InProgress

                    QuadaRix.load(app, apiKey) { error -> // app: Application
                        "initializeQuadaRix# QuadaRix.initialize# error: $error".log(TAG)

                        // A non-null error is wrapped with its code, status and message, sent to
                        // Crashlytics and logged.
                        error?.apply {
                            val ex = QuadaRixException("initialize error: $code, $status, '$message')")
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            Log.e(TAG, "QuadaRix", ex)
                        }

                        val isMapReady = QuadaRix.isReady()
                        // Any error yields Fail even when isReady reports true.
                        _quadaRixInitStatus.value = if (isMapReady && error == null) InitState.Success else InitState.Fail
                    }
                }
            }
        }
    }

    /**Location update callback**/

    fun onPositionUpdated(position: MPPositionResult) {
        // Cached before dispatch, so getLatestPosition returns it even with no listener.
        this@MapsPeopleManager.latestPosition = position
        launch {
            onPositionUpdateListener?.onPositionUpdate(position)
        }
    }


    override fun removeOnPositionUpdateListener(onPositionUpdateListener: OnPositionUpdateListener) {
        "PositionProvider# removeOnPositionUpdateListener($onPositionUpdateListener)".log()
        // Only one listener is held, so this clears it whatever instance is passed.
        this@MapsPeopleManager.onPositionUpdateListener = null
    }

    fun stop() {
        if (isStarted) {
            // Stop MapsPeople position service
            QuadaRix.setPositionProvider(null)
            isStarted = false
            _startState.value = false
        }
    }

    companion object : SingletonHolder<MapsPeopleManager, Application>(::MapsPeopleManager) {
        internal val TAG = MapsPeopleManager::class.java.simpleName
    }
}
