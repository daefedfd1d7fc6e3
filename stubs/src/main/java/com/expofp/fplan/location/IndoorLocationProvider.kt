// Stands in for the indoor-location plug-in of the ExpoFP floor-plan SDK, which no registry serves:
// a provider that FplanView starts and stops, reporting to its listeners. There is no positioning
// engine here: onPosition plays the device side and hands a fix to the listeners while it runs.
package com.expofp.fplan.location

import android.app.Application

enum class LocationMode { IPS_AND_GPS }

class LocationProviderSettings(val appKey: String?, val token: String?, val secret: String?, val mode: LocationMode)

/** A position on the plan: metres from the plan's origin and the level. */
class IndoorLocation(val x: Double, val y: Double, val level: String?)

interface LocationProviderListener {
    fun onStartSuccess()
    fun onStartFailure(reason: String?)
    fun onStopSuccess()
    fun onStopFailure(reason: String?)
    fun onLocationUpdated(location: IndoorLocation?)
}

class IndoorLocationProvider(private val application: Application?, val settings: LocationProviderSettings) {
    private val listeners = LinkedHashSet<LocationProviderListener>()
    var isRunning = false
        private set

    fun addListener(listener: LocationProviderListener) { listeners += listener }

    fun removeListener(listener: LocationProviderListener) { listeners -= listener }

    /** Starts when the credentials are all given, as the positioning service needs them. */
    fun start() {
        val s = settings
        if (application == null || s.appKey.isNullOrEmpty() || s.token.isNullOrEmpty() || s.secret.isNullOrEmpty()) {
            listeners.toList().forEach { it.onStartFailure("credentials missing") }
            return
        }
        isRunning = true
        listeners.toList().forEach { it.onStartSuccess() }
    }

    fun stop() {
        if (!isRunning) {
            listeners.toList().forEach { it.onStopFailure("not running") }
            return
        }
        isRunning = false
        listeners.toList().forEach { it.onStopSuccess() }
    }

    /** A fix from the device; dropped while stopped. */
    fun onPosition(location: IndoorLocation) {
        if (isRunning) listeners.toList().forEach { it.onLocationUpdated(location) }
    }
}
