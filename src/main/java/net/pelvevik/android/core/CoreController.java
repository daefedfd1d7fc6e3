package net.pelvevik.android.core;

import positioning.Beacon;
import positioning.BeaconBatch;
import positioning.TimedEvent;
import positioning.GeoSample;
import positioning.GeoSampleList;
import positioning.Landmark;
import positioning.LandmarkList;
import positioning.LocationProvider;
import positioning.PositionSnapshot;
import positioning.Reading;
import positioning.ScanResult;
import positioning.TimingSample;
import positioning.Trace;
import positioning.ZoneConfig;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.storage.DaoProvider;
import location.Clock;
import location.PositionFix;
import positioning.CrowdPosition;
import tracking.FixListener;
import tracking.SdkConfig;
import tracking.ServiceBinding;
import telemetry.EventLog;

public final class CoreController {
    private final ApiClient store;
    private final Map<String, LocationProvider> modules;
    private final EventLog eventLog;
    private final DaoProvider database;
    private final PreferencesStore preferences;
    private final FirehoseUploader dataSync;
    private final Application application;
    private final Clock clock;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private PollScheduler scheduler;
    private boolean started = false;
    private boolean foregroundStarted = false;
    private boolean pollingActive = true;
    private boolean suspended = false;
    private boolean uploadEnabled = true;
    private PositionFix lastFix = null;
    private PositionFix lastFixOther = null;
    private boolean dataCollectionEnabled;
    private Map<String, GeoSample> surfacesById;
    private List<Landmark> regions;
    private Map<String, Long> lastReportTimes = new HashMap<>();
    private ServiceBinding serviceConnection;
    private FixListener listener;
    private long lastForegroundStopTime = 0;

    public CoreController(
            @NonNull final ApiClient store,
            @NonNull final Map<String, LocationProvider> modules,
            @NonNull final DaoProvider database,
            @NonNull final FirehoseUploader dataSync,
            @NonNull final PreferencesStore preferences,
            @NonNull final Application application,
            @NonNull final Clock clock,
            @NonNull final PollScheduler scheduler) {
        this.store = store;
        this.modules = modules;
        this.eventLog = new EventLog();
        this.database = database;
        this.dataSync = dataSync;
        this.preferences = preferences;
        this.application = application;
        this.clock = clock;
        this.scheduler = scheduler;
    }

    private double toRadians(final double degrees) {
        return degrees * Math.PI / 180.0;
    }

    private double distanceMeters(final double lat1, final double lon1, final double lat2, final double lon2) {
        final double earthRadiusKm = 6371.0088;
        final double dLat = toRadians(lat2 - lat1);
        final double dLon = toRadians(lon2 - lon1);
        final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        final double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (earthRadiusKm * c) * 1000.0;
    }

    private void saveBeacons(@NonNull final BeaconBatch beacons) {
        database.getBeaconDao().deleteAll();
        database.getBeaconDao().insertAll(beacons.getBeacons());
    }

    private void saveSettings(@NonNull final ZoneConfig config) {
        database.getConfigDao().insertConfig(config);
    }

    private void saveRegions(@NonNull final List<Landmark> locations) {
        database.getLandmarkDao().insert(locations);
    }

    private boolean isNewerFix(PositionFix currentFirst, PositionFix currentSecond, PositionFix incoming) {
        if (incoming.getSource().equals(Beacon.decodeString(""))
                && (currentSecond == null || clock.currentTime() - currentSecond.getTime() > 10000 || incoming.getAccuracy() > currentSecond.getAccuracy())) {
            return true;
        }
        return incoming.getSource().equals(TimedEvent.decodeString(""))
                && (currentFirst == null || clock.currentTime() - currentFirst.getTime() > 30000 || incoming.getAccuracy() >= currentFirst.getAccuracy());
    }

    private void saveSurfaces(@NonNull final List<GeoSample> fingerprints) {
        database.getSightingDao().insertAll(fingerprints);
    }

    public void addBeacons(@NonNull final List<Reading> beacons) {
        if (beacons == null || beacons.isEmpty()) return;
        store.sendLogs(beacons);
    }

    public void addDevices(@NonNull final List<TimedEvent> devices) {
        if (devices == null || devices.isEmpty()) return;
        store.sendEvents(devices);
    }

