/*
 * Destroys the given view state; a null state is simply skipped.
 */
package com.quadarix.googlemaps.internal

internal class HideMarkersSuspendLambda(private val state: ViewState?) {
    fun run() {
        state?.destroy()
    }
}
