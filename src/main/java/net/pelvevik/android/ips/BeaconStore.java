/*
 * Keeps two thread-safe maps keyed by the identifier that BytesUtil parses from an advertisement:
 * the latest Reading per beacon, and the newest sighting timestamp per key. onAdvertisement feeds
 * both maps, recordSighting feeds only the sighting map, and getBeacons and getSightings return
 * new lists built from the current map contents. The sync time is a plain field that callers set
 * and read.
 */
package net.pelvevik.android.ips;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import location.Clock;
import positioning.Reading;
import positioning.TimedEvent;

final class BeaconStore {

    private final Clock clock;

    /**
     * ConcurrentHashMap lets scan callbacks write while other threads copy the values. Each key
     * keeps one Reading object, which later advertisements update and put back.
     */
    private final Map<String, Reading> beacons = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSeenTimes = new ConcurrentHashMap<>();

    private long lastSyncTime;

    public BeaconStore(final Clock clock) {
        this.clock = clock;
    }

    public void onAdvertisement(byte[] data, long timestamp) {
        final String id = BytesUtil.parseUuidFromAdvertisement(data);
        // An advertisement that does not parse to an identifier is dropped, so neither map
        // changes.
        if (id != null) {
            updateBeacon(data, id);
            updateLastSeen(id, timestamp);
        }
    }

    private void updateBeacon(final byte[] data, final String id) {
        final int level = BytesUtil.readVersion(data);
        // readVersion returns -1 for a payload of the wrong length or a value outside 1..100. Such
        // a frame still updates last-seen but leaves the Reading as it was.
        if (level != -1) {
            Reading reading = beacons.get(id);
            if (reading == null) {
                reading = new Reading(id);
            }
            reading.setCount(level);
            // The Reading is stamped with the clock's time, not with the advertisement timestamp
            // given to onAdvertisement.
            reading.setTimestamp(clock.currentTime());
            beacons.put(id, reading);
        }
    }

    private void updateLastSeen(final String id, long timestamp) {
        Long existing = lastSeenTimes.get(id);
        // A missing entry counts as 0, and only a strictly newer timestamp is stored, so the time
        // never moves backwards. For example, with 500 stored, an incoming 400 or 500 is ignored
        // and 501 replaces it.
        long current = existing == null ? 0L : existing;
        if (timestamp > current) {
            lastSeenTimes.put(id, timestamp);
        }
    }

    public List getBeacons() {
        return new ArrayList<>(beacons.values());
    }

    public void recordSighting(final String key, long timestamp) {
        if (key != null) {
            updateLastSeen(key, timestamp);
        }
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public List getSightings() {
        final List events = new ArrayList<>();
        // Builds one TimedEvent per key, pairing the key with its newest timestamp.
        for (Object o : lastSeenTimes.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            events.add(new TimedEvent((String) entry.getKey(), (Long) entry.getValue()));
        }
        return events;
    }

    public void setLastSyncTime(long timestamp) {
        lastSyncTime = timestamp;
    }
}
