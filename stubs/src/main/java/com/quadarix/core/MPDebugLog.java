// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.util.Log;

/** The SDK's log: writes to logcat; developer mode and render-all are off unless switched on. */
public final class MPDebugLog {
    private static boolean developerMode;
    private static boolean renderAll;

    private MPDebugLog() {}

    public static void LogE(String tag, String message) { Log.e(tag, message); }
    public static void LogW(String tag, String message) { Log.w(tag, message); }
    public static void LogI(String tag, String message) { Log.i(tag, message); }

    /** Logs the message as an error when the condition holds. */
    public static void Assert(boolean condition, String message) {
        if (condition) Log.e("MPDebugLog", message);
    }

    public static boolean isDeveloperMode() { return developerMode; }
    public static boolean isRenderAll() { return renderAll; }
}
