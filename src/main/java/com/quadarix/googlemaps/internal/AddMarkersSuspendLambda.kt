/*
 * Merges a batch of view states, keyed by string, into the renderer, then under its lock sets
 * visibilityReady and wakes all labelsCondition waiters.
 */
package com.quadarix.googlemaps.internal

import kotlin.concurrent.withLock

internal class AddMarkersSuspendLambda(
    private val renderer: MapRenderer,
    private val markers: Map<String, ViewState>
) {
    fun run() {
        renderer.viewStates.putAll(markers)
        renderer.lock.withLock {
            renderer.visibilityReady.set(true)
            renderer.labelsCondition.signalAll()
        }
    }
}
