/*
 * Takes beacon sightings and step samples, forwards them to the core and to the ScanSession, and
 * turns the session's measurements into PositionFix objects for the core. Both input methods drop
 * input that is more than 10 time units older than the previous input of its kind. The rest goes
 * to the session, and a measurement is queued on a single-thread executor at most once per second
 * of elapsed realtime, a throttle the two inputs share. publishResult looks up each fix's key in
 * the geo samples from setConfigs, then delivers the fix.
 */
package net.pelvevik.android.ips;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import location.Clock;
import location.PositionFix;
import net.pelvevik.android.core.CoreController;
import positioning.GeoSample;
import positioning.GeoSampleList;
import positioning.TimingSample;
import positioning.Trace;
import positioning.ZoneConfig;
import app.storage.DaoProvider;
import text.StringDecoder;

public final class PositionEngine {

    /**
     * Queued measurements run here one at a time, not on the calling thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    private final DaoProvider database;
    private final Clock clock;
    private final CoreController core;

    /**
     * Replaced as a whole by setConfigs and never edited in place. A null list keeps the previous
     * map.
     */
    private Map<String, GeoSample> configsByKey = new HashMap<>();
    /**
     * Starts true and is changed only by onConfig. It decides whether inputs and reports reach the
     * core.
     */
    private boolean enabled = true;
    private final ScanSession scanner;
    /**
     * Shared by both input paths, so a beacon-triggered measurement also holds back a
     * step-triggered one for a second, and the other way round.
     */
    private long lastScanTime = 0;

    private long lastSampleTime;
    private long lastBatchTime;

    public PositionEngine(CoreController pelveVikCore, ScanSession scanSession, Clock clock, GeoSampleList initialConfigs) {
        this.core = pelveVikCore;
        database = core.getDatabase();
        scanner = scanSession;
        this.clock = clock;
        setConfigs(initialConfigs);
    }

    private void scanFromCallback() {
        publishResult(scanner.measure());
    }

    private void scanFromTimer() {
        publishResult(scanner.measure());
    }

    private void publishResult(PositionFix scanResult) {
        if (scanResult != null) {
            GeoSample geoConfig = configsByKey.get(scanResult.getKey());
            if (geoConfig != null) {
                // The level is copied even when the sample is inactive. Coordinates are set only
                // for active samples, and a fix with no matching sample is delivered unchanged.
                if (geoConfig.getLevel() != null) {
                    scanResult.setLevel(geoConfig.getLevel());
                }
                if (geoConfig.getActive()) {
                    double[] coordinates = computeCoordinates(scanResult, geoConfig);
                    scanResult.setLatitude(coordinates[0]);
                    scanResult.setLongitude(coordinates[1]);
                }
            }
            core.deliverFix(scanResult);
        }
    }

    private boolean isThrottleElapsed() {
        // For example, if the last scan was at 5000 ms, a call at 5999 is refused and one at 6000
        // is allowed.
        return SystemClock.elapsedRealtime() - lastScanTime >= 1_000;
    }

    private double[] computeCoordinates(PositionFix scanResult, GeoSample geoConfig) {
        // Northing is divided by the sample's offset and latitude scale, then the base latitude is
        // added. Easting is handled the same way with getMinRssi and the longitude scale. For
        // example, northing 20, offset 2, scale 10 and base 59.9 give 60.9.
        double latitude = scanResult.getNorthing() / geoConfig.getOffset() / geoConfig.getLatScale() + geoConfig.getLatitude();
        double longitude = scanResult.getEasting() / geoConfig.getMinRssi() / geoConfig.getLonScale() + geoConfig.getLongitude();
        return new double[]{latitude, longitude};
    }

    public void onBeacon(final Trace beaconData) {
        if (enabled) {
            core.enqueueRecord(beaconData);
        }
        // A sighting that starts more than 10 units before the previous one is reported and not
        // fed to the session, though it was already queued to the core above. For example,
        // previous 1000 and new 985 give a gap of 15, so the sighting is dropped.
        if (lastSampleTime - beaconData.getStart() > 10) {
            String message = PositionEngine.xorDecode("") + (lastSampleTime - beaconData.getStart()) + StringDecoder.decode("");
            PositionEngine.xorDecode("");
            report(message);
        } else {
            // Only sightings whose name is in the session's beacon table can trigger a
            // measurement.
            if (scanner.submitSighting(beaconData)) {
                if (isThrottleElapsed()) {
                    lastScanTime = SystemClock.elapsedRealtime();
                    executor.submit(this::scanFromTimer);
                }
            }
        }
        // Updated even for dropped input, so the next input is compared with this one.
        lastSampleTime = beaconData.getStart();
    }

    public void onConfig(final ZoneConfig configData) {
        // A missing required flag counts as true.
        enabled = configData.getRequired() == null || configData.getRequired();
    }

    public void onSensorReading(final TimingSample sensorData) {
        if (enabled) {
            core.enqueueEvent(sensorData);
        }
        // Uses the same 10-unit rule as onBeacon, applied to step sample timestamps.
        if (lastBatchTime - sensorData.getTimestamp() > 10) {
            String message = StringDecoder.decode("") + (lastBatchTime - sensorData.getTimestamp()) + PositionEngine.xorDecode("");
            StringDecoder.decode("");
            report(message);
        } else {
            scanner.feedReading(sensorData);
            if (isThrottleElapsed()) {
                lastScanTime = SystemClock.elapsedRealtime();
                executor.submit(this::scanFromCallback);
            }
        }
        lastBatchTime = sensorData.getTimestamp();
    }

    public void setConfigs(final GeoSampleList geoConfigs) {
        if (geoConfigs != null) {
            // A new map is built rather than clearing the old one. When two samples share a key,
            // the later one wins.
            configsByKey = new HashMap<>();
            for (GeoSample config : geoConfigs.getSamples()) {
                configsByKey.put(config.getKey(), config);
            }
        }
    }

    public void report(final String message) {
        if (enabled) {
            core.clearSource(message);
        }
    }

    // Decodes a string whose characters were XOR-ed with two alternating keys.
    public static String xorDecode(final Object value) {
        String str = (String) value;
        int length = str.length();
        char[] result = new char[length];
        // Walks from the last character to the first in pairs. The higher index of each pair uses
        // key 30 and the one before it key 98, so the key each position gets depends on whether
        // the length is odd or even.
        for (int i = length - 1; i >= 0; --i) {
            int pos = i--;
            result[pos] = (char) (str.charAt(pos) ^ 30);
            if (i < 0) break;
            result[i] = (char) (str.charAt(i) ^ 98);
        }
        return new String(result);
    }
}
