/*
 * Owns the CWrapper with its native handle, and the table of known beacons keyed by address.
 * submitSighting looks a sighting up in that table and passes known ones to the native side, and
 * feedReading passes on step samples that carry an accuracy. measure calls the native side at the
 * current clock time, times that call, and builds a numbered PositionFix from what it returns.
 * LocationService.stop calls release before dropping the session.
 */
package net.pelvevik.android.ips;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import location.Clock;
import location.PositionFix;
import positioning.Beacon;
import positioning.BeaconBatch;
import positioning.Trace;
import positioning.TimingSample;
import text.StringDecoder;

final class ScanSession {

    private final Clock clock;
    /**
     * Replaced in full by setBeaconTable. A later beacon with the same address overwrites an
     * earlier one.
     */
    private final Map<String, Beacon> sightings = new HashMap<>();
    private final CWrapper nativeWrapper;
    private int counter = 0;

    public ScanSession(final Clock clock, final Double initialWeight) throws InitFailedException {
        this.clock = clock;
        // -40.0 is used when no config supplied a weight.
        double resolvedWeight = initialWeight == null ? -40.0 : initialWeight;
        nativeWrapper = new CWrapper(resolvedWeight);
    }

    private void incrementCounter() {
        // Wraps to 0 instead of overflowing to a negative number.
        if (counter == Integer.MAX_VALUE) {
            counter = 0;
        } else {
            counter = counter + 1;
        }
    }

    public void release() {
        nativeWrapper.g(nativeWrapper.getHandle());
    }

    public PositionFix measure() {
        long wallClockTime = clock.currentTime();
        // Elapsed realtime brackets the native call, so the fix records how many milliseconds it
        // took.
        long startTime = SystemClock.elapsedRealtime();
        nativeWrapper.d(nativeWrapper.getHandle(), wallClockTime);
        long endTime = SystemClock.elapsedRealtime();

        String description = nativeWrapper.h(nativeWrapper.getHandle());
        int matchCount = nativeWrapper.i(nativeWrapper.getHandle());

        // No fix is returned when the description matches a decoded marker string, ignoring case,
        // or when the count is 0. The counter advances only for returned fixes, so fix numbers
        // have no gaps.
        boolean isNull = StringDecoder.decode("").equalsIgnoreCase(description) || matchCount == 0;
        if (isNull) {
            return null;
        } else {
            PositionFix scanResult = new PositionFix(
                    wallClockTime,
                    nativeWrapper.e(nativeWrapper.getHandle()),
                    nativeWrapper.f(nativeWrapper.getHandle()),
                    description,
                    matchCount,
                    endTime - startTime,
                    counter,
                    StringDecoder.decode("")
            );
            incrementCounter();
            return scanResult;
        }
    }

    public void setBeaconTable(final BeaconBatch beaconList) {
        sightings.clear();
        for (Beacon beacon : beaconList.getBeacons()) {
            sightings.put(beacon.getAddress(), beacon);
        }
    }

    public void feedReading(final TimingSample sensorData) {
        // Samples without an accuracy are skipped.
        if (sensorData.getAccuracy() != null) {
            nativeWrapper.c(nativeWrapper.getHandle(), sensorData.getTimestamp(), sensorData.getAccuracy());
        }
    }

    public boolean submitSighting(final Trace beaconSighting) {
        Beacon beacon = sightings.get(beaconSighting.getName());
        if (beacon != null) {
            // The group and rssi come from the table entry, and the time and count come from the
            // sighting.
            nativeWrapper.b(nativeWrapper.getHandle(), beacon.getGroup(), beacon.getRssi(), beaconSighting.getStart(), beaconSighting.getCount());
            return true;
        }
        // Returning false for unknown names tells PositionEngine not to queue a measurement.
        return false;
    }
}
