// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadarix.core.errors.MIError;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK entry: loads a venue by API key and holds its locations and the position provider.
 * The venue content service is the address in the system property {@link #VENUE_URL_SETTING}, to
 * which the key is appended; it answers {"locations": [{id, name, type, externalId, floor, lat, lng}]}.
 * With no address set a load holds no locations.
 */
public final class QuadaRix {
    private static String apiKey = "";
    private static boolean initialized;
    private static boolean ready;
    private static MPPositionProvider positionProvider;
    private static final List<MPLocation> locations = new ArrayList<>();

    /** System property holding the venue service address. */
    public static final String VENUE_URL_SETTING = "quadarix.venueUrl";

    private QuadaRix() {}

    public interface OnResultReadyListener {
        void onResultReady(MIError error);
    }

    /** Loads the venue of the key off the main thread and reports on the main thread; a blank key fails. */
    public static void load(Context context, String key, OnResultReadyListener listener) {
        String venueUrl = System.getProperty(VENUE_URL_SETTING);
        synchronized (QuadaRix.class) {
            apiKey = key;
            initialized = true;
            ready = false;
            locations.clear();
        }
        new Thread(() -> {
            MIError error = null;
            List<MPLocation> venue = new ArrayList<>();
            if (key == null || key.trim().isEmpty()) {
                error = new MIError(MIError.INVALID_API_KEY, "invalid API key");
            } else if (venueUrl != null) {
                try {
                    venue = venue(venueUrl + URLEncoder.encode(key, "UTF-8"));
                } catch (FileNotFoundException e) {
                    error = new MIError(MIError.INVALID_API_KEY, "no venue for the API key");
                } catch (Exception e) {
                    error = new MIError(MIError.NETWORK_ERROR, e.toString());
                }
            }
            synchronized (QuadaRix.class) {
                if (key == null ? apiKey == null : key.equals(apiKey)) {
                    ready = error == null;
                    locations.addAll(venue);
                }
            }
            MIError result = error;
            if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onResultReady(result));
        }, "QuadaRix.load").start();
    }

    private static List<MPLocation> venue(String url) throws Exception {
        List<MPLocation> venue = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement item : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("locations")) {
                JsonObject location = item.getAsJsonObject();
                venue.add(new MPLocation(location.get("id").getAsString(), location.get("name").getAsString(),
                        location.get("type").getAsString(), location.get("externalId").getAsString(),
                        new MPPoint(location.get("lat").getAsDouble(), location.get("lng").getAsDouble(),
                                location.get("floor").getAsInt())));
            }
        }
        return venue;
    }

    public static synchronized String getAPIKey() { return apiKey; }
    public static synchronized boolean isInitialized() { return initialized; }
    public static synchronized boolean isReady() { return ready; }
    public static synchronized List<MPLocation> getLocations() { return new ArrayList<>(locations); }
    public static synchronized MPPositionProvider getPositionProvider() { return positionProvider; }
    public static synchronized void setPositionProvider(MPPositionProvider provider) { positionProvider = provider; }
}
