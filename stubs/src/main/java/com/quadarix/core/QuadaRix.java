// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.quadarix.core.errors.MIError;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK entry: loads a venue by API key and holds its locations and the position provider.
 * The venue content service is not part of this stand-in, so a load holds no locations.
 */
public final class QuadaRix {
    private static String apiKey = "";
    private static boolean initialized;
    private static boolean ready;
    private static MPPositionProvider positionProvider;
    private static final List<MPLocation> locations = new ArrayList<>();

    private QuadaRix() {}

    public interface OnResultReadyListener {
        void onResultReady(MIError error);
    }

    /** Loads the venue of the key and reports on the main thread; a blank key fails. */
    public static synchronized void load(Context context, String key, OnResultReadyListener listener) {
        apiKey = key;
        initialized = true;
        ready = key != null && !key.trim().isEmpty();
        if (!ready) locations.clear();
        MIError error = ready ? null : new MIError(MIError.INVALID_API_KEY, "invalid API key");
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onResultReady(error));
    }

    public static synchronized String getAPIKey() { return apiKey; }
    public static synchronized boolean isInitialized() { return initialized; }
    public static synchronized boolean isReady() { return ready; }
    public static synchronized List<MPLocation> getLocations() { return new ArrayList<>(locations); }
    public static synchronized MPPositionProvider getPositionProvider() { return positionProvider; }
    public static synchronized void setPositionProvider(MPPositionProvider provider) { positionProvider = provider; }
}
