// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.errors;

import android.util.Log;

/** Thrown by the SDK. */
public class QuadaRixException extends Exception {
    public QuadaRixException(String message) {
        super(message);
    }

    /** Logs the message and its cause chain under the tag. */
    public void extendedLog(String tag) {
        Log.e(tag, getMessage(), this);
    }
}
