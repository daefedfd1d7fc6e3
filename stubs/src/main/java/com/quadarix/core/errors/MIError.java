// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.errors;

/** An SDK error: a code, a message and the status it came with. */
public class MIError {
    public static final int NETWORK_ERROR = 1001;
    public static final int INVALID_API_KEY = 1002;
    public static final int ICON_NOT_AVAILABLE = 3005;

    public final int code;
    public final String message;
    public final String status;

    public MIError(int code) {
        this(code, null);
    }

    public MIError(int code, String message) {
        this.code = code;
        this.message = message;
        this.status = "ERROR";
    }
}