    public void flushModuleData() {
        for (final LocationProvider provider : modules.values()) {
            PositionSnapshot snapshot = provider.snapshot();
            if (snapshot == null) continue;
            if (snapshot.getReadings() != null && !snapshot.getReadings().isEmpty()) {
                addBeacons(snapshot.getReadings());
            }
            if (snapshot.getEvents() != null && !snapshot.getEvents().isEmpty()) {
                addDevices(snapshot.getEvents());
            }
        }
    }

    public void syncAll() {
        dataSync.flushMediumRecorder();
        dataSync.flushLargeRecorder();
        dataSync.flushSmallRecorder();
    }

    public void flushPending() {
        dataSync.flushMediumRecorder();
    }

    public void purgeVerified() {
        String value = preferences.getStoredSessionKey(application.getApplicationContext());
        if (value == null) return;
        String[] devices = value.split(Beacon.decodeString(""));
        boolean allValid = true;
        for (String item : devices) {
            String[] parts = item.split(TimedEvent.decodeString(""));
            boolean isValid = store.checkRegistration(parts[0], parts[1]);
            allValid = allValid && isValid;
        }
        if (allValid) {
            preferences.clearDeviceId(application.getApplicationContext());
        }
    }

    public void storeIfDue(@NonNull final String uuid, @NonNull final String deviceId) {
        final String key = uuid + TimedEvent.decodeString("") + deviceId;
        Long previous = lastReportTimes.put(key, System.currentTimeMillis());
        // Pairs reported again within 15 minutes are always stored; others only while unregistered
        boolean needsStore = true;
        if (previous == null || (System.currentTimeMillis() - previous) > 1000 * 60 * 15) {
            needsStore = !store.checkRegistration(uuid, deviceId);
        }
        if (needsStore) {
            preferences.addEntry(application.getApplicationContext(), uuid, deviceId);
        }
    }

    public void setPollingEnabled(final boolean enabled) {
        pollingActive = enabled;
    }

