/*
 * Implements LocationProvider by building and feeding a positioning pipeline. describe first tears
 * down any earlier pipeline with stop. It then creates a ScanSession, PositionEngine, BeaconStore,
 * ScanController and StepDetector, replaying the cached beacon table, zone config and geo samples
 * into them. deliver caches each incoming config type and passes it to whichever parts exist, so
 * data delivered before describe is not lost.
 */
package net.pelvevik.android.ips;

import positioning.BeaconBatch;
import positioning.GeoSampleList;
import positioning.LocationProvider;
import positioning.PositionSnapshot;
import positioning.ScanResult;
import positioning.ZoneConfig;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import events.EventListener;
import events.EventType;
import events.Subscription;
import location.Clock;
import net.pelvevik.android.core.CoreController;
import text.StringDecoder;

public final class LocationService implements LocationProvider {

    /**
     * Package-visible so the listeners in this package can check and call it. It stays null until
     * describe runs.
     */
    CoreController core;
    private ZoneConfig lastConfig;
    private GeoSampleList lastConfigs;
    private BeaconBatch lastBeaconList;

    private ScanSession scanner;
    private ScanController controller;
    private PositionEngine engine;
    private BeaconStore store;

    /**
     * ThrottledTrigger queues flushes here, so they run one after another on one background
     * thread.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Package-visible for SensorWatchdog. stop sets it to null, and the watchdog checks for that.
     */
    StepDetector stepDetector;

    private EventListener newThrottleTrigger() { return new ThrottledTrigger(this); }
    private EventListener newSensorWatchdog() { return new SensorWatchdog(this); }

    private void registerSensorListeners() {
        // Both listeners subscribe to every event type each time describe succeeds.
        core.getEventLog().subscribe(new Subscription(StringDecoder.decode(""), EventType.all(), newSensorWatchdog()));
        core.getEventLog().subscribe(new Subscription(StringDecoder.decode(""), EventType.all(), newThrottleTrigger()));
    }

    @Override
    public void initialize() {
    }

    @Override
    public void start() {
        // Does nothing until describe has created the store. After that, it pushes the current
        // beacons and sightings to the core.
        if (core != null && store != null) {
            core.addBeacons(store.getBeacons());
            core.addDevices(store.getSightings());
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void deliver(final ScanResult data, final boolean isRefreshCycle) {
        // Each type is cached before it is forwarded, so a later describe can replay it into new
        // parts.
        if (data instanceof BeaconBatch) {
            lastBeaconList = (BeaconBatch) data;
            if (scanner != null) {
                scanner.setBeaconTable(lastBeaconList);
            }
        } else if (data instanceof ZoneConfig) {
            lastConfig = (ZoneConfig) data;
            if (controller != null) {
                controller.applyConfig(lastConfig);
                // The restart happens after the config is applied, so the controller starts again
                // with the new config.
                if (isRefreshCycle) {
                    controller.stop();
                    controller.start();
                }
            }
            if (engine != null) {
                engine.onConfig(lastConfig);
            }
        } else if (data instanceof GeoSampleList) {
            lastConfigs = (GeoSampleList) data;
            if (engine != null) {
                engine.setConfigs(lastConfigs);
            }
        }
    }

    @Override
    public String describe(final Context appContext, final Clock timingProvider, final CoreController pelveVikCore) {
        core = pelveVikCore;
        stop();

        try {
            // Uses the cached config's weight when there is one. A null weight makes ScanSession
            // fall back to -40.0.
            scanner = new ScanSession(timingProvider, lastConfig == null ? null : lastConfig.getWeight());
        } catch (InitFailedException e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            // Native setup failed, so describe returns early. The parts torn down by stop above
            // stay down, and any existing store is kept.
            return StringDecoder.decode("");
        }

        engine = new PositionEngine(pelveVikCore, scanner, timingProvider, lastConfigs);
        store = new BeaconStore(timingProvider);
        // A beacon table delivered before this describe is replayed into the new session.
        if (lastBeaconList != null) {
            scanner.setBeaconTable(lastBeaconList);
        }

        engine.report(StringDecoder.decode(""));
        // The controller and step detector are built after the engine because both feed it. The
        // controller starts only after any cached config has been applied.
        controller = new ScanController(appContext, timingProvider, store, core.getEventLog(), engine);
        if (lastConfig != null) {
            controller.applyConfig(lastConfig);
        }
        controller.start();
        stepDetector = new StepDetector(
                (SensorManager) appContext.getSystemService(StringDecoder.decode("")),
                timingProvider,
                pelveVikCore.getEventLog(),
                engine
        );
        stepDetector.registerSensors();
        registerSensorListeners();
        return null;
    }

    @Override
    public PositionSnapshot snapshot() {
        // Before describe, or when no store exists, an empty snapshot is returned.
        final PositionSnapshot snapshot = new PositionSnapshot();
        if (store != null) {
            snapshot.setReadings(store.getBeacons());
            snapshot.setEvents(store.getSightings());
            snapshot.setTimestamp(store.getLastSyncTime());
        }
        return snapshot;
    }

    @Override
    public void reset() {
        // Nothing to reset until describe has created a controller.
        if (controller != null) {
            controller.reset();
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public void stop() {
        // stop can run more than once: each part is nulled after shutdown, so a second call skips
        // it. engine and store are kept, so snapshot still has data after stop.
        if (engine != null) {
            engine.report(StringDecoder.decode(""));
        }
        if (controller != null) {
            controller.stop();
            controller = null;
        }
        if (stepDetector != null) {
            stepDetector.unregisterSensors();
            stepDetector = null;
        }
        if (scanner != null) {
            scanner.release();
            scanner = null;
        }
    }
}
