/*
 * Builds and runs the SDK's single live core. start creates the core from the app's options,
 * publishes it in the static instance and then starts it. The constructor wires one controller
 * from the backend client, uploader, scheduler, preferences, a Room database and the location
 * providers keyed by name. Start-up reports to the options' listener, and stop undoes start and
 * clears the instance.
 */
package net.pelvevik.android.core;

import android.app.Application;

import androidx.room.Room;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.storage.DaoProvider;
import location.Clock;
import net.pelvevik.android.core.database.AppDatabase;
import positioning.LocationProvider;
import tracking.FixListener;
import util.Metrics;

/**
 * The SDK's entry: {@link #start} builds the core (backend client, telemetry uploader, work
 * scheduler, preferences, database, location providers) and starts it; the workers reach it
 * through {@link #instance()}.
 */
public final class PelveVikCore {
    /**
     * Volatile so workers on other threads see the core published by start and the null written by
     * stop.
     */
    private static volatile PelveVikCore instance;

    private final CoreController controller;
    private final PollScheduler scheduler;
    private final StartUpListener listener;

    private PelveVikCore(final Application application, final PelveVikOptions options) {
        listener = options.getListener();
        final PreferencesStore preferences = new PreferencesStore();
        // A random UUID is made and saved only when none is cached, so the device id stays the
        // same across starts.
        String deviceId = preferences.getCachedDeviceId(application);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.setCachedDeviceId(application, deviceId);
        }
        // The token is passed as a supplier and read on demand rather than copied here.
        final ApiClient store = new ApiClient(application, options::getToken, deviceId, new Metrics(), preferences, options.getApiUrl());
        final FirehoseUploader uploader = new FirehoseUploader(application, deviceId,
                () -> preferences.getCachedSessionKey(application), preferences);
        scheduler = new PollScheduler(application);
        final AppDatabase database = Room.databaseBuilder(application, AppDatabase.class, AppDatabase.class.getName()).build();
        // Keyed by each provider's name; two providers with the same name leave only the later one
        // in the map.
        final Map<String, LocationProvider> modules = new HashMap<>();
        for (LocationProvider module : options.getModules()) {
            modules.put(module.getName(), module);
        }
        controller = new CoreController(store, modules, new DaoProvider(database), uploader, preferences,
                application, new Clock(), scheduler);
    }

    public static PelveVikCore instance() {
        return instance;
    }

    public static synchronized void start(final Application application, final PelveVikOptions options) {
        final PelveVikCore core = new PelveVikCore(application, options);
        // Published before startUp so the core is reachable while it starts; it stays published
        // even if start-up fails.
        instance = core;
        core.startUp();
    }

    private void startUp() {
        try {
            controller.startAll();
        } catch (UnsatisfiedLinkError e) {
            // The native position engine could not be loaded.
            if (listener != null) {
                listener.onStartUpFailure(e.getMessage());
            }
            // On failure the scheduler and the foreground service are not started, and
            // onStartUpSuccess is not called.
            return;
        }
        scheduler.start(true, true);
        controller.startForegroundService();
        if (listener != null) {
            listener.onStartUpSuccess();
        }
    }

    public CoreController controller() {
        return controller;
    }

    public boolean isRunning() {
        return controller.isStarted();
    }

    public void setListener(final FixListener listener) {
        controller.setListener(listener);
    }

    public void clearListener() {
        controller.clearListener();
    }

    public void startNavigation() {
        controller.resumeAll();
    }

    public void stopNavigation() {
        controller.pauseAll();
    }

    public synchronized void stop() {
        controller.stopAll();
        controller.stopForegroundService();
        scheduler.stop();
        // Clears the instance only if it still points here, so stopping an older core leaves a
        // newer one published.
        if (instance == this) {
            instance = null;
        }
    }
}