    public void startForegroundService() {
        if (serviceConnection != null && serviceConnection.getService() != null &&
                serviceConnection.getService().isForeground()) {
            foregroundStarted = false;
        }
        if (foregroundStarted) return;
        final long durationSinceLast = SystemClock.elapsedRealtime() - lastForegroundStopTime;
        if (durationSinceLast <= 1000 * 60) return;
        foregroundStarted = true;
        final NotificationManager notificationManager = (NotificationManager) application.getSystemService(Beacon.decodeString(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    TimedEvent.decodeString(""),
                    Beacon.decodeString(""),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(TimedEvent.decodeString(""));
            notificationManager.createNotificationChannel(channel);
        }
        serviceConnection = new ServiceBinding();
        Intent intent = new Intent(application, PelveVikService.class);
        try {
            application.startService(intent);
            application.bindService(intent, serviceConnection, Application.BIND_AUTO_CREATE);
        } catch (Exception error) {
            foregroundStarted = false;
            android.util.Log.e(Beacon.decodeString(""), TimedEvent.decodeString(""), error);
        }
    }

    public void startAll() {
        if (!started) {
            for (final LocationProvider module : modules.values()) {
                module.describe(application.getApplicationContext(), clock, this);
            }
            started = true;
        } else {
            for (final LocationProvider module : modules.values()) {
                module.reset();
            }
        }
    }

    public void pauseAll() {
        for (final LocationProvider module : modules.values()) {
            module.pause();
        }
        suspended = true;
    }

    public void stopForegroundService() {
        if (serviceConnection != null && serviceConnection.getService() != null) {
            lastForegroundStopTime = SystemClock.elapsedRealtime();
            foregroundStarted = false;
            serviceConnection.getService().stopForeground(true);
        }
    }

    public void stopAll() {
        if (!started) return;
        for (final LocationProvider module : modules.values()) {
            module.stop();
        }
        started = false;
    }

    public void resumeAll() {
        for (final LocationProvider module : modules.values()) {
            module.initialize();
        }
        suspended = false;
    }

    public void applyUpdate(@NonNull final ScanResult update) {
        for (final LocationProvider module : modules.values()) {
            module.deliver(update, pollingActive);
        }
        if (update instanceof ZoneConfig) {
            ZoneConfig config = (ZoneConfig) update;
            uploadEnabled = config.getActive() == null || config.getActive();
            dataCollectionEnabled = config.getLocked() != null && config.getLocked();
        }
        if (update instanceof GeoSampleList) {
            GeoSampleList fingerprints = (GeoSampleList) update;
            surfacesById = new HashMap<>();
            for (final GeoSample item : fingerprints.getSamples()) {
                surfacesById.put(item.getKey(), item);
            }
        } else if (update instanceof LandmarkList) {
            LandmarkList list = (LandmarkList) update;
            regions = list.getLandmarks();
        }
    }

    public void enqueueRecord(@NonNull final Trace record) {
        dataSync.sendEvent(record);
    }

    public void enqueueEvent(@NonNull final TimingSample event) {
        dataSync.sendMessage(event);
    }

    public void clearSource(@NonNull final String source) {
        dataSync.sendErrorReport(source);
    }

    public void clearListener() {
        listener = null;
    }

    @Nullable
    public SdkConfig fetchConfig() {
        SdkConfig config = store.fetchConfig();
        if (config == null) {
            config = preferences.getCachedConfig(application.getApplicationContext());
        } else {
            preferences.setCachedConfig(application.getApplicationContext(), config);
        }
        int interval = 60;
        if (config != null) {
            scheduler.setEnabled(config.isEnabled());
            interval = config.getPollMinutes();
        }
        scheduler.setPollInterval(interval);
        return config;
    }

    @NonNull
    public ApiClient getStore() {
        return store;
    }

    @NonNull
    public DaoProvider getDatabase() {
        return database;
    }

    public long getLastSyncTime() {
        final LocationProvider module = modules.get(Beacon.decodeString(""));
        return (module == null || module.snapshot() == null) ? 0 : module.snapshot().getTimestamp();
    }

    @NonNull
    public EventLog getEventLog() {
        return eventLog;
    }

    @NonNull
    public Clock getClock() {
        return clock;
    }

    public boolean hasModule(@NonNull final String key) {
        return modules.containsKey(key);
    }

    public boolean isNearRegion() {
        if (regions == null || regions.isEmpty()) return false;
        final LocationProvider module = modules.get(TimedEvent.decodeString(""));
        if (module == null) return false;
        PositionSnapshot snapshot = module.snapshot();
        if (snapshot == null) return false;
        for (final Landmark location : regions) {
            double distance = distanceMeters(
                    snapshot.getLatitude(),
                    snapshot.getLongitude(),
                    location.getLatitude(),
                    location.getLongitude());
            if (distance < location.getZone()) {
                return true;
            }
        }
        return false;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPolling() {
        return pollingActive;
    }

    public boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void deliverFix(@Nullable final PositionFix fix) {
        if (fix == null) return;
        boolean shouldDeliver = isNewerFix(lastFix, lastFixOther, fix);
        fix.setAccepted(shouldDeliver);
        if (fix.getSource().equals(TimedEvent.decodeString(""))) {
            lastFixOther = fix;
        } else if (fix.getSource().equals(Beacon.decodeString(""))) {
            lastFix = fix;
        }
        if (uploadEnabled) {
            dataSync.sendTrackingEvent(fix);
        }
        if (!shouldDeliver) return;
        if (listener != null) {
            final CrowdPosition update = new CrowdPosition(fix);
            final GeoSample surface = surfacesById == null ? null : surfacesById.get(update.getKey());
            if (surface != null && surface.getDistance() != null && surface.getSpread() != null) {
                update.setLatitude(update.getLatitude() / surface.getDistance());
                update.setLongitude(update.getLongitude() / surface.getSpread());
            }
            listener.onLocation(update);
        }
    }

    public void setListener(@Nullable final FixListener listener) {
        this.listener = listener;
    }

    public void replaceBeaconsAsync(@NonNull final BeaconBatch beacons) {
        executor.execute(() -> saveBeacons(beacons));
    }

    public void saveSettingsAsync(@NonNull final ZoneConfig config) {
        executor.execute(() -> saveSettings(config));
    }

    public void saveSurfacesAsync(@NonNull final List<GeoSample> fingerprints) {
        executor.execute(() -> saveSurfaces(fingerprints));
    }

    public void saveRegionsAsync(@NonNull final List<Landmark> locations) {
        executor.execute(() -> saveRegions(locations));
    }
}
